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
 * Five nullable properties. Decoding accepts any subset of them, and each missing one becomes
 * null.
 */
@j_2
public final class Business {
    public static final Companion Companion = new Companion(null);
    public final Address address;
    public final String email;
    public final String name;
    public final String phone;
    public final String registrationNumber;

    public static final class $serializer implements o.c.r.y<Business> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Registration order fixes the indices: name 0, registrationNumber 1, email 2, phone
            // 3, address 4. The seen bit for index i is 1 << i.
            c1 serialDescriptor = new c1("io.primer.android.model.dto.Business", serializer, 5);
            serialDescriptor.k("name", true);
            serialDescriptor.k("registrationNumber", true);
            serialDescriptor.k("email", true);
            serialDescriptor.k("phone", true);
            serialDescriptor.k("address", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            p1 stringSerializer = p1.a;
            return new KSerializer[]{y.U0(stringSerializer), y.U0(stringSerializer), y.U0(stringSerializer), y.U0(stringSerializer), y.U0(Address.$serializer.INSTANCE)};
        }

        @Override
        public Business deserialize(Decoder decoder) {
            Object name = null;
            Object registrationNumber = null;
            Object email = null;
            Object phone = null;
            Object address = null;
            int seen;
            n_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            c input = decoder.c(descriptor);
            if (input.y()) {
                p1 stringSerializer = p1.a;
                name = input.v(descriptor, 0, stringSerializer, null);
                registrationNumber = input.v(descriptor, 1, stringSerializer, null);
                email = input.v(descriptor, 2, stringSerializer, null);
                phone = input.v(descriptor, 3, stringSerializer, null);
                address = input.v(descriptor, 4, Address.$serializer.INSTANCE, null);
                // 31 = 1|2|4|8|16, so every property counts as decoded on this path.
                seen = 31;
            } else {
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.x(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        seen |= 1;
                        name = input.v(getDescriptor(), 0, p1.a, name);
                    } else if (index == 1) {
                        seen |= 2;
                        registrationNumber = input.v(getDescriptor(), 1, p1.a, registrationNumber);
                    } else if (index == 2) {
                        seen |= 4;
                        email = input.v(getDescriptor(), 2, p1.a, email);
                    } else if (index == 3) {
                        seen |= 8;
                        phone = input.v(getDescriptor(), 3, p1.a, phone);
                    } else if (index == 4) {
                        seen |= 16;
                        // Only address uses Address.$serializer.INSTANCE; the other four share
                        // p1.a.
                        address = input.v(getDescriptor(), 4, Address.$serializer.INSTANCE, address);
                    } else {
                        throw new o_2(index);
                    }
                }
            }
            input.b(descriptor);
            // Each property's bit in seen decides whether its decoded value is kept or dropped to
            // null.
            return new Business(seen, (String) name, (String) registrationNumber, (String) email, (String) phone, (Address) address);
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
        public void serialize(Encoder encoder, Business business) {
            n_2.e(encoder, "encoder");
            n_2.e(business, "value");
            SerialDescriptor serialDescriptor = descriptor;
            d output = encoder.c(serialDescriptor);
            n_2.e(business, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // Each field is written only if it is non-null or output.v returns true for its index.
            // Indices go in registration order.
            if (output.v(serialDescriptor, 0) || business.name != null) {
                output.l(serialDescriptor, 0, p1.a, business.name);
            }
            if (output.v(serialDescriptor, 1) || business.registrationNumber != null) {
                output.l(serialDescriptor, 1, p1.a, business.registrationNumber);
            }
            if (output.v(serialDescriptor, 2) || business.email != null) {
                output.l(serialDescriptor, 2, p1.a, business.email);
            }
            if (output.v(serialDescriptor, 3) || business.phone != null) {
                output.l(serialDescriptor, 3, p1.a, business.phone);
            }
            if (output.v(serialDescriptor, 4) || business.address != null) {
                output.l(serialDescriptor, 4, Address.$serializer.INSTANCE, business.address);
            }
            output.b(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<Business> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public Business() {
        // Passes mask 31, and the delegate leaves every property null. This equals a decoded
        // Business whose seen is 0.
        this((String) null, (String) null, (String) null, (String) null, (Address) null, 31);
    }

    /**
     * Stores each argument as given, nulls included.
     */
    public Business(String name, String registrationNumber, String email, String phone, Address address) {
        this.name = name;
        this.registrationNumber = registrationNumber;
        this.email = email;
        this.phone = phone;
        this.address = address;
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public Business(int seen, String name, String registrationNumber, String email, String phone, Address address) {
        if ((seen & 0) != 0) {
            y.y2(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit means the property was missing from input. The passed argument is ignored
        // then, so partial input always yields null for what was missing.
        if ((seen & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.registrationNumber = null;
        } else {
            this.registrationNumber = registrationNumber;
        }
        if ((seen & 4) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 8) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seen & 16) == 0) {
            this.address = null;
        } else {
            this.address = address;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Business)) {
            return false;
        }
        Business business = (Business) obj;
        return n_2.a(this.name, business.name) && n_2.a(this.registrationNumber, business.registrationNumber) && n_2.a(this.email, business.email) && n_2.a(this.phone, business.phone) && n_2.a(this.address, business.address);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        // Standard 31-multiplier fold: each step adds one field's hash (0 for null) and multiplies
        // by 31. With only name set, the result is name.hashCode() * 31^4 = name.hashCode() *
        // 923521; with all fields null it is 0.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String registrationNumber = this.registrationNumber;
        int hashCode2 = (hashCode + (registrationNumber == null ? 0 : registrationNumber.hashCode())) * 31;
        String email = this.email;
        int hashCode3 = (hashCode2 + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        int hashCode4 = (hashCode3 + (phone == null ? 0 : phone.hashCode())) * 31;
        Address address = this.address;
        if (address != null) {
            i = address.hashCode();
        }
        // address is added last without a multiply, so its hash adds in directly.
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "Business(name=" + ((Object) this.name) + ", registrationNumber=" + ((Object) this.registrationNumber) + ", email=" + ((Object) this.email) + ", phone=" + ((Object) this.phone) + ", address=" + this.address + ')';
    }

    // Every property is left null, whatever the arguments.
    public Business(String name, String registrationNumber, String email, String phone, Address address, int mask) {
        address = (mask & 16) != 0 ? null : address;
        this.name = null;
        this.registrationNumber = null;
        this.email = null;
        this.phone = null;
        this.address = null;
    }
}
