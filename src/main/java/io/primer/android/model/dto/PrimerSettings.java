/*
 * Holds a checkout session's order, customer, business and options groups, and converts them to
 * and from kotlinx.serialization formats. When decoding, the nested $serializer reads the elements
 * in whatever order the format gives them and records in a bitmask which ones were present. It
 * then passes that mask to the int-first constructor, which fills each absent group with a newly
 * built default instance. When encoding, the serializer leaves out a group that equals its default
 * unless the format asks for defaults. requireCurrency and requireAmount read only the order group
 * and throw when the needed values are absent.
 */
package io.primer.android.model.dto;

import common.util.text.helpers.StringHelpers;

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

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PrimerSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * The four group fields are public and can be reassigned. hashCode calls hashCode on each of
     * them directly, so assigning null to any group makes hashCode throw NullPointerException.
     */
    public Order order;
    public Customer customer;
    public Business business;
    public Options options;

    // Used by the serializer: each bit of seen tells whether the matching field was read.
    public PrimerSettings(int seen, Order order, Customer customer, Business business, Options options) {
        // The required-field mask is 0 because the descriptor registers all four elements as
        // optional, so no combination of seen bits is rejected here.
        if ((seen & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits 1, 2, 4 and 8 stand for order, customer, business and options, in descriptor index
        // order. For example, seen = 5 (order and business read) keeps those two decoded objects
        // and builds new default Customer and Options instances. Each default is allocated fresh,
        // so no two settings objects share one.
        this.order = (seen & 1) == 0 ? new Order(null, null, null, null, null, null, null, null, 255) : order;
        this.customer = (seen & 2) == 0 ? new Customer(null, null, null, null, null, null, null, null, null, null, 1023) : customer;
        this.business = (seen & 4) == 0 ? new Business(null, null, null, null, null, 31) : business;
        this.options = (seen & 8) == 0 ? new Options(false, null, null, false, null, false, null, null, null, null, 1023) : options;
    }

    /**
     * Returns order.currencyCode, or throws a plain checked Exception when it is null. Any
     * throwable is passed through sneakyThrow, so the method can throw it without a throws clause.
     * Callers therefore receive the Exception itself, not a RuntimeException wrapper.
     */
    public final String requireCurrency() {
        try {
            String currencyCode = order.currencyCode;
            if (currencyCode == null) {
                throw new Exception("Currency required but not found. Please set this value when generating the client session with \nPOST /client-session. See documentation here: https://docs.example/api#tag/Client-Session");
            }
            return currencyCode;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prefers totalOrderAmount and falls back to amount. With totalOrderAmount 1200 and amount
     * 1000 it returns 1200. With totalOrderAmount null and amount 1000 it returns 1000. When both
     * are null it throws. Unboxing happens only after the null checks, so a null Integer never
     * reaches intValue.
     */
    public final int requireAmount() {
        try {
            Order order = this.order;
            Integer totalOrderAmount = order.totalOrderAmount;
            int intValue;
            if (totalOrderAmount == null) {
                Integer amount = order.amount;
                if (amount == null) {
                    throw new Exception("Amount required but not found. Please set this value when generating the client session with \nPOST /client-session. See documentation here: https://docs.example/api#tag/Client-Session");
                }
                intValue = amount;
            } else {
                intValue = totalOrderAmount;
            }
            return intValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Main constructor: each group is checked by Intrinsics.checkNotNullParameter, which throws
     * and names the parameter if a group is null. That is why hashCode can dereference the fields
     * as long as they are not reassigned later.
     */
    public PrimerSettings(Order order, Customer customer, Business business, Options options) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(customer, "customer");
        Intrinsics.checkNotNullParameter(business, "business");
        Intrinsics.checkNotNullParameter(options, "options");
        this.order = order;
        this.customer = customer;
        this.business = business;
        this.options = options;
    }

    // Each set bit of defaults replaces the matching argument with its default value.
    public PrimerSettings(Order order, Customer customer, Business business, Options options, int defaults) {
        // Each default is created before delegating to the main constructor, so the null arguments
        // that stand beside a set bit never reach its null checks. For example, defaults = 15
        // (binary 1111) replaces all four groups, while defaults = 6 replaces only customer and
        // business.
        this((defaults & 1) != 0 ? new Order(null, null, null, null, null, null, null, null, 255) : order,
                (defaults & 2) != 0 ? new Customer(null, null, null, null, null, null, null, null, null, null, 1023) : customer,
                (defaults & 4) != 0 ? new Business(null, null, null, null, null, 31) : business,
                (defaults & 8) != 0 ? new Options(false, null, null, false, null, false, null, null, null, null, 1023) : options);
    }

    /**
     * Passes mask 15, so all four groups start as new default instances.
     */
    public PrimerSettings() {
        this(null, null, null, null, 15);
    }

    /**
     * Compares the groups by value in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual tolerates a reassigned null field here, unlike hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimerSettings)) {
            return false;
        }
        PrimerSettings settings = (PrimerSettings) other;
        if (!Intrinsics.areEqual(order, settings.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(customer, settings.customer)) {
            return false;
        }
        if (!Intrinsics.areEqual(business, settings.business)) {
            return false;
        }
        if (!Intrinsics.areEqual(options, settings.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the group hashes with multiplier 31 in field order: ((order*31 + customer)*31 +
        // business)*31 + options. Reordering or adding fields changes every hash value.
        int result = order.hashCode() * 31;
        result = (customer.hashCode() + result) * 31;
        result = (business.hashCode() + result) * 31;
        return options.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringHelpers.builderOf("PrimerSettings(order=").append(order).append(", customer=").append(customer).append(", business=").append(business)
                .append(", options=").append(options).append(')').toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type exists only so that callers can write "throw
        // sneakyThrow(...)" and satisfy definite-return checks.
        throw (T) thrown;
    }

    /**
     * Static entry point that hands the shared $serializer singleton to kotlinx.serialization.
     */
    public static final class Companion {
        public Companion() {}

        public final KSerializer<PrimerSettings> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Stateless serializer singleton. Its descriptor is built once in the static initializer and
     * shared by every encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<PrimerSettings> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element order here sets indices 0 to 3. Those indices, and the seen bits 1, 2, 4
            // and 8 used below and in the int-first constructor, must stay in step with it. The
            // true flag marks each element as optional.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.PrimerSettings", INSTANCE, 4);
            generated.addElement("order", true);
            generated.addElement("customer", true);
            generated.addElement("business", true);
            generated.addElement("options", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer per element, listed in descriptor index order.
            return new KSerializer[]{Order.$serializer.INSTANCE, Customer.$serializer.INSTANCE,
                    Business.$serializer.INSTANCE, Options.$serializer.INSTANCE};
        }

        @Override
        public PrimerSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object order;
            Object business;
            Object options;
            Object customer;
            int seen;
            // In sequential mode the format supplies every element in index order, so all four are
            // decoded directly and seen is set to 15 (all present).
            if (input.decodeSequentially()) {
                order = input.decodeSerializableElement(descriptor, 0, Order.$serializer.INSTANCE, null);
                customer = input.decodeSerializableElement(descriptor, 1, Customer.$serializer.INSTANCE, null);
                business = input.decodeSerializableElement(descriptor, 2, Business.$serializer.INSTANCE, null);
                options = input.decodeSerializableElement(descriptor, 3, Options.$serializer.INSTANCE, null);
                seen = 15;
            } else {
                order = null;
                customer = null;
                business = null;
                options = null;
                seen = 0;
                int reading = 1;
                // decodeElementIndex returns -1 when the structure is finished, which ends the
                // loop. Any index other than 0 to 3 raises UnknownFieldException. Each decode gets
                // the previously read value back, and a repeated key sets an already-set bit
                // again, so the mask stays the same.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }
                                    options = input.decodeSerializableElement(descriptor, 3, Options.$serializer.INSTANCE, options);
                                    seen |= 8;
                                    continue;
                                }
                                business = input.decodeSerializableElement(descriptor, 2, Business.$serializer.INSTANCE, business);
                                seen |= 4;
                                continue;
                            }
                            customer = input.decodeSerializableElement(descriptor, 1, Customer.$serializer.INSTANCE, customer);
                            seen |= 2;
                            continue;
                        }
                        order = input.decodeSerializableElement(descriptor, 0, Order.$serializer.INSTANCE, order);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            input.endStructure(descriptor);
            // Elements that were never read are still null. The constructor replaces them with
            // defaults based on the seen mask, so these casts never leave a null group in the
            // object.
            return new PrimerSettings(seen, (Order) order, (Customer) customer, (Business) business, (Options) options);
        }

        @Override
        public void serialize(Encoder encoder, PrimerSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            int writeOrder;
            // The order group is left out only when the format does not request defaults and the
            // value equals a newly built default Order. Because the comparison is by equals, a
            // distinct but equal instance is also left out.
            if (!output.shouldEncodeElementDefault(descriptor, 0) && Intrinsics.areEqual(value.order, new Order(null, null, null, null, null, null, null, null, 255))) {
                writeOrder = 0;
            } else {
                writeOrder = 1;
            }
            if (writeOrder != 0) {
                output.encodeSerializableElement(descriptor, 0, Order.$serializer.INSTANCE, value.order);
            }
            int writeCustomer;
            if (!output.shouldEncodeElementDefault(descriptor, 1)
                    && Intrinsics.areEqual(value.customer, new Customer(null, null, null, null, null, null, null, null, null, null, 1023))) {
                writeCustomer = 0;
            } else {
                writeCustomer = 1;
            }
            if (writeCustomer != 0) {
                output.encodeSerializableElement(descriptor, 1, Customer.$serializer.INSTANCE, value.customer);
            }
            // Same rule for business, written as one expression: encode if defaults are requested
            // or the value differs from a default Business.
            if ((output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.business, new Business(null, null, null, null, null, 31)) ? 1 : 0) != 0) {
                output.encodeSerializableElement(descriptor, 2, Business.$serializer.INSTANCE, value.business);
            }
            int writeOptions;
            if (!output.shouldEncodeElementDefault(descriptor, 3)
                    && Intrinsics.areEqual(value.options, new Options(false, null, null, false, null, false, null, null, null, null, 1023))) {
                writeOptions = 0;
            } else {
                writeOptions = 1;
            }
            if (writeOptions != 0) {
                output.encodeSerializableElement(descriptor, 3, Options.$serializer.INSTANCE, value.options);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // PrimerSettings has no type parameters, so the shared empty serializer array is
            // returned.
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
