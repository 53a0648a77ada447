/*
 * Pairs a TimerId with a TimerType as a subtype of AnalyticsProperties and converts them to and
 * from a two-element structure with kotlinx.serialization. Both fields are enums, and every read
 * or write passes them through an EnumSerializer built from the constants returned by values().
 * The nested $serializer writes the elements in a fixed order, accepts them in any order while
 * reading, and tracks the fields it has seen in a bitmask. That mask goes to a checking
 * constructor, while ordinary callers use the constructor that rejects null arguments. Equality
 * depends on the two enum constants.
 */
package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class TimerProperties extends AnalyticsProperties {

    /**
     * These are enum constants, so they are compared by identity in equals.
     */
    public final TimerId id;
    public final TimerType timerType;

    public static final Companion Companion = new Companion(null);

    // Called by the generated serializer with the bitmask of decoded fields.
    public TimerProperties(int seen, TimerId id, TimerType timerType) {
        // Bit 1 stands for id and bit 2 for timerType, and both are required. For example, input
        // that has only timerType gives seen = 2, and 2 & 3 = 2 is not 3, so the constructor
        // throws.
        if (3 != (seen & 3)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper returns, throw null raises a NullPointerException, so construction
            // never finishes with a missing field.
            throw null;
        }
        this.id = id;
        this.timerType = timerType;
    }

    /**
     * Rejects null for either argument, so objects created through this path always have both
     * values set.
     */
    public TimerProperties(TimerId id, TimerType timerType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(timerType, "timerType");
        this.id = id;
        this.timerType = timerType;
    }

    /**
     * A single shared instance. Its descriptor records the serial name and two required elements:
     * id at index 0 and timerType at index 1.
     */
    public static final class $serializer implements GeneratedSerializer<TimerProperties> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count of 2 must match the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.TimerProperties", serializer, 2);
            pluginDescriptor.addElement("id", false);
            // Both elements are passed false, meaning neither is optional.
            pluginDescriptor.addElement("timerType", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Each call builds new EnumSerializer objects, named after the enum classes, that
            // cover all constants from values().
            return new KSerializer[]{new EnumSerializer<>("io.primer.android.analytics.data.models.TimerId", TimerId.values()), new EnumSerializer<>("io.primer.android.analytics.data.models.TimerType", TimerType.values())};
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TimerProperties deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor_ = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor_);

            // These are typed as Object so that they can be passed as the previous value to
            // decodeSerializableElement and cast back once decoding finishes.
            Object id_ = null;
            Object timerType_ = null;
            int decodeElementIndex_;

            int mask0 = 0;
            boolean decode_ = true;
            // Sequential decoding reads id and then timerType in index order with no previous
            // value, so the mask is set directly to 3.
            if (beginStructure.decodeSequentially()) {
                id_ = beginStructure.decodeSerializableElement(descriptor_, 0, new EnumSerializer<>("io.primer.android.analytics.data.models.TimerId", TimerId.values()), null);
                timerType_ = beginStructure.decodeSerializableElement(descriptor_, 1, new EnumSerializer<>("io.primer.android.analytics.data.models.TimerType", TimerType.values()), null);
                mask0 = 3;
            } else {
                while (decode_) {
                    decodeElementIndex_ = beginStructure.decodeElementIndex(descriptor_);
                    switch (decodeElementIndex_) {
                        case -1:
                            decode_ = false;
                            break;
                        case 0:
                            // The value read so far is passed as the previous value. If id appears
                            // more than once, the last occurrence wins and bit 1 stays set.
                            id_ = beginStructure.decodeSerializableElement(descriptor_, 0, new EnumSerializer<>("io.primer.android.analytics.data.models.TimerId", TimerId.values()), (TimerId) id_);
                            mask0 |= 1;
                            break;
                        case 1:
                            timerType_ = beginStructure.decodeSerializableElement(descriptor_, 1, new EnumSerializer<>("io.primer.android.analytics.data.models.TimerType", TimerType.values()), (TimerType) timerType_);
                            mask0 |= 2;
                            break;
                        default:
                            // Any index other than -1, 0 or 1 has no matching field and aborts
                            // decoding.
                            throw new UnknownFieldException(decodeElementIndex_);
                    }
                }
            }

            beginStructure.endStructure(descriptor_);
            // The casts succeed for null as well. Whether each field is present is decided by the
            // mask check in the constructor, not by these casts.
            return new TimerProperties(mask0, (TimerId) id_, (TimerType) timerType_);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, TimerProperties value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor_ = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor_);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(descriptor_, "serialDesc");
            // Encodes id at index 0 and then timerType at index 1, using the same enum serializers
            // as decoding so that the two directions match.
            beginStructure.encodeSerializableElement(descriptor_, 0, new EnumSerializer<>("io.primer.android.analytics.data.models.TimerId", TimerId.values()), value.id);
            beginStructure.encodeSerializableElement(descriptor_, 1, new EnumSerializer<>("io.primer.android.analytics.data.models.TimerType", TimerType.values()), value.timerType);
            beginStructure.endStructure(descriptor_);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.checkGeneratedSerializer(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton rather than creating a new serializer.
         */
        public final KSerializer<TimerProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerProperties)) {
            return false;
        }
        TimerProperties timerProperties = (TimerProperties) other;
        if (id != timerProperties.id) {
            return false;
        }
        return timerType == timerProperties.timerType;
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so the resulting hash is consistent within a single run
        // but is not a value to store or compare across processes.
        return (id.hashCode() * 31) + timerType.hashCode();
    }

    @Override
    public String toString() {
        return "TimerProperties(id=" + id + ", timerType=" + timerType + ')';
    }

}
