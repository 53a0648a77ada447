package io.primer.android;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.CoroutineUtilsKt;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;

/**
 * Serializable border theme of three colors and a width, all four required.
 */
@j_2
public final class BorderTheme {

    public static final Companion Companion = new Companion(null);

    public final ColorData defaultColor;
    public final ColorData selectedColor;
    public final ColorData errorColor;
    public final DimensionData width;

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<BorderTheme> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The static Companion field passes null here; the parameter is never read.
         */
        public Companion(g_2 marker) {
        }
    }

    public BorderTheme(ColorData defaultColor, ColorData selectedColor, ColorData errorColor, DimensionData width) {
        n_2.e(defaultColor, "defaultColor");
        n_2.e(selectedColor, "selectedColor");
        n_2.e(errorColor, "errorColor");
        n_2.e(width, "width");
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.errorColor = errorColor;
        this.width = width;
    }

    /**
     * Used by deserialize. seenMask bits are defaultColor 1, selectedColor 2, errorColor 4 and
     * width 8, so all four give 15.
     */
    public BorderTheme(int seenMask, ColorData defaultColor, ColorData selectedColor, ColorData errorColor, DimensionData width) {
        // All four fields are required.
        if (15 != (seenMask & 15)) {
            // Example: with width missing the mask is 7, and 15 & 7 = 7, so this branch runs.
            CoroutineUtilsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            // If the call above returns, throw null raises a NullPointerException, so no object is
            // built with a field missing.
            throw null;
        }
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.errorColor = errorColor;
        this.width = width;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderTheme)) {
            return false;
        }
        BorderTheme borderTheme = (BorderTheme) obj;
        if (!n_2.a(this.defaultColor, borderTheme.defaultColor)) {
            return false;
        }
        if (!n_2.a(this.selectedColor, borderTheme.selectedColor)) {
            return false;
        }
        if (!n_2.a(this.errorColor, borderTheme.errorColor)) {
            return false;
        }
        return n_2.a(this.width, borderTheme.width);
    }

    public int hashCode() {
        // A 31-multiplier fold in field order: ((defaultColor*31 + selectedColor)*31 +
        // errorColor)*31 + width. It dereferences every field, so a null field throws here.
        return this.width.hashCode() + ((this.errorColor.hashCode() + ((this.selectedColor.hashCode() + (this.defaultColor.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        return "BorderTheme(defaultColor=" + this.defaultColor + ", selectedColor=" + this.selectedColor + ", errorColor=" + this.errorColor + ", width=" + this.width + ')';
    }

    public static final class $serializer implements o.c.r.y<BorderTheme> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 4 is the element count. The order of the names below fixes indices 0–3 used by
            // deserialize and serialize.
            c1 serialDesc = new c1("io.primer.android.BorderTheme", serializer, 4);
            serialDesc.k("defaultColor", false);
            serialDesc.k("selectedColor", false);
            serialDesc.k("errorColor", false);
            serialDesc.k("width", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        /**
         * Order must match the descriptor indices: three ColorData serializers, then
         * DimensionData.
         */
        public KSerializer<?>[] childSerializers() {
            ColorData.Companion companion = ColorData.Companion;
            return new KSerializer[]{companion.serializer(), companion.serializer(), companion.serializer(), DimensionData.Companion.serializer()};
        }

        public BorderTheme deserialize(Decoder decoder) {
            int seenMask;
            Object widthValue;
            Object selectedColorValue;
            Object errorColorValue;
            Object defaultColorValue;
            n_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            c input = decoder.c(serialDescriptor);
            // When y() is true, each element is read once in index order and the mask is set to 15
            // without tracking.
            if (input.y()) {
                ColorData.Companion companion = ColorData.Companion;
                defaultColorValue = input.m(serialDescriptor, 0, companion.serializer(), (Object) null);
                selectedColorValue = input.m(serialDescriptor, 1, companion.serializer(), (Object) null);
                errorColorValue = input.m(serialDescriptor, 2, companion.serializer(), (Object) null);
                widthValue = input.m(serialDescriptor, 3, DimensionData.Companion.serializer(), (Object) null);
                seenMask = 15;
            } else {
                selectedColorValue = null;
                errorColorValue = null;
                widthValue = null;
                defaultColorValue = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // Elements may come in any order; -1 ends the loop and any other index not
                    // listed throws.
                    int index = input.x(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated key passes the earlier value back in, and OR-ing the same bit
                        // again changes nothing.
                        defaultColorValue = input.m(serialDescriptor, 0, ColorData.Companion.serializer(), defaultColorValue);
                        seenMask |= 1;
                    } else if (index == 1) {
                        selectedColorValue = input.m(serialDescriptor, 1, ColorData.Companion.serializer(), selectedColorValue);
                        seenMask |= 2;
                    } else if (index == 2) {
                        errorColorValue = input.m(serialDescriptor, 2, ColorData.Companion.serializer(), errorColorValue);
                        seenMask |= 4;
                    } else if (index == 3) {
                        widthValue = input.m(serialDescriptor, 3, DimensionData.Companion.serializer(), widthValue);
                        seenMask |= 8;
                    } else {
                        throw new o_2(index);
                    }
                }
            }
            // Runs on both paths after all elements are read and before the mask is checked in the
            // constructor.
            input.b(serialDescriptor);
            return new BorderTheme(seenMask, (ColorData) defaultColorValue, (ColorData) selectedColorValue, (ColorData) errorColorValue, (DimensionData) widthValue);
        }

        public void serialize(Encoder encoder, BorderTheme borderTheme) {
            n_2.e(encoder, "encoder");
            n_2.e(borderTheme, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            d output = encoder.c(serialDescriptor);
            n_2.e(borderTheme, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            ColorData.Companion companion = ColorData.Companion;
            // Writes all four elements in descriptor index order.
            output.y(serialDescriptor, 0, companion.serializer(), borderTheme.defaultColor);
            output.y(serialDescriptor, 1, companion.serializer(), borderTheme.selectedColor);
            output.y(serialDescriptor, 2, companion.serializer(), borderTheme.errorColor);
            output.y(serialDescriptor, 3, DimensionData.Companion.serializer(), borderTheme.width);
            output.b(serialDescriptor);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.verifySerializer(this);
            return d1.a;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
