/*
 * Holds an analytics record of a message: its type and severity as enum constants plus the message
 * text, with its own kotlinx.serialization serializer. The $serializer singleton describes three
 * required elements in the order messageType, message, severity, and writes them in that order. On
 * reading, it rebuilds instances through the bit-mask constructor, which rejects input missing any
 * element. Callers obtain the serializer from Companion.serializer(), while direct construction
 * uses the three-argument constructor, which rejects null arguments. Enum values go through
 * EnumSerializer instances created anew on each call from the enum's values().
 */
package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MessageProperties extends AnalyticsProperties {

    public static final Companion Companion = new Companion(null);
    public final MessageType messageType;
    public final String message;
    public final Severity severity;

    /**
     * Used by deserialize: seen has bit 1 for messageType, bit 2 for message and bit 4 for
     * severity, each set as that element is read.
     */
    public MessageProperties(int seen, MessageType messageType, String message, Severity severity) {
        super();
        // All three bits are required; for example, input with type and severity but no message
        // gives seen = 5, and 5 & 7 = 5, so the missing-field error is raised.
        if (7 != (seen & 7)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.messageType = messageType;
        this.message = message;
        this.severity = severity;
    }

    /**
     * Direct construction path; each argument is null-checked, so instances built here hold
     * non-null fields.
     */
    public MessageProperties(MessageType messageType, String message, Severity severity) {
        super();
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(severity, "severity");
        this.messageType = messageType;
        this.message = message;
        this.severity = severity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageProperties)) {
            return false;
        }
        MessageProperties properties = (MessageProperties) other;
        // Enum fields compare by identity, since each constant exists once; only the message
        // string needs a value comparison.
        if (messageType != properties.messageType) {
            return false;
        }
        if (!Intrinsics.areEqual(message, properties.message)) {
            return false;
        }
        return severity == properties.severity;
    }

    @Override
    public int hashCode() {
        // Starts from 31 times the type's hash, passes it with the message and the factor 31 to
        // StringHelpers.addHashCode, then adds the severity hash, so all three fields that equals
        // compares feed into the result.
        int result = messageType.hashCode() * 31;
        int hashCode = common.util.text.helpers.StringHelpers.addHashCode(message, result, 31);
        return severity.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageProperties(messageType=");
        sb.append(messageType);
        sb.append(", message=");
        sb.append(message);
        sb.append(", severity=");
        sb.append(severity);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<MessageProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MessageProperties> {

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.MessageProperties", INSTANCE, 3);
            // Each element is marked required, and the order here fixes the indices 0, 1 and 2
            // used by every encode and decode call.
            pluginDescriptor.addElement("messageType", false);
            pluginDescriptor.addElement("message", false);
            pluginDescriptor.addElement("severity", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public MessageProperties deserialize(Decoder decoder) {
            int bitMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object messageType = null;
            // With sequential decoding, all three elements are read in index order and the mask is
            // set to 7 straight away.
            boolean decoding = input.decodeSequentially();
            String message = null;
            Object severity = null;
            if (decoding) {
                // The enum serializer is built from the constants of values(), so renaming or
                // reordering MessageType constants changes which encoded values it accepts.
                messageType = input.decodeSerializableElement(descriptor, 0, new EnumSerializer("io.primer.android.analytics.data.models.MessageType", MessageType.values()), null);
                message = input.decodeStringElement(descriptor, 1);
                severity = input.decodeSerializableElement(descriptor, 2, new EnumSerializer("io.primer.android.analytics.data.models.Severity", Severity.values()), null);
                bitMask = 7;
            } else {
                boolean decoding2 = true;
                bitMask = 0;
                // Otherwise elements come in input order until decodeElementIndex returns -1; each
                // branch records its bit so the constructor can tell which elements were seen.
                while (decoding2) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        decoding2 = false;
                    } else if (index == 0) {
                        // The value read so far is passed in, so a repeated messageType element is
                        // decoded with the earlier result available to it.
                        messageType = input.decodeSerializableElement(descriptor, 0, new EnumSerializer("io.primer.android.analytics.data.models.MessageType", MessageType.values()), messageType);
                        bitMask |= 1;
                    } else if (index == 1) {
                        message = input.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                    } else if (index == 2) {
                        severity = input.decodeSerializableElement(descriptor, 2, new EnumSerializer("io.primer.android.analytics.data.models.Severity", Severity.values()), severity);
                        bitMask |= 4;
                    } else {
                        // Indexes beyond 2 stop decoding with an error rather than being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // If any bit is still clear, the constructor raises the missing-field error instead of
            // returning an object with a null field.
            return new MessageProperties(bitMask, (MessageType) messageType, message, (Severity) severity);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, MessageProperties value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Writes type, message and severity in index order, matching the descriptor and the
            // order deserialize expects.
            output.encodeSerializableElement(descriptor, 0, new EnumSerializer("io.primer.android.analytics.data.models.MessageType", MessageType.values()), value.messageType);
            output.encodeStringElement(descriptor, 1, value.message);
            output.encodeSerializableElement(descriptor, 2, new EnumSerializer("io.primer.android.analytics.data.models.Severity", Severity.values()), value.severity);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries line up with descriptor indices: the MessageType enum, the string message,
            // then the Severity enum.
            return new KSerializer[]{new EnumSerializer("io.primer.android.analytics.data.models.MessageType", MessageType.values()), StringSerializer.INSTANCE, new EnumSerializer("io.primer.android.analytics.data.models.Severity", Severity.values())};
        }
    }
}
