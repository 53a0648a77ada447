/*
 * Holds a pair of integers, height and width, and turns them into and out of a two-element
 * structure through kotlinx.serialization. The nested $serializer is the single object that writes
 * the fields in a fixed order and reads them back in any order. While reading, it records each
 * field it sees as a bit in a mask and passes that mask to a special constructor, which rejects
 * input missing either field. The Companion hands out that same serializer instance, and equals,
 * hashCode and toString depend only on the two integers.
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

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class ScreenData {

    /**
     * Plain ints with no range checks, so zero and negative values are stored and serialized as
     * they are.
     */
    public final int height;
    public final int width;

    /**
     * The nested Companion constructor takes a marker argument, and null is passed for it here.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Takes any two ints and does no validation; this is the constructor to use in ordinary code.
     */
    public ScreenData(int height, int width) {
        this.height = height;
        this.width = width;
    }

    // Called by the generated serializer with the bitmask of decoded fields.
    public ScreenData(int seen, int height, int width) {
        // Bit 1 stands for height and bit 2 for width, so 3 means both were read. For example,
        // input with only height gives seen = 1, and 1 & 3 = 1 is not 3, so the missing-field path
        // runs.
        if (3 != (seen & 3)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returns, throw null raises a NullPointerException, so no object
            // is built with a missing field.
            throw null;
        }
        this.height = height;
        this.width = width;
    }

    /**
     * Only one instance exists, INSTANCE. The descriptor built in the static block fixes the
     * element indices: 0 is height and 1 is width.
     */
    public static final class $serializer implements GeneratedSerializer<ScreenData> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is created because the descriptor
            // constructor takes the serializer.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.ScreenData", serializer, 2);
            // The false argument marks the element as not optional, which is why decoding needs
            // both bits in the mask.
            pluginDescriptor.addElement("height", false);
            pluginDescriptor.addElement("width", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The array order has to match the descriptor indices: position 0 serializes height
            // and position 1 serializes width.
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ScreenData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor_ = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor_);

            int height_ = 0;
            int width_ = 0;
            int decodeElementIndex_;

            int mask0 = 0;
            boolean decode_ = true;
            // In a sequential format every element arrives in index order, so the mask is set to 3
            // without checking each element.
            if (beginStructure.decodeSequentially()) {
                height_ = beginStructure.decodeIntElement(descriptor_, 0);
                width_ = beginStructure.decodeIntElement(descriptor_, 1);
                mask0 = 3;
            } else {
                while (decode_) {
                    decodeElementIndex_ = beginStructure.decodeElementIndex(descriptor_);
                    switch (decodeElementIndex_) {
                        // An index of -1 is the decoder's signal that no elements remain, and it
                        // ends the loop.
                        case -1:
                            decode_ = false;
                            break;
                        case 0:
                            // If height appears twice, the later value replaces the earlier one
                            // and the mask does not change.
                            height_ = beginStructure.decodeIntElement(descriptor_, 0);
                            mask0 |= 1;
                            break;
                        case 1:
                            width_ = beginStructure.decodeIntElement(descriptor_, 1);
                            mask0 |= 2;
                            break;
                        default:
                            // An index outside 0..1 cannot be mapped to a field, so decoding stops
                            // with an exception.
                            throw new UnknownFieldException(decodeElementIndex_);
                    }
                }
            }

            beginStructure.endStructure(descriptor_);
            // The mask goes to the checking constructor rather than the plain one, so missing
            // fields are reported here.
            return new ScreenData(mask0, height_, width_);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ScreenData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor_ = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor_);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(descriptor_, "serialDesc");
            // Elements are written in index order, height first and then width.
            beginStructure.encodeIntElement(descriptor_, 0, value.height);
            beginStructure.encodeIntElement(descriptor_, 1, value.width);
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

        public final KSerializer<ScreenData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenData)) {
            return false;
        }
        ScreenData screenData = (ScreenData) other;
        if (height != screenData.height) {
            return false;
        }
        return width == screenData.width;
    }

    @Override
    public int hashCode() {
        // For example, height 1920 and width 1080 give 1920 * 31 + 1080 = 60600. Large values wrap
        // silently through int overflow.
        return (height * 31) + width;
    }

    @Override
    public String toString() {
        return "ScreenData(height=" + height + ", width=" + width + ')';
    }
}
