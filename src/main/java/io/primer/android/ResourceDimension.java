/*
 * Wraps one integer, serialized under the name "default", as a DimensionData subtype and pairs it
 * with a kotlinx.serialization serializer. Kotlin code builds it through Companion.create.
 * Decoding goes through $serializer.deserialize, which records the fields it read in a bit mask
 * and hands that mask to the checking constructor. Encoding writes the single field back under
 * element index 0, so the descriptor, childSerializers and both directions must keep that index in
 * step.
 */
package io.primer.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.checkout.CoroutineUtilsKt;

@Serializable
public final class ResourceDimension extends DimensionData {

    public final int defaultValue;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Passes a null DefaultConstructorMarker only to pick the plain constructor overload; no
         * field check runs on this path.
         */
        public final ResourceDimension create(int defaultValue) {
            return new ResourceDimension(defaultValue, null);
        }

        public final KSerializer<ResourceDimension> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ResourceDimension(int defaultValue, DefaultConstructorMarker marker) {
        super(null);
        this.defaultValue = defaultValue;
    }

    /**
     * Used by deserialize: bit 0 of seenMask records that element 0 was read. A mask of 1 keeps
     * the value. A mask of 0, for input with no "default" key, goes to the missing-field helper
     * instead of storing the placeholder 0.
     */
    public ResourceDimension(int seenMask, int defaultValue) {
        super(seenMask);
        if (1 == (seenMask & 1)) {
            this.defaultValue = defaultValue;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ResourceDimension> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.checkGeneratedSerializer(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in index order; element 0 is an int.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.ResourceDimension", INSTANCE, 1);
            // false marks the element as not optional, which is why the constructor demands bit 0
            // in the mask.
            serialDescriptor.addElement("default", false);
            descriptor = serialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public ResourceDimension deserialize(Decoder decoder) {
            int defaultValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seenMask = 0;
            // A sequential decoder reads elements in index order with no keys, so the one field is
            // read directly and marked seen.
            if (compositeDecoder.decodeSequentially()) {
                defaultValue = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenMask = 1;
            } else {
                boolean reading = true;
                defaultValue = 0;
                while (reading) {
                    // The loop ends on -1. A duplicated key is read again and overwrites the
                    // earlier value, while the mask stays 1. Any other index raises
                    // UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        defaultValue = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Validation happens in the constructor, not here, so a missing key still fails, but
            // only after endStructure has closed the structure.
            return new ResourceDimension(seenMask, defaultValue);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ResourceDimension resourceDimension) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(resourceDimension, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Always written, since the element is not optional.
            compositeEncoder.encodeIntElement(serialDescriptor, 0, resourceDimension.defaultValue);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
