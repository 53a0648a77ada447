package io.primer.android.model;

import k.i.a.a.a;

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
import o.c.r.h_2;

/**
 * Holds one flag. It defaults to true both when it is absent from input and in the no-argument
 * constructor.
 */
@j_2
public final class PrimerDebugOptions {

    public static final Companion Companion = new Companion(null);
    public final boolean is3DSSanityCheckEnabled;

    public static final class $serializer implements o.c.r.y<PrimerDebugOptions> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            c1 generatedDescriptor = new c1("io.primer.android.model.PrimerDebugOptions", INSTANCE, 1);
            // true marks the flag optional, so input without it still decodes.
            generatedDescriptor.k("is3DSSanityCheckEnabled", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{h_2.a_4};
        }

        @Override
        public PrimerDebugOptions deserialize(Decoder decoder) {
            n_2.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            c input = decoder.c(desc);

            int seen = 0;
            boolean enabled = false;
            if (input.y()) {
                // Sequential decoding: the single field is always present
                enabled = input.s(desc, 0);
                seen = 1;
            } else {
                boolean reading = true;
                // found defers setting bit 1 until the loop ends. A key that appears several times
                // sets the bit once and keeps the last value read.
                boolean found = false;
                while (reading) {
                    int x = input.x(desc);
                    if (x == -1) {
                        reading = false;
                    } else if (x == 0) {
                        enabled = input.s(desc, 0);
                        found = true;
                    } else {
                        throw new o_2(x);
                    }
                }
                if (found) {
                    seen |= 1;
                }
            }
            input.b(desc);
            return new PrimerDebugOptions(seen, enabled);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PrimerDebugOptions value) {
            n_2.e(encoder, "encoder");
            n_2.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            d output = encoder.c(desc);
            n_2.e(value, "self");
            n_2.e(output, "output");
            n_2.e(desc, "serialDesc");
            // The flag defaults to true, so it is written only when false or when defaults are wanted
            if (output.v(desc, 0) || !value.is3DSSanityCheckEnabled) {
                output.r(desc, 0, value.is3DSSanityCheckEnabled);
            }
            output.b(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            y.P2(this);
            return d1.a;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer<PrimerDebugOptions> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the flag, so any two instances with the same value are equal.
        if ((other instanceof PrimerDebugOptions) && this.is3DSSanityCheckEnabled == ((PrimerDebugOptions) other).is3DSSanityCheckEnabled) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returns 1 for true and 0 for false.
        boolean enabled = this.is3DSSanityCheckEnabled;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return a.z0(a.H0("PrimerDebugOptions(is3DSSanityCheckEnabled="), this.is3DSSanityCheckEnabled, ')');
    }

    public PrimerDebugOptions(int seen, boolean is3DSSanityCheckEnabled) {
        // With a required mask of 0, no combination of seen bits is rejected.
        if ((seen & 0) != 0) {
            y.y2(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((seen & 1) == 0) {
            this.is3DSSanityCheckEnabled = true;
        } else {
            this.is3DSSanityCheckEnabled = is3DSSanityCheckEnabled;
        }
    }

    public PrimerDebugOptions(boolean is3DSSanityCheckEnabled) {
        this.is3DSSanityCheckEnabled = is3DSSanityCheckEnabled;
    }

    public PrimerDebugOptions() {
        this.is3DSSanityCheckEnabled = true;
    }
}
