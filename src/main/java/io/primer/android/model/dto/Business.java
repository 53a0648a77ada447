/*
 * Holds five optional business details, four strings and a nested Address, and maps them to and
 * from kotlinx.serialization formats. $serializer registers the elements in the order name,
 * registrationNumber, email, phone, address. That index order ties together childSerializers, the
 * bit values 1, 2, 4, 8 and 16 in deserialize, the write order in serialize, and the mask checks
 * in both mask-taking constructors. Decoding collects values and a presence mask, then the seen
 * constructor keeps each value whose bit is set and nulls the rest. The other constructors build
 * instances directly.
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
public final class Business {
    public static final Companion Companion = new Companion(null);
    public final Address address;
    public final String email;
    public final String name;
    public final String phone;
    public final String registrationNumber;

    /**
     * Holds no instance fields; all of its state is the static INSTANCE and descriptor built once
     * in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<Business> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 5 must equal the number of addElement calls; every element is marked
            // optional (true), so an empty object decodes to all nulls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.Business", serializer, 5);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("registrationNumber", true);
            serialDescriptor.addElement("email", true);
            serialDescriptor.addElement("phone", true);
            serialDescriptor.addElement("address", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array position equals element index: four string serializers for indices 0 to 3 and
            // the Address serializer for index 4.
            return new KSerializer[]{CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(Address.$serializer.INSTANCE)};
        }

        @Override
        public Business deserialize(Decoder decoder) {
            Object name = null;
            Object registrationNumber = null;
            Object email = null;
            Object phone = null;
            Object address = null;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Positional reads pass null as the previous value, since no earlier value exists
                // for any element.
                name = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                registrationNumber = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                email = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                phone = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                address = input.decodeNullableSerializableElement(descriptor, 4, Address.$serializer.INSTANCE, null);
                // 31 is 1+2+4+8+16, marking all five properties as present after a positional
                // read.
                seen = 31;
            } else {
                boolean reading = true;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Each index sets its own bit: index 0 sets 1, 1 sets 2, 2 sets 4, 3 sets
                        // 8 and 4 sets 16; e.g. reading only email and address leaves seen at 20.
                        seen |= 1;
                        name = input.decodeNullableSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, name);
                    } else if (index == 1) {
                        seen |= 2;
                        registrationNumber = input.decodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, registrationNumber);
                    } else if (index == 2) {
                        seen |= 4;
                        email = input.decodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, email);
                    } else if (index == 3) {
                        seen |= 8;
                        phone = input.decodeNullableSerializableElement(getDescriptor(), 3, StringSerializer.INSTANCE, phone);
                    } else if (index == 4) {
                        seen |= 16;
                        // Only address uses Address.$serializer.INSTANCE; the other four share
                        // StringSerializer.INSTANCE.
                        address = input.decodeNullableSerializableElement(getDescriptor(), 4, Address.$serializer.INSTANCE, address);
                    } else {
                        // Any index other than -1 or 0 to 4 names an element this descriptor does
                        // not list.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs, so the whole object is
            // consumed; no field is required, so construction never fails for a missing key.
            input.endStructure(descriptor);
            // The Object locals are cast back to their field types; keys never read stay null
            // here, and the constructor also nulls them by their bit.
            return new Business(seen, (String) name, (String) registrationNumber, (String) email, (String) phone, (Address) address);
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
        public void serialize(Encoder encoder, Business business) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(business, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(business, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Each field is written only if it is non-null or output.shouldEncodeElementDefault returns true for its index.
            // Indices go in registration order.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || business.name != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, business.name);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || business.registrationNumber != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, business.registrationNumber);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || business.email != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, business.email);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || business.phone != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, business.phone);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || business.address != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, Address.$serializer.INSTANCE, business.address);
            }
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the shared $serializer.INSTANCE, the same object the descriptor was built with.
         */
        public final KSerializer<Business> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public Business() {
        // Mask 31 sets all five default bits, so every field starts as null and the null arguments
        // are never used.
        this((String) null, (String) null, (String) null, (String) null, (Address) null, 31);
    }

    /**
     * Stores the arguments as given, nulls included, with no checks.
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
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: seen 5 has bits 1 and 4, so name and email come from the arguments, while
        // registrationNumber, phone and address become null.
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
        // The mask bit, not the argument, decides the value: a non-null address passed with bit 16
        // clear is still discarded.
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
        // Fields are compared with null handled, in descriptor order, stopping at the first
        // mismatch; address equality is decided by Address.equals.
        return Intrinsics.areEqual(this.name, business.name) && Intrinsics.areEqual(this.registrationNumber, business.registrationNumber) && Intrinsics.areEqual(this.email, business.email) && Intrinsics.areEqual(this.phone, business.phone) && Intrinsics.areEqual(this.address, business.address);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counting as 0; e.g. only name set gives name.hashCode() * 923521 (31 to the
        // fourth), with int overflow wrapping.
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
        // The address hash is added last with no multiply, so an instance with only address set
        // hashes to address.hashCode().
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Null fields print as null, and address prints through Address.toString.
        return "Business(name=" + ((Object) this.name) + ", registrationNumber=" + ((Object) this.registrationNumber) + ", email=" + ((Object) this.email) + ", phone=" + ((Object) this.phone) + ", address=" + this.address + ')';
    }

    // A set bit in mask leaves its property at the default, null.
    public Business(String name, String registrationNumber, String email, String phone, Address address, int mask) {
        // Bits use the same values as the seen mask: 1 name, 2 registrationNumber, 4 email, 8
        // phone, 16 address; e.g. mask 20 drops email and address whatever was passed.
        address = (mask & 16) != 0 ? null : address;
        this.name = (mask & 1) != 0 ? null : name;
        this.registrationNumber = (mask & 2) != 0 ? null : registrationNumber;
        this.email = (mask & 4) != 0 ? null : email;
        this.phone = (mask & 8) != 0 ? null : phone;
        this.address = address;
    }
}
