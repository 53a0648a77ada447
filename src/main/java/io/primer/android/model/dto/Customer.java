/*
 * Models the paying customer with ten nullable fields and carries its own kotlinx.serialization
 * serializer. Decoding gathers elements into an array ordered like the descriptor and records
 * which ones arrived in a seen bit mask. The seen constructor inverts that mask into the defaults
 * mask of the second constructor. Encoding walks the same order through values() and skips null
 * elements unless the format asks for defaults. equals, hashCode and the serializer all rely on
 * values() keeping the descriptor's index order.
 */
package io.primer.android.model.dto;

import app.checkout.CoroutineUtilsKt;

import common.util.text.helpers.StringHelpers;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The paying customer. Every field is optional and defaults to null.
 */
@Serializable
public final class Customer {
    /**
     * Reached as Customer.Companion.serializer(); the marker argument is not used and may be null.
     */
    public static final Companion Companion = new Companion(null);
    public final String customerId;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String mobileNumber;
    public final String homePhone;
    public final String workPhone;
    public final String nationalDocumentId;
    public final Address billingAddress;
    public final Address shippingAddress;

    /**
     * Takes every field as given; any of them may be null, including both addresses.
     */
    public Customer(String customerId, String firstName, String lastName, String email, String mobileNumber,
            String homePhone, String workPhone, String nationalDocumentId, Address billingAddress,
            Address shippingAddress) {
        this.customerId = customerId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.homePhone = homePhone;
        this.workPhone = workPhone;
        this.nationalDocumentId = nationalDocumentId;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
    }

    // Each set bit of defaults (bit 1 for customerId up to bit 512 for shippingAddress) replaces
    // the matching argument with its default, null.
    public Customer(String customerId, String firstName, String lastName, String email, String mobileNumber,
            String homePhone, String workPhone, String nationalDocumentId, Address billingAddress,
            Address shippingAddress, int defaults) {
        this((defaults & 1) != 0 ? null : customerId,
                (defaults & 2) != 0 ? null : firstName,
                (defaults & 4) != 0 ? null : lastName,
                (defaults & 8) != 0 ? null : email,
                (defaults & 16) != 0 ? null : mobileNumber,
                (defaults & 32) != 0 ? null : homePhone,
                (defaults & 64) != 0 ? null : workPhone,
                (defaults & 128) != 0 ? null : nationalDocumentId,
                (defaults & 256) != 0 ? null : billingAddress,
                (defaults & 512) != 0 ? null : shippingAddress);
    }

    // Used by the serializer: a clear bit of seen means the element was absent, so it is null.
    public Customer(int seen, String customerId, String firstName, String lastName, String email,
            String mobileNumber, String homePhone, String workPhone, String nationalDocumentId,
            Address billingAddress, Address shippingAddress) {
        // Inverting seen turns each present element into a clear default bit. Example: seen 0b1001
        // (customerId and email read) gives ~seen with bits 2, 4, 16 and upward set, so firstName,
        // lastName and the later fields become null. Bits above 512 are never tested.
        this(customerId, firstName, lastName, email, mobileNumber, homePhone, workPhone, nationalDocumentId,
                billingAddress, shippingAddress, ~seen);
    }

