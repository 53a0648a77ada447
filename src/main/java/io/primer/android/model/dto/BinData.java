package io.primer.android.model.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.y;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.p1;

/**
 * network is optional. Both constructors leave it null when it is absent, and equals, hashCode and
 * toString accept null.
 */
@j_2
public final class BinData {
    public static final Companion Companion = new Companion(null);
    public final String network;

    public static final class $serializer implements o.c.r.y<BinData> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            c1 serialDescriptor = new c1("io.primer.android.model.dto.BinData", serializer, 1);
            serialDescriptor.k("network", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{y.U0(p1.a)};
        }

        @Override
        public BinData deserialize(Decoder decoder) {
            Object network = null;
            int seen;
            n_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            c input = decoder.c(descriptor);
            if (input.y()) {
                // Fast path: the single property is read by position and marked as seen without
                // checking the input for it.
                network = input.v(descriptor, 0, p1.a, null);
                seen = 1;
            } else {
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.x(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        seen |= 1;
                        // A repeated index 0 sets the same bit again and passes the previously
                        // decoded value as the last argument.
                        network = input.v(getDescriptor(), 0, p1.a, network);
                    } else {
                        throw new o_2(index);
                    }
                }
            }
            input.b(descriptor);
            return new BinData(seen, (String) network);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            y.P2(this);
            return d1.a;
        }

        @Override
        public void serialize(Encoder encoder, BinData binData) {
            n_2.e(encoder, "encoder");
            n_2.e(binData, "value");
            SerialDescriptor serialDescriptor = descriptor;
            d output = encoder.c(serialDescriptor);
            n_2.e(binData, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // network is written when it is non-null or when output.v returns true for index 0.
            // Otherwise the key is left out, and decoding that output gives null again.
            if (output.v(serialDescriptor, 0) || binData.network != null) {
                output.l(serialDescriptor, 0, p1.a, binData.network);
            }
            output.b(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<BinData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Same state as decoding input with no network: seen lacks bit 1 and the field stays null.
     */
    public BinData() {
        this.network = null;
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public BinData(int seen, String network) {
        if ((seen & 0) != 0) {
            y.y2(seen, 0, $serializer.INSTANCE.getDescriptor());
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
        return n_2.a(this.network, ((BinData) obj).network);
    }

    @Override
    public int hashCode() {
        String network = this.network;
        // null hashes to 0, so BinData() and any decoded instance without network share a hash.
        if (network == null) {
            return 0;
        }
        return network.hashCode();
    }

    @Override
    public String toString() {
        return "BinData(network=" + ((Object) this.network) + ')';
    }
}
