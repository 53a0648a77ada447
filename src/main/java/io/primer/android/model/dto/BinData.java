/*
 * Holds an optional network string and maps it to and from kotlinx.serialization formats. Its
 * $serializer registers one optional element, network, and reads it with a nullable string read.
 * It also records in a bit mask whether the key was present. The mask-taking constructor turns an
 * absent key into null, the same value the no-argument constructor gives. serialize drops a null
 * network unless the encoder asks for defaults, and equals, hashCode and toString treat a null
 * network as an ordinary value.
 */
package io.primer.android.model.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BinData {
    public static final Companion Companion = new Companion(null);
    public final String network;

    public static final class $serializer implements GeneratedSerializer<BinData> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.BinData", serializer, 1);
            // true marks network as optional, so inputs without this key still decode.
            serialDescriptor.addElement("network", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per element index, passed through CoroutineUtilsKt.nullable to match the
            // nullable reads and writes of index 0.
            return new KSerializer[]{CoroutineUtilsKt.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public BinData deserialize(Decoder decoder) {
            Object network = null;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                // Sequential decoding reads every element by position, so the key counts as
                // present and seen becomes 1 even if the value read is null.
                network = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                seen = 1;
            } else {
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        seen |= 1;
                        // The current value is passed as the previous value, so a repeated network
                        // key is decoded with the earlier result available to the decoder.
                        network = input.decodeNullableSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, network);
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Example: an input with no network key keeps seen at 0, and the constructor stores
            // null for network.
            return new BinData(seen, (String) network);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, BinData binData) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(binData, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(binData, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // network is written when it is non-null or when output.shouldEncodeElementDefault returns true for index 0.
            // Otherwise the key is left out, and decoding that output gives null again.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || binData.network != null) {
                // When defaults are requested, a null network is still written, so the key is
                // present with a null value.
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, binData.network);
            }
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<BinData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Gives the same state as decoding an input without network: the field is null.
     */
    public BinData() {
        this.network = null;
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public BinData(int seen, String network) {
        if ((seen & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((seen & 1) == 0) {
            this.network = null;
        } else {
            this.network = network;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinData)) {
            return false;
        }
        return Intrinsics.areEqual(this.network, ((BinData) obj).network);
    }

    @Override
    public int hashCode() {
        String network = this.network;
        // A null network hashes to 0, which agrees with equals, where two null networks compare
        // equal.
        if (network == null) {
            return 0;
        }
        return network.hashCode();
    }

    @Override
    public String toString() {
        // A null network prints as the text null, e.g. BinData(network=null).
        return "BinData(network=" + ((Object) this.network) + ')';
    }
}
