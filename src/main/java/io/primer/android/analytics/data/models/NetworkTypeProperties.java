package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import common.text.util.helpers.StringHelpers;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.y;

/**
 * Analytics properties with a single required networkType. There is no default, so input without
 * it fails to deserialize.
 */
@j_2
public final class NetworkTypeProperties extends AnalyticsProperties {
    public static final Companion Companion = new Companion(null);
    public final NetworkType networkType;

    public static final class $serializer implements y<NetworkTypeProperties> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            c1 generatedDescriptor = new c1("io.primer.android.analytics.data.models.NetworkTypeProperties", INSTANCE, 1);
            generatedDescriptor.k("networkType", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{NetworkType.$serializer.INSTANCE};
        }

        @Override
        public NetworkTypeProperties deserialize(Decoder decoder) {
            Object networkType = null;
            // Starts at 1 because the first branch always reads field 0. The loop branch resets it
            // to 0 and sets bit 0 only when index 0 appears.
            int mask = 1;
            n_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            c compositeDecoder = decoder.c(serialDescriptor);
            if (compositeDecoder.y()) {
                networkType = compositeDecoder.m(serialDescriptor, 0, NetworkType.$serializer.INSTANCE, null);
            } else {
                mask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop, and any index other than 0 throws.
                    int index = compositeDecoder.x(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        networkType = compositeDecoder.m(serialDescriptor, 0, NetworkType.$serializer.INSTANCE, networkType);
                        mask |= 1;
                    } else {
                        throw new o_2(index);
                    }
                }
            }
            compositeDecoder.b(serialDescriptor);
            return new NetworkTypeProperties(mask, (NetworkType) networkType);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, NetworkTypeProperties networkTypeProperties) {
            n_2.e(encoder, "encoder");
            n_2.e(networkTypeProperties, "value");
            SerialDescriptor serialDescriptor = descriptor;
            d output = encoder.c(serialDescriptor);
            n_2.e(networkTypeProperties, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            output.y(serialDescriptor, 0, NetworkType.$serializer.INSTANCE, networkTypeProperties.networkType);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return d1.a;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<NetworkTypeProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization path. Bit 0 must be set; otherwise the missing-field exception is raised,
     * and the trailing throw null makes sure construction stops.
     */
    public NetworkTypeProperties(int seen, NetworkType networkType) {
        if (1 != (seen & 1)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        super();
        this.networkType = networkType;
    }

    /**
     * Direct construction, with no presence mask.
     */
    public NetworkTypeProperties(NetworkType networkType) {
        n_2.e(networkType, "networkType");
        super();
        this.networkType = networkType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkTypeProperties)) {
            return false;
        }
        return this.networkType == ((NetworkTypeProperties) obj).networkType;
    }

    /**
     * Enum hashCode is identity-based, so this value differs between runs. equals compares the
     * constant by reference.
     */
    public int hashCode() {
        return this.networkType.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilder("NetworkTypeProperties(networkType=");
        builder.append(this.networkType);
        builder.append(')');
        return builder.toString();
    }
}
