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
import o.c.r.h0;
import o.c.r.p1;

/**
 * Line item with integer amounts. name and discountAmount are optional, and the other four fields
 * are required.
 */
@j_2
public final class OrderItem {

    public static final Companion Companion = new Companion(null);
    public final String name;
    public final String itemId;
    public final String description;
    public final int unitAmount;
    public final int quantity;
    public final int discountAmount;

    public static final class $serializer implements o.c.r.y<OrderItem> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            c1 generatedDescriptor = new c1("io.primer.android.model.OrderItem", INSTANCE, 6);
            // true on name and discountAmount marks them optional. They are exactly bits 1 and 32,
            // which the required mask 30 leaves out.
            generatedDescriptor.k("name", true);
            generatedDescriptor.k("itemId", false);
            generatedDescriptor.k("description", false);
            // The JSON key is "amount", not the Java field name unitAmount. Renaming the key here
            // changes what is read and written.
            generatedDescriptor.k("amount", false);
            generatedDescriptor.k("quantity", false);
            generatedDescriptor.k("discountAmount", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            p1 stringSerializer = p1.a;
            h0 intSerializer = h0.a;
            return new KSerializer[]{
                    y.U0(stringSerializer),
                    stringSerializer,
                    stringSerializer,
                    intSerializer,
                    intSerializer,
                    intSerializer,
            };
        }

        @Override
        public OrderItem deserialize(Decoder decoder) {
            n_2.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            c input = decoder.c(desc);

            String itemId = null;
            Object name = null;
            // Bits 1, 2, 4, 8, 16 and 32 track fields 0 to 5, so 63 means all six were read.
            int seen = 0;
            int unitAmount = 0;
            int quantity = 0;
            int discountAmount = 0;
            String description = null;
            if (input.y()) {
                // Sequential decoding: all fields arrive in order
                name = input.v(desc, 0, p1.a, null);
                itemId = input.t(desc, 1);
                description = input.t(desc, 2);
                unitAmount = input.k(desc, 3);
                quantity = input.k(desc, 4);
                discountAmount = input.k(desc, 5);
                seen = 63;
            } else {
                boolean reading = true;
                while (reading) {
                    int x = input.x(desc);
                    switch (x) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            seen |= 1;
                            name = input.v(desc, 0, p1.a, name);
                            break;
                        case 1:
                            itemId = input.t(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            description = input.t(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            unitAmount = input.k(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            quantity = input.k(desc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            discountAmount = input.k(desc, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new o_2(x);
                    }
                }
            }
            input.b(desc);
            return new OrderItem(seen, (String) name, itemId, description, unitAmount, quantity, discountAmount);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, OrderItem value) {
            n_2.e(encoder, "encoder");
            n_2.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            d output = encoder.c(desc);
            n_2.e(value, "self");
            n_2.e(output, "output");
            n_2.e(desc, "serialDesc");
            // Optional fields are written only when set or when the format wants defaults
            if (output.v(desc, 0) || value.name != null) {
                output.l(desc, 0, p1.a, value.name);
            }
            output.s(desc, 1, value.itemId);
            output.s(desc, 2, value.description);
            output.q(desc, 3, value.unitAmount);
            output.q(desc, 4, value.quantity);
            // A zero discount is omitted just like an unset one. Decoding restores 0 for an absent
            // key, so the value round-trips.
            if (output.v(desc, 5) || value.discountAmount != 0) {
                output.q(desc, 5, value.discountAmount);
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

        public final KSerializer<OrderItem> serializer() {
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
        if (!(other instanceof OrderItem)) {
            return false;
        }
        OrderItem orderItem = (OrderItem) other;
        if (!n_2.a(this.name, orderItem.name)) {
            return false;
        }
        if (!n_2.a(this.itemId, orderItem.itemId)) {
            return false;
        }
        if (!n_2.a(this.description, orderItem.description)) {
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
        // A null name contributes 0 instead of being dereferenced.
        String str = this.name;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // Folds the remaining fields in declaration order with multiplier 31, adding the int
        // fields directly.
        return ((((a.v(this.description, a.v(this.itemId, i * 31, 31),
                31) + this.unitAmount) * 31) + this.quantity) * 31) + this.discountAmount;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = a.H0("OrderItem(name=");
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
        return a.p0(builder, this.discountAmount, ')');
    }

    public OrderItem(int seen, String name, String itemId, String description, int unitAmount, int quantity, int discountAmount) {
        // 30 = 2+4+8+16, which requires itemId, description, amount and quantity. For example,
        // seen 31 passes, but seen 29 (no itemId) gives 28 and fails.
        if (30 != (seen & 30)) {
            y.y2(seen, 30, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // An absent name becomes null and an absent discount becomes 0, whatever the caller passed
        // for those slots.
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
