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

@j_2
public final class Address {

    public static final Companion Companion = new Companion(null);

    public final String addressLine1;

    public final String addressLine2;

    public final String postalCode;

    public final String city;

    public final CountryCode countryCode;

    public final String countryCodeName() {
        return this.countryCode.name();
    }


    /**
     * Used by deserialize. Bits of seen1 follow element indices: 1 addressLine1, 2 addressLine2, 4
     * postalCode, 8 city, 16 countryCode.
     */
    public Address(int seen1, String addressLine1, String addressLine2, String postalCode, String city, CountryCode countryCode) {
        // 29 covers the required fields: addressLine1, postalCode, city and countryCode
        if (29 != (seen1 & 29)) {
            y.y2(seen1, 29, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.addressLine1 = addressLine1;
        // addressLine2 is the only optional element, so an absent bit 2 means null rather than an
        // error.
        if ((seen1 & 2) == 0) {
            this.addressLine2 = null;
        } else {
            this.addressLine2 = addressLine2;
        }

        this.postalCode = postalCode;
        this.city = city;
        this.countryCode = countryCode;
    }

    /**
     * line2 may be null. The other four arguments are each passed to n_2.e with their names.
     */
    public Address(String line1, String line2, String postalCode, String city, CountryCode countryCode) {
        n_2.e(line1, "line1");
        n_2.e(postalCode, "postalCode");
        n_2.e(city, "city");
        n_2.e(countryCode, "countryCode");

        this.addressLine1 = line1;
        this.addressLine2 = line2;
        this.postalCode = postalCode;
        this.city = city;
        this.countryCode = countryCode;
    }

    public static final class $serializer implements o.c.r.y<Address> {
        public static final Address.$serializer INSTANCE = new Address.$serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Address value) {
            n_2.e(encoder, "encoder");
            n_2.e(value, "value");
            final SerialDescriptor serialDesc = descriptor;
            d output = encoder.c(serialDesc);
            n_2.e(value, "self");
            n_2.e(output, "output");
            n_2.e(serialDesc, "serialDesc");
            output.s(serialDesc, 0, value.addressLine1);
            // A null addressLine2 is written only when output.v(serialDesc, 1) returns true;
            // otherwise element 1 is left out, and on reading the cleared bit 2 turns it back into
            // null.
            if (output.v(serialDesc, 1) || value.addressLine2 != null) {
                output.l(serialDesc, 1, p1.a, value.addressLine2);
            }

            output.s(serialDesc, 2, value.postalCode);
            output.s(serialDesc, 3, value.city);
            output.y(serialDesc, 4, CountryCode.$serializer.INSTANCE, value.countryCode);
            output.b(serialDesc);
        }

        @Override
        public Address deserialize(Decoder decoder) {
            n_2.e(decoder, "decoder");
            final SerialDescriptor serialDesc = descriptor;
            c input = decoder.c(serialDesc);
            String addressLine1;
            Object addressLine2;
            String postalCode;
            String city;
            Object countryCode;
            int seenMask;

            if (input.y()) {
                // all elements come in order
                addressLine1 = input.t(serialDesc, 0);
                addressLine2 = input.v(serialDesc, 1, p1.a, null);
                postalCode = input.t(serialDesc, 2);
                city = input.t(serialDesc, 3);
                countryCode = input.m(serialDesc, 4, CountryCode.$serializer.INSTANCE, null);
                // 31 sets all five bits, so the constructor check always passes on this path.
                seenMask = 31;
            } else {
                addressLine1 = null;
                addressLine2 = null;
                postalCode = null;
                city = null;
                countryCode = null;
                seenMask = 0;
                boolean reading = true;
                // Elements may arrive in any order. Index -1 ends the loop, and an index outside 0
                // to 4 throws.
                while (reading) {
                    int index = input.x(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            addressLine1 = input.t(serialDesc, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            // A repeated key replaces the earlier value. The earlier value is
                            // passed in as well.
                            addressLine2 = input.v(serialDesc, 1, p1.a, addressLine2);
                            seenMask |= 2;
                            break;
                        case 2:
                            postalCode = input.t(serialDesc, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            city = input.t(serialDesc, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            countryCode = input.m(serialDesc, 4, CountryCode.$serializer.INSTANCE, countryCode);
                            seenMask |= 16;
                            break;
                        default:
                            throw new o_2(index);
                    }
                }
            }

            input.b(serialDesc);
            // The constructor rejects input that lacks any of addressLine1, postalCode, city or
            // countryCode.
            return new Address(seenMask, addressLine1, (String) addressLine2, postalCode, city, (CountryCode) countryCode);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            y.P2(this);
            return d1.a;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor indices. Only index 1 is wrapped, matching the
            // optional addressLine2.
            KSerializer[] serializers = new KSerializer[]{p1.a, y.U0(p1.a), p1.a, p1.a, CountryCode.$serializer.INSTANCE};
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Elements are registered in index order 0 to 4. Only addressLine2 is flagged true,
            // which must stay in step with the 29 mask in the constructor.
            c1 serialDesc = new c1("io.primer.android.model.dto.Address", INSTANCE, 5);
            serialDesc.k("addressLine1", false);
            serialDesc.k("addressLine2", true);
            serialDesc.k("postalCode", false);
            serialDesc.k("city", false);
            serialDesc.k("countryCode", false);

            descriptor = serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<Address> serializer() {
            return Address.$serializer.INSTANCE;
        }

        public Companion(g_2 constructorMarker) {
            this();
        }
    }
}
