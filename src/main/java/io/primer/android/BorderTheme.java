/*
 * Immutable value type for a border's default, selected and error colors plus its width, made
 * serializable with kotlinx.serialization. The nested $serializer holds a four-element descriptor
 * whose indexes 0..3 follow the field order. deserialize collects the values together with a
 * bitmask of the indexes it saw, then passes both to the mask-checking constructor, which aborts
 * unless all four bits (15) are set. serialize writes the same four indexes in order, and equals,
 * hashCode and toString cover all four fields.
 */
package io.primer.android;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class BorderTheme {

    /**
     * Sole Companion, built through the marker constructor, which ignores its argument.
     */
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

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Every argument goes through checkNotNullParameter, so a null fails at construction with the
     * parameter's name before any field is assigned.
     */
    public BorderTheme(ColorData defaultColor, ColorData selectedColor, ColorData errorColor, DimensionData width) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        Intrinsics.checkNotNullParameter(selectedColor, "selectedColor");
        Intrinsics.checkNotNullParameter(errorColor, "errorColor");
        Intrinsics.checkNotNullParameter(width, "width");
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.errorColor = errorColor;
        this.width = width;
    }

    /**
     * Used by deserialize: bit i of seenMask is set when element i was read (1 defaultColor, 2
     * selectedColor, 4 errorColor, 8 width), and no null checks run here.
     */
    public BorderTheme(int seenMask, ColorData defaultColor, ColorData selectedColor, ColorData errorColor, DimensionData width) {
        // All four fields are required.
        if (15 != (seenMask & 15)) {
            // Example: if only defaultColor and width were decoded, the mask is 1|8 = 9, and 9 &
            // 15 = 9, not 15, so the mask, the full mask 15 and the descriptor go to
            // throwMissingFieldException.
            CoroutineUtilsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            // The throw keeps execution from reaching the assignments should the helper return.
            throw null;
        }
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.errorColor = errorColor;
        this.width = width;
    }

    /**
     * Compares the four fields in declaration order with areEqual and stops at the first
     * difference; a non-BorderTheme, including null, is never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderTheme)) {
            return false;
        }
        BorderTheme borderTheme = (BorderTheme) obj;
        if (!Intrinsics.areEqual(this.defaultColor, borderTheme.defaultColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedColor, borderTheme.selectedColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorColor, borderTheme.errorColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.width, borderTheme.width);
    }

    /**
     * Folds the field hashes with multiplier 31 as ((d*31 + s)*31 + e)*31 + w. With hashes 1, 2,
     * 3, 4 this gives ((31+2)*31+3)*31+4 = 31810. Overflow wraps silently, and equal themes hash
     * alike because both methods use the same fields.
     */
    public int hashCode() {
        return this.width.hashCode() + ((this.errorColor.hashCode() + ((this.selectedColor.hashCode() + (this.defaultColor.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        return "BorderTheme(defaultColor=" + this.defaultColor + ", selectedColor=" + this.selectedColor + ", errorColor=" + this.errorColor + ", width=" + this.width + ')';
    }

    public static final class $serializer implements GeneratedSerializer<BorderTheme> {
        public static final $serializer INSTANCE;
        /**
         * Shared descriptor: the serial name plus four elements whose indexes 0..3
         * childSerializers, serialize and deserialize all rely on.
         */
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.primer.android.BorderTheme", serializer, 4);
            // The false flag marks each element as not optional, which the mask check enforces.
            serialDesc.addElement("defaultColor", false);
            serialDesc.addElement("selectedColor", false);
            serialDesc.addElement("errorColor", false);
            serialDesc.addElement("width", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        /**
         * Serializers in element index order: three ColorData, then DimensionData.
         */
        public KSerializer<?>[] childSerializers() {
            ColorData.Companion companion = ColorData.Companion;
            return new KSerializer[]{companion.serializer(), companion.serializer(), companion.serializer(), DimensionData.Companion.serializer()};
        }

        /**
         * Reads one structure into four slots and a seen mask, then hands both to the
         * mask-checking constructor.
         */
        public BorderTheme deserialize(Decoder decoder) {
            int seenMask;
            Object widthValue;
            Object selectedColorValue;
            Object errorColorValue;
            Object defaultColorValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // When decodeSequentially() is true, each element is read once in index order and the mask is set to 15
            // without tracking.
            if (input.decodeSequentially()) {
                ColorData.Companion companion = ColorData.Companion;
                defaultColorValue = input.decodeSerializableElement(serialDescriptor, 0, companion.serializer(), (Object) null);
                selectedColorValue = input.decodeSerializableElement(serialDescriptor, 1, companion.serializer(), (Object) null);
                errorColorValue = input.decodeSerializableElement(serialDescriptor, 2, companion.serializer(), (Object) null);
                widthValue = input.decodeSerializableElement(serialDescriptor, 3, DimensionData.Companion.serializer(), (Object) null);
                seenMask = 15;
            } else {
                // Slots start null and the mask at 0, so an absent element leaves its slot null
                // and its bit clear.
                selectedColorValue = null;
                errorColorValue = null;
                widthValue = null;
                defaultColorValue = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 is the decoder's end-of-structure signal and ends the loop.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The slot's current value goes in as previousValue. If an index appears
                        // twice, the later read replaces the slot and the bit simply stays set.
                        defaultColorValue = input.decodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), defaultColorValue);
                        seenMask |= 1;
                    } else if (index == 1) {
                        selectedColorValue = input.decodeSerializableElement(serialDescriptor, 1, ColorData.Companion.serializer(), selectedColorValue);
                        seenMask |= 2;
                    } else if (index == 2) {
                        errorColorValue = input.decodeSerializableElement(serialDescriptor, 2, ColorData.Companion.serializer(), errorColorValue);
                        seenMask |= 4;
                    } else if (index == 3) {
                        widthValue = input.decodeSerializableElement(serialDescriptor, 3, DimensionData.Companion.serializer(), widthValue);
                        seenMask |= 8;
                    } else {
                        // An index outside 0..3 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure closes the beginStructure call above and runs before the constructor,
            // so a missing-field failure comes only after the input structure is finished.
            input.endStructure(serialDescriptor);
            return new BorderTheme(seenMask, (ColorData) defaultColorValue, (ColorData) selectedColorValue, (ColorData) errorColorValue, (DimensionData) widthValue);
        }

        /**
         * Writes all four elements unconditionally, in the same index order that the descriptor
         * and deserialize use.
         */
        public void serialize(Encoder encoder, BorderTheme borderTheme) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(borderTheme, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(borderTheme, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            ColorData.Companion companion = ColorData.Companion;
            output.encodeSerializableElement(serialDescriptor, 0, companion.serializer(), borderTheme.defaultColor);
            output.encodeSerializableElement(serialDescriptor, 1, companion.serializer(), borderTheme.selectedColor);
            output.encodeSerializableElement(serialDescriptor, 2, companion.serializer(), borderTheme.errorColor);
            output.encodeSerializableElement(serialDescriptor, 3, DimensionData.Companion.serializer(), borderTheme.width);
            output.endStructure(serialDescriptor);
        }

        /**
         * The type has no type parameters, so the shared empty serializer array is returned.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.verifySerializer(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
