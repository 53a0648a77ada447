/*
 * Holds an order's eight optional fields and converts it to and from kotlinx.serialization
 * formats. The $serializer's descriptor fixes an index order for the elements. elementSerializers,
 * the values arrays in deserialize and serialize, and the constructor parameters all follow that
 * order, so reordering one means reordering all. Decoding records which indices arrived in a seen
 * bitmask. The seen constructor inverts that mask into the defaults mask of the bitmask
 * constructor, which passes the values on to the plain constructor. getAmount picks the amount to
 * charge from the two amount fields.
 */
package io.primer.android.model.dto;

import java.util.List;

import app.checkout.CoroutineUtilsKt;

import common.util.text.helpers.StringHelpers;

import io.primer.android.model.OrderItem;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The order the checkout pays for: amounts in minor units of currencyCode. Every field is optional
 * and defaults to null.
 */
@Serializable
public final class Order {
    /**
     * Callers reach the shared $serializer instance through serializer() on this object.
     */
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String currencyCode;
    public final Integer amount;
    /**
     * When set, getAmount returns this value instead of amount.
     */
    public final Integer totalOrderAmount;
    public final CountryCode countryCode;
    public final List<OrderItem> items;
    public final Integer shippingAmount;
    public final Integer discountAmount;

    /**
     * Stores the arguments as given, nulls included; both other constructors end here.
     */
    public Order(String id, String currencyCode, Integer amount, Integer totalOrderAmount, CountryCode countryCode,
            List<OrderItem> items, Integer shippingAmount, Integer discountAmount) {
        this.id = id;
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.totalOrderAmount = totalOrderAmount;
        this.countryCode = countryCode;
        this.items = items;
        this.shippingAmount = shippingAmount;
        this.discountAmount = discountAmount;
    }

    // Each set bit of defaults (bit 1 for id up to bit 128 for discountAmount) replaces the
    // matching argument with its default, null.
    public Order(String id, String currencyCode, Integer amount, Integer totalOrderAmount, CountryCode countryCode,
            List<OrderItem> items, Integer shippingAmount, Integer discountAmount, int defaults) {
        // Example: defaults 5 has bits 1 and 4 set, so id and amount become null and the other six
        // arguments pass through unchanged; bits above 128 are ignored.
        this((defaults & 1) != 0 ? null : id,
                (defaults & 2) != 0 ? null : currencyCode,
                (defaults & 4) != 0 ? null : amount,
                (defaults & 8) != 0 ? null : totalOrderAmount,
                (defaults & 16) != 0 ? null : countryCode,
                (defaults & 32) != 0 ? null : items,
                (defaults & 64) != 0 ? null : shippingAmount,
                (defaults & 128) != 0 ? null : discountAmount);
    }

    // Used by the serializer: a clear bit of seen means the element was absent, so it is null.
    public Order(int seen, String id, String currencyCode, Integer amount, Integer totalOrderAmount,
            CountryCode countryCode, List<OrderItem> items, Integer shippingAmount, Integer discountAmount) {
        // Inverting turns each element that was not decoded into a set default bit. With seen 5
        // (id and amount decoded), only those two keep their values; seen 255 keeps all eight.
        // Elements that were not decoded are already null in the array deserialize passes in, so
        // the result is the same either way.
        this(id, currencyCode, amount, totalOrderAmount, countryCode, items, shippingAmount, discountAmount, ~seen);
    }

