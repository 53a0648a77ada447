/*
 * Represents one order line: an item id, description, unit amount and quantity, plus an optional
 * name and discount. It converts to and from kotlinx.serialization formats. The nested $serializer
 * reads elements in any order and sets one bit in a mask for each element it sees. It hands that
 * mask to the mask constructor, which demands the four required fields and fills defaults for the
 * two optional ones. Encoding leaves out the optional fields when they hold their defaults, and
 * the unit amount travels under the serial name amount.
 */
package io.primer.android.model;

import common.util.text.helpers.StringHelpers;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OrderItem {

    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String itemId;
    public final String description;
    /**
     * Serialized under the element name amount, so external data must use that key rather than
     * unitAmount.
     */
    public final int unitAmount;
    public final int quantity;
    public final int discountAmount;

    /**
     * Element indices 0 to 5 map to name, itemId, description, amount, quantity and
     * discountAmount. The descriptor, childSerializers, deserialize and serialize all rely on that
     * order.
     */
    public static final class $serializer implements GeneratedSerializer<OrderItem> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.model.OrderItem", INSTANCE, 6);
            // true marks name as optional. discountAmount at index 5 is the only other optional
            // element; the remaining four are required.
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("itemId", false);
            generatedDescriptor.addElement("description", false);
            generatedDescriptor.addElement("amount", false);
            generatedDescriptor.addElement("quantity", false);
            generatedDescriptor.addElement("discountAmount", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Only name is wrapped as nullable, since it is the one field that may hold null.
            return new KSerializer[]{
                    CoroutineUtilsKt.nullable(stringSerializer),
                    stringSerializer,
                    stringSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
            };
        }

        @Override
        public OrderItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            // Locals start at null or 0, so fields absent from the input reach the constructor
            // with those values. There the mask decides whether each value is kept or replaced by
            // a default.
            String itemId = null;
            Object name = null;
            int seen = 0;
            int unitAmount = 0;
            int quantity = 0;
            int discountAmount = 0;
            String description = null;
            if (input.decodeSequentially()) {
                // Sequential decoding: all fields arrive in order
                name = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                itemId = input.decodeStringElement(desc, 1);
                description = input.decodeStringElement(desc, 2);
                unitAmount = input.decodeIntElement(desc, 3);
                quantity = input.decodeIntElement(desc, 4);
                discountAmount = input.decodeIntElement(desc, 5);
                // 63 sets all six bits, because the sequential path reads every element, including
                // the optional ones.
                seen = 63;
            } else {
                boolean reading = true;
                while (reading) {
                    int x = input.decodeElementIndex(desc);
                    // Each case sets the bit for its index: 1, 2, 4, 8, 16 and 32 for indices 0
                    // through 5. -1 ends the loop, and any other index throws
                    // UnknownFieldException rather than being skipped.
                    switch (x) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            seen |= 1;
                            // An explicit null for name still sets bit 1, so the constructor keeps
                            // the null as given.
                            name = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, name);
                            break;
                        case 1:
                            itemId = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            description = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            unitAmount = input.decodeIntElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            quantity = input.decodeIntElement(desc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            discountAmount = input.decodeIntElement(desc, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(x);
                    }
                }
            }
            input.endStructure(desc);
            // Example: input with only itemId, description, amount and quantity yields seen 2 + 4
            // + 8 + 16 = 30. That passes the required check and leaves name null and
            // discountAmount 0.
            return new OrderItem(seen, (String) name, itemId, description, unitAmount, quantity, discountAmount);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, OrderItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Optional fields are written only when set or when the format wants defaults
            if (output.shouldEncodeElementDefault(desc, 0) || value.name != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.name);
            }
            output.encodeStringElement(desc, 1, value.itemId);
            output.encodeStringElement(desc, 2, value.description);
            output.encodeIntElement(desc, 3, value.unitAmount);
            output.encodeIntElement(desc, 4, value.quantity);
            // 0 is the value the mask constructor uses when discountAmount is absent, so leaving
            // it out still decodes to an equal item.
            if (output.shouldEncodeElementDefault(desc, 5) || value.discountAmount != 0) {
                output.encodeIntElement(desc, 5, value.discountAmount);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer<OrderItem> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderItem)) {
            return false;
        }
        OrderItem orderItem = (OrderItem) other;
        // Compares all six fields in turn. Strings go through Intrinsics.areEqual, so two null
        // names count as equal.
        if (!Intrinsics.areEqual(this.name, orderItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, orderItem.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, orderItem.description)) {
            return false;
        }
        if (this.unitAmount != orderItem.unitAmount) {
            return false;
        }
        if (this.quantity != orderItem.quantity) {
            return false;
        }
        if (this.discountAmount != orderItem.discountAmount) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null name contributes 0. Each further field is added after multiplying the running
        // value by 31, with the two strings folded in by addHashCode.
        String str = this.name;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return ((((StringHelpers.addHashCode(this.description, StringHelpers.addHashCode(this.itemId, i * 31, 31),
                31) + this.unitAmount) * 31) + this.quantity) * 31) + this.discountAmount;
    }

    @Override // java.lang.Object
    public String toString() {
        // The output uses the property name unitAmount, not the serial name amount.
        StringBuilder builder = StringHelpers.builderOf("OrderItem(name=");
        builder.append((Object) this.name);
        builder.append(", itemId=");
        builder.append(this.itemId);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", unitAmount=");
        builder.append(this.unitAmount);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", discountAmount=");
        return StringHelpers.appendAndFinish(builder, this.discountAmount, ')');
    }

    /**
     * Mask constructor used by deserialize; its bit values follow the element indices listed on
     * $serializer.
     */
    public OrderItem(int seen, String name, String itemId, String description, int unitAmount, int quantity, int discountAmount) {
        // 30 is 2 + 4 + 8 + 16, the bits of itemId, description, amount and quantity. Example:
        // with quantity missing, seen is at most 47, and 47 & 30 is 14, so the helper is called
        // with the mask and 30.
        if (30 != (seen & 30)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 30, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing null then raises a
            // NullPointerException.
            throw null;
        }
        // Without bit 1 the passed name is ignored and null is stored. Likewise, discountAmount
        // falls back to 0 when bit 32 is missing.
        if ((seen & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.itemId = itemId;
        this.description = description;
        this.unitAmount = unitAmount;
        this.quantity = quantity;
        if ((seen & 32) == 0) {
            this.discountAmount = 0;
        } else {
            this.discountAmount = discountAmount;
        }
    }
}
