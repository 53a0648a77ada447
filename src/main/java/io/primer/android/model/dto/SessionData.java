/*
 * Carries an optional recurring description and an optional billing address as immutable, nullable
 * fields, and converts them with kotlinx.serialization. The nested $serializer records which
 * elements appeared in a bitmask, and the int-first constructor leaves the absent ones null. On
 * output, an element is written only when it is non-null or the format asks for defaults. This
 * means a null field normally becomes an absent key, and decoding that key's absence gives back
 * null again.
 */
package io.primer.android.model.dto;

import common.util.text.helpers.StringHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SessionData {
    public static final Companion Companion = new Companion(null);
    /**
     * Null when absent from the input or not supplied. equals, hashCode and toString all accept
     * nulls.
     */
    public final String recurringDescription;
    public final BillingAddress billingAddress;

    /**
     * Same state as decoding an empty structure: both fields null.
     */
    public SessionData() {
        this.recurringDescription = null;
        this.billingAddress = null;
    }

    // Used by the serializer: each bit of seen tells whether the matching field was read.
    public SessionData(int seen, String recurringDescription, BillingAddress billingAddress) {
        // Both elements are optional in the descriptor, so the required mask is 0 and no seen
        // value is rejected.
        if ((seen & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 is recurringDescription and bit 2 is billingAddress. For example, seen = 2 sets
        // recurringDescription to null and keeps the decoded billingAddress.
        if ((seen & 1) == 0) {
            this.recurringDescription = null;
        } else {
            this.recurringDescription = recurringDescription;
        }
        if ((seen & 2) == 0) {
            this.billingAddress = null;
        } else {
            this.billingAddress = billingAddress;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionData)) {
            return false;
        }
        SessionData data = (SessionData) other;
        if (!Intrinsics.areEqual(recurringDescription, data.recurringDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(billingAddress, data.billingAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String recurringDescription = this.recurringDescription;
        // A null field adds 0. When both fields are null the hash is 0, and when only
        // billingAddress is set the hash is simply its own hash.
        int hashCode = (recurringDescription == null ? 0 : recurringDescription.hashCode()) * 31;
        BillingAddress billingAddress = this.billingAddress;
        return hashCode + (billingAddress != null ? billingAddress.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringHelpers.builderOf("SessionData(recurringDescription=").append((Object) recurringDescription).append(", billingAddress=").append(billingAddress)
                .append(')').toString();
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<SessionData> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final class $serializer implements GeneratedSerializer<SessionData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two optional elements; indices 0 and 1 line up with seen bits 1 and 2.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.SessionData", INSTANCE, 2);
            generated.addElement("recurringDescription", true);
            generated.addElement("billingAddress", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both children are wrapped as nullable, so an explicit null in the input decodes to
            // null instead of failing.
            return new KSerializer[]{CoroutineUtilsKt.nullable(StringSerializer.INSTANCE), CoroutineUtilsKt.nullable(BillingAddress.$serializer.INSTANCE)};
        }

        @Override
        public SessionData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean sequential = input.decodeSequentially();
            Object recurringDescription = null;
            Object billingAddress;
            int seen;
            // In sequential mode both elements come in index order, so seen becomes 3.
            if (sequential) {
                recurringDescription = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                billingAddress = input.decodeNullableSerializableElement(descriptor, 1, BillingAddress.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                billingAddress = null;
                seen = 0;
                int reading = 1;
                // Reads keys until decodeElementIndex returns -1; an index other than 0 or 1
                // raises UnknownFieldException. A repeated key overwrites the earlier value and
                // leaves the mask unchanged.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            billingAddress = input.decodeNullableSerializableElement(descriptor, 1, BillingAddress.$serializer.INSTANCE, billingAddress);
                            seen |= 2;
                            continue;
                        }
                        recurringDescription = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, recurringDescription);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            input.endStructure(descriptor);
            // Unread elements are still null here, and the constructor keeps them null because
            // their bits are clear.
            return new SessionData(seen, (String) recurringDescription, (BillingAddress) billingAddress);
        }

        @Override
        public void serialize(Encoder encoder, SessionData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // skip stays 0. In the second test it plays the same "do not write" role as the
            // literal 0 in the first test.
            int skip = 0;
            // For example, with default encoding off, a null recurringDescription writes no key,
            // while "Monthly" is written. With default encoding on, even null is written
            // explicitly.
            if ((output.shouldEncodeElementDefault(descriptor, 0) || value.recurringDescription != null ? 1 : 0) != 0) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.recurringDescription);
            }
            if ((output.shouldEncodeElementDefault(descriptor, 1) || value.billingAddress != null ? 1 : skip) != 0) {
                output.encodeNullableSerializableElement(descriptor, 1, BillingAddress.$serializer.INSTANCE, value.billingAddress);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // SessionData has no type parameters, so the shared empty serializer array is
            // returned.
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