    /**
     * The amount to charge in minor units: totalOrderAmount when set, else amount, else 0.
     */
    public final int getAmount() {
        // Example: totalOrderAmount 1200 and amount 1000 return 1200; totalOrderAmount null and
        // amount 1000 return 1000; both null return 0, the same as an explicit zero.
        if (totalOrderAmount != null) {
            return totalOrderAmount;
        }
        return amount == null ? 0 : amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Order)) {
            return false;
        }
        Order order = (Order) other;
        // Compares the same eight fields that hashCode reads; countryCode is compared with ==, the
        // others with null-tolerant equality.
        return Intrinsics.areEqual(id, order.id) && Intrinsics.areEqual(currencyCode, order.currencyCode)
                && Intrinsics.areEqual(amount, order.amount) && Intrinsics.areEqual(totalOrderAmount, order.totalOrderAmount)
                && countryCode == order.countryCode && Intrinsics.areEqual(items, order.items)
                && Intrinsics.areEqual(shippingAmount, order.shippingAmount)
                && Intrinsics.areEqual(discountAmount, order.discountAmount);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order and adds the last one directly, so a change to the
        // field set must be made here and in equals alike.
        int result = StringHelpers.addHashCode(id, 0, 31);
        result = StringHelpers.addHashCode(currencyCode, result, 31);
        result = StringHelpers.addHashCode(amount, result, 31);
        result = StringHelpers.addHashCode(totalOrderAmount, result, 31);
        result = StringHelpers.addHashCode(countryCode, result, 31);
        result = StringHelpers.addHashCode(items, result, 31);
        result = StringHelpers.addHashCode(shippingAmount, result, 31);
        return result + (discountAmount == null ? 0 : discountAmount.hashCode());
    }

    @Override
    public String toString() {
        return "Order(id=" + id + ", currencyCode=" + currencyCode + ", amount=" + amount + ", totalOrderAmount="
                + totalOrderAmount + ", countryCode=" + countryCode + ", items=" + items + ", shippingAmount="
                + shippingAmount + ", discountAmount=" + discountAmount + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Order> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Order> {
        /**
         * INSTANCE is declared above the static block, so it already exists when the block hands
         * it to the descriptor; moving it below the block would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Index i has seen bit 1 << i; every element is optional.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.Order", INSTANCE, 8);
            // The order of these calls fixes the indices used by elementSerializers, the values
            // arrays and the seen bits.
            generated.addElement("id", true);
            generated.addElement("currencyCode", true);
            generated.addElement("amount", true);
            generated.addElement("totalOrderAmount", true);
            generated.addElement("countryCode", true);
            generated.addElement("items", true);
            generated.addElement("shippingAmount", true);
            generated.addElement("discountAmount", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        /**
         * Builds a new array on every call, so callers may overwrite its entries. deserialize and
         * serialize use these serializers directly, and the nullable element calls handle null
         * values.
         */
        private static KSerializer<?>[] elementSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, CountryCode.$serializer.INSTANCE,
                    new ArrayListSerializer<>(OrderItem.$serializer.INSTANCE), IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = elementSerializers();
            for (int i = 0; i < serializers.length; i++) {
                // Wraps each entry in place with CoroutineUtilsKt.nullable; the array is fresh, so
                // changing it affects no other caller.
                serializers[i] = CoroutineUtilsKt.nullable((KSerializer<Object>) serializers[i]);
            }
            return serializers;
        }

        @Override
        public Order deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<?>[] serializers = elementSerializers();
            Object[] values = new Object[8];
            int seen = 0;
            // When the format reports sequential decoding, all eight elements are read in index
            // order with no index lookups, so every seen bit is set.
            if (input.decodeSequentially()) {
                for (int i = 0; i < 8; i++) {
                    values[i] = input.decodeNullableSerializableElement(desc, i, (KSerializer<Object>) serializers[i], null);
                }
                seen = 255;
            } else {
                while (true) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    // An index below zero other than DECODE_DONE, such as the unknown-name code,
                    // or an index of 8 or more has no element here and throws
                    // UnknownFieldException.
                    if (index < 0 || index >= 8) {
                        throw new UnknownFieldException(index);
                    }
                    // The stored value is passed in as the previous one, so an element repeated in
                    // the input is decoded with the earlier value available, and the result
                    // replaces it.
                    values[index] = input.decodeNullableSerializableElement(desc, index, (KSerializer<Object>) serializers[index], values[index]);
                    seen |= 1 << index;
                }
            }
            // Runs only after every element is read; an exception above skips it.
            input.endStructure(desc);
            // The casts follow the element indices 0 to 7.
            return new Order(seen, (String) values[0], (String) values[1], (Integer) values[2], (Integer) values[3],
                    (CountryCode) values[4], (List<OrderItem>) values[5], (Integer) values[6], (Integer) values[7]);
        }

        @Override
        public void serialize(Encoder encoder, Order value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            KSerializer<?>[] serializers = elementSerializers();
            Object[] values = {value.id, value.currencyCode, value.amount, value.totalOrderAmount, value.countryCode,
                    value.items, value.shippingAmount, value.discountAmount};
            // A null element is the default, so it is written only when the format asks for defaults.
            for (int i = 0; i < 8; i++) {
                // Example: when the format does not ask for defaults, an order with only
                // currencyCode set writes a single element, index 1.
                if (output.shouldEncodeElementDefault(desc, i) || values[i] != null) {
                    output.encodeNullableSerializableElement(desc, i, (KSerializer<Object>) serializers[i], values[i]);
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
