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
 * Holds one email, which decoding requires: an instance built by the serializer always has bit 1
 * of seen set, because the constructor below throws otherwise.
 */
@j_2
public final class BillingAddress {
    public static final Companion Companion = new Companion(null);
    public final String email;

    public static final class $serializer implements o.c.r.y<BillingAddress> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            c1 serialDescriptor = new c1("io.primer.android.model.dto.BillingAddress", serializer, 1);
            // "email" is the only name registered, so it is index 0 in both deserialize and
            // serialize.
            serialDescriptor.k("email", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{p1.a};
        }

        @Override
        public BillingAddress deserialize(Decoder decoder) {
            String email;
            int seen;
            n_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            c input = decoder.c(descriptor);
            // When input.y() is true, the property is read by position and seen is set to 1
            // directly. Otherwise the loop reads indices until -1 and sets bit 1 only if index 0
            // arrives.
            if (input.y()) {
                email = input.t(descriptor, 0);
                seen = 1;
            } else {
                boolean reading = true;
                email = null;
                seen = 0;
                while (reading) {
                    int index = input.x(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        seen |= 1;
                        email = input.t(getDescriptor(), 0);
                    } else {
                        // Any index other than 0 or -1 aborts decoding here.
                        throw new o_2(index);
                    }
                }
            }
            input.b(descriptor);
            // If index 0 never arrived, seen is still 0 and the constructor rejects it.
            return new BillingAddress(seen, email);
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
        public void serialize(Encoder encoder, BillingAddress billingAddress) {
            n_2.e(encoder, "encoder");
            n_2.e(billingAddress, "value");
            SerialDescriptor serialDescriptor = descriptor;
            d output = encoder.c(serialDescriptor);
            n_2.e(billingAddress, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // email is written every time, with no null check like the optional fields in the
            // other classes.
            output.s(serialDescriptor, 0, billingAddress.email);
            output.b(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<BillingAddress> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public BillingAddress(int seen, String email) {
        // Bit 1 marks email as decoded; without it construction never completes.
        if (1 == (seen & 1)) {
            this.email = email;
        } else {
            y.y2(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If y.y2 returns, throw null still raises a NullPointerException, so the object is
            // never built with email unassigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingAddress)) {
            return false;
        }
        return n_2.a(this.email, ((BillingAddress) obj).email);
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return "BillingAddress(email=" + this.email + ')';
    }
}