    /**
     * Returns the fields in descriptor index order, 0 customerId to 9 shippingAddress. serialize
     * reads element i from here, so this order must match the addElement calls.
     */
    private Object[] values() {
        return new Object[]{customerId, firstName, lastName, email, mobileNumber, homePhone, workPhone,
                nationalDocumentId, billingAddress, shippingAddress};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Customer)) {
            return false;
        }
        // Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls the left value's equals.
        Object[] mine = values();
        Object[] theirs = ((Customer) other).values();
        for (int i = 0; i < mine.length; i++) {
            if (!Intrinsics.areEqual(mine[i], theirs[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object[] values = values();
        int result = 0;
        // Folds the first nine values, up to billingAddress, with StringHelpers.addHashCode and
        // factor 31; the length - 1 bound keeps shippingAddress out of the loop.
        for (int i = 0; i < values.length - 1; i++) {
            result = StringHelpers.addHashCode(values[i], result, 31);
        }
        // shippingAddress is added last without being multiplied, and a null one adds 0.
        return result + (shippingAddress == null ? 0 : shippingAddress.hashCode());
    }

    @Override
    public String toString() {
        return "Customer(customerId=" + customerId + ", firstName=" + firstName + ", lastName=" + lastName
                + ", email=" + email + ", mobileNumber=" + mobileNumber + ", homePhone=" + homePhone
                + ", workPhone=" + workPhone + ", nationalDocumentId=" + nationalDocumentId + ", billingAddress="
                + billingAddress + ", shippingAddress=" + shippingAddress + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Customer> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final class $serializer implements GeneratedSerializer<Customer> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        /**
         * Element count; the 1023 mask in deserialize (ten set bits) depends on it being 10.
         */
        private static final int COUNT = 10;

        static {
            // Index i has seen bit 1 << i; every element is optional.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.Customer", INSTANCE, COUNT);
            generated.addElement("customerId", true);
            generated.addElement("firstName", true);
            generated.addElement("lastName", true);
            generated.addElement("email", true);
            generated.addElement("mobileNumber", true);
            generated.addElement("homePhone", true);
            generated.addElement("workPhone", true);
            generated.addElement("nationalDocumentId", true);
            generated.addElement("billingAddress", true);
            generated.addElement("shippingAddress", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        // Indexes 0 to 7 are strings, 8 and 9 addresses.
        private static KSerializer<Object> elementSerializer(int index) {
            return (KSerializer) (index < 8 ? StringSerializer.INSTANCE : Address.$serializer.INSTANCE);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer[COUNT];
            for (int i = 0; i < COUNT; i++) {
                // Each element's serializer goes through CoroutineUtilsKt.nullable, in the same
                // index order as the descriptor.
                serializers[i] = CoroutineUtilsKt.nullable(elementSerializer(i));
            }
            return serializers;
        }

        @Override
        public Customer deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // This beginStructure is matched by endStructure below, before the object is built.
            CompositeDecoder input = decoder.beginStructure(desc);
            Object[] values = new Object[COUNT];
            int seen = 0;
            // A sequential decoder delivers all elements in index order, so each index is read
            // once and every element counts as present.
            if (input.decodeSequentially()) {
                for (int i = 0; i < COUNT; i++) {
                    values[i] = input.decodeNullableSerializableElement(desc, i, elementSerializer(i), null);
                }
                // 1023 is bits 0 to 9 set, so the seen constructor keeps every decoded value,
                // nulls included.
                seen = 1023;
            } else {
                while (true) {
                    // Otherwise elements come in any order until DECODE_DONE; an element never
                    // read keeps null in values and a clear bit in seen.
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    // Any other negative index, or one past the ten elements, aborts decoding.
                    if (index < 0 || index >= COUNT) {
                        throw new UnknownFieldException(index);
                    }
                    // The earlier value is passed as the previous value, and a repeated key
                    // overwrites it in values.
                    values[index] = input.decodeNullableSerializableElement(desc, index, elementSerializer(index), values[index]);
                    // Example: reading email at index 3 sets bit 8.
                    seen |= 1 << index;
                }
            }
            input.endStructure(desc);
            // The casts follow the serializer chosen for each index, and null values cast without
            // error.
            return new Customer(seen, (String) values[0], (String) values[1], (String) values[2], (String) values[3],
                    (String) values[4], (String) values[5], (String) values[6], (String) values[7],
                    (Address) values[8], (Address) values[9]);
        }

        /**
         * Writes elements in index order straight from values(). Example: a customer with only
         * email set, encoded by Json without encodeDefaults, writes only the email element.
         */
        @Override
        public void serialize(Encoder encoder, Customer value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Object[] values = value.values();
            // A null element is the default, so it is written only when the format asks for defaults.
            for (int i = 0; i < COUNT; i++) {
                if (output.shouldEncodeElementDefault(desc, i) || values[i] != null) {
                    output.encodeNullableSerializableElement(desc, i, elementSerializer(i), values[i]);
                }
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
