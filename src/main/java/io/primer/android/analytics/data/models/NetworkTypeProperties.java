/*
 * Wraps a single required NetworkType as analytics properties and reads and writes it as a
 * one-element structure. $serializer.deserialize sets bit 0 of a mask when the networkType element
 * is seen and passes the mask to the two-argument constructor, which rejects input that lacks it.
 * serialize always writes the element, since it is not optional. Equality, hashing and toString
 * all rest on that one field.
 */
package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import common.util.text.helpers.StringHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class NetworkTypeProperties extends AnalyticsProperties {
    public static final Companion Companion = new Companion(null);
    /**
     * The structure's only element, at index 0 in the descriptor.
     */
    public final NetworkType networkType;

    public static final class $serializer implements GeneratedSerializer<NetworkTypeProperties> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // One element, marked non-optional, so a reader must find networkType for construction
            // to succeed.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.NetworkTypeProperties", INSTANCE, 1);
            generatedDescriptor.addElement("networkType", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The element uses NetworkType's own serializer, the same one deserialize and
            // serialize use.
            return new KSerializer[]{NetworkType.$serializer.INSTANCE};
        }

        @Override
        public NetworkTypeProperties deserialize(Decoder decoder) {
            Object networkType = null;
            // Starts at 1 because sequential decoding always reads element 0. The loop branch
            // resets it to 0 and sets the bit only when the element appears.
            int mask = 1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            if (compositeDecoder.decodeSequentially()) {
                networkType = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, NetworkType.$serializer.INSTANCE, null);
            } else {
                mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated key is decoded again with the earlier value passed as the
                        // previous one, so the last occurrence is kept.
                        networkType = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, NetworkType.$serializer.INSTANCE, networkType);
                        mask |= 1;
                    } else {
                        // Any index other than 0 is not a field of this class.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // For an empty structure the mask stays 0, so the constructor reports networkType as
            // missing.
            return new NetworkTypeProperties(mask, (NetworkType) networkType);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, NetworkTypeProperties networkTypeProperties) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(networkTypeProperties, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(networkTypeProperties, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            output.encodeSerializableElement(serialDescriptor, 0, NetworkType.$serializer.INSTANCE, networkTypeProperties.networkType);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<NetworkTypeProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seen & 1 must be 1, meaning element 0 was read. Otherwise the helper is given the mask, the
     * required mask 1 and the descriptor to report the gap.
     */
    public NetworkTypeProperties(int seen, NetworkType networkType) {
        super();
        if (1 != (seen & 1)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Should the helper return, throw null raises a NullPointerException, so no instance
            // is built without networkType.
            throw null;
        }
        this.networkType = networkType;
    }

    /**
     * Direct construction rejects a null networkType up front.
     */
    public NetworkTypeProperties(NetworkType networkType) {
        super();
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        this.networkType = networkType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkTypeProperties)) {
            return false;
        }
        // Enum constants are singletons, so identity comparison decides equality.
        return this.networkType == ((NetworkTypeProperties) obj).networkType;
    }

    public int hashCode() {
        // Hash of the wrapped enum alone, consistent with equals comparing only that field.
        return this.networkType.hashCode();
    }

    public String toString() {
        // For example, a WIFI value prints as NetworkTypeProperties(networkType=WIFI).
        StringBuilder builder = StringHelpers.builderOf("NetworkTypeProperties(networkType=");
        builder.append(this.networkType);
        builder.append(')');
        return builder.toString();
    }
}
