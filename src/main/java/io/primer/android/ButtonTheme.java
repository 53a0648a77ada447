/*
 * Immutable value type bundling a button's default, disabled and error colors with a TextTheme, a
 * BorderTheme and a corner radius, serializable with kotlinx.serialization. The nested
 * $serializer's six-element descriptor fixes indexes 0..5 in field order. deserialize records the
 * indexes it read in a bitmask, and the mask-checking constructor aborts unless all six bits (63)
 * are set. Nested text and border values go through TextTheme.$serializer and
 * BorderTheme.$serializer, so the border's own four-field check also applies while a button is
 * decoded. serialize writes the same six indexes in order, and equals, hashCode and toString cover
 * all six fields.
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
public final class ButtonTheme {

    /**
     * Sole Companion, built through the marker constructor, which ignores its argument.
     */
    public static final Companion Companion = new Companion(null);

    public final ColorData defaultColor;
    public final ColorData disabledColor;
    public final ColorData errorColor;
    public final TextTheme text;
    public final BorderTheme border;
    public final DimensionData cornerRadius;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the one $serializer instance created in its static block.
         */
        public final KSerializer<ButtonTheme> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * checkNotNullParameter rejects a null in any of the six arguments, naming it, before any
     * field is set.
     */
    public ButtonTheme(ColorData defaultColor, ColorData disabledColor, ColorData errorColor, TextTheme text, BorderTheme border, DimensionData cornerRadius) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        Intrinsics.checkNotNullParameter(disabledColor, "disabledColor");
        Intrinsics.checkNotNullParameter(errorColor, "errorColor");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(border, "border");
        Intrinsics.checkNotNullParameter(cornerRadius, "cornerRadius");
        this.defaultColor = defaultColor;
        this.disabledColor = disabledColor;
        this.errorColor = errorColor;
        this.text = text;
        this.border = border;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Called from deserialize with seenMask bits 1 defaultColor, 2 disabledColor, 4 errorColor, 8
     * text, 16 border and 32 cornerRadius. Once the mask passes, the values are assigned without
     * null checks.
     */
    public ButtonTheme(int seenMask, ColorData defaultColor, ColorData disabledColor, ColorData errorColor, TextTheme text, BorderTheme border, DimensionData cornerRadius) {
        // All six fields are required.
        if (63 != (seenMask & 63)) {
            // Example: if every element but border was decoded, the mask is 63 - 16 = 47, and 47 &
            // 63 = 47, not 63, so throwMissingFieldException receives the mask, 63 and the
            // descriptor.
            CoroutineUtilsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            // Stops construction even if the helper were to return.
            throw null;
        }
        this.defaultColor = defaultColor;
        this.disabledColor = disabledColor;
        this.errorColor = errorColor;
        this.text = text;
        this.border = border;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Applies areEqual to each field in declaration order and returns false at the first mismatch;
     * the text and border comparisons use those types' own equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonTheme)) {
            return false;
        }
        ButtonTheme buttonTheme = (ButtonTheme) obj;
        if (!Intrinsics.areEqual(this.defaultColor, buttonTheme.defaultColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disabledColor, buttonTheme.disabledColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorColor, buttonTheme.errorColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, buttonTheme.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.border, buttonTheme.border)) {
            return false;
        }
        return Intrinsics.areEqual(this.cornerRadius, buttonTheme.cornerRadius);
    }

    /**
     * Folds the six field hashes with 31 as ((((d*31 + s)*31 + e)*31 + t)*31 + b)*31 + c, where b
     * is itself BorderTheme's 31-fold. With every hash 1, the steps give 32, 993, 30784, 954305
     * and finally 29583456. Int overflow wraps silently.
     */
    public int hashCode() {
        return this.cornerRadius.hashCode() + ((this.border.hashCode() + ((this.text.hashCode() + ((this.errorColor.hashCode() + ((this.disabledColor.hashCode() + (this.defaultColor.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        return "ButtonTheme(defaultColor=" + this.defaultColor + ", disabledColor=" + this.disabledColor + ", errorColor=" + this.errorColor + ", text=" + this.text + ", border=" + this.border + ", cornerRadius=" + this.cornerRadius + ')';
    }

    public static final class $serializer implements GeneratedSerializer<ButtonTheme> {
        public static final $serializer INSTANCE;
        /**
         * Descriptor for the serial name and six non-optional elements; childSerializers,
         * serialize and deserialize all share its indexes.
         */
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.primer.android.ButtonTheme", serializer, 6);
            serialDesc.addElement("defaultColor", false);
            serialDesc.addElement("disabledColor", false);
            serialDesc.addElement("errorColor", false);
            serialDesc.addElement("text", false);
            serialDesc.addElement("border", false);
            serialDesc.addElement("cornerRadius", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            ColorData.Companion companion = ColorData.Companion;
            // Index order 0..5: three ColorData serializers, then TextTheme, BorderTheme and
            // DimensionData.
            return new KSerializer[]{companion.serializer(), companion.serializer(), companion.serializer(), TextTheme.$serializer.INSTANCE, BorderTheme.$serializer.INSTANCE, DimensionData.Companion.serializer()};
        }

        /**
         * Fills six slots from the input and builds the theme through the mask-checking
         * constructor.
         */
        public ButtonTheme deserialize(Decoder decoder) {
            int seenMask;
            Object cornerRadiusValue;
            Object borderValue;
            Object textValue;
            Object errorColorValue;
            Object disabledColorValue;
            Object defaultColorValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // When decodeSequentially() is true, each element is read once in index order and the mask is set to 63
            // without tracking.
            if (input.decodeSequentially()) {
                ColorData.Companion companion = ColorData.Companion;
                defaultColorValue = input.decodeSerializableElement(serialDescriptor, 0, companion.serializer(), (Object) null);
                disabledColorValue = input.decodeSerializableElement(serialDescriptor, 1, companion.serializer(), (Object) null);
                errorColorValue = input.decodeSerializableElement(serialDescriptor, 2, companion.serializer(), (Object) null);
                textValue = input.decodeSerializableElement(serialDescriptor, 3, TextTheme.$serializer.INSTANCE, (Object) null);
                borderValue = input.decodeSerializableElement(serialDescriptor, 4, BorderTheme.$serializer.INSTANCE, (Object) null);
                cornerRadiusValue = input.decodeSerializableElement(serialDescriptor, 5, DimensionData.Companion.serializer(), (Object) null);
                seenMask = 63;
            } else {
                // Every slot starts null and the mask at 0, so an element absent from the input
                // leaves its slot null and its bit unset for the constructor to catch.
                Object readDefaultColor = null;
                boolean reading = true;
                seenMask = 0;
                Object readDisabledColor = null;
                Object readErrorColor = null;
                Object readText = null;
                Object readBorder = null;
                Object readCornerRadius = null;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    // Case -1 is the end-of-structure index, and its continue re-tests the loop
                    // condition, which is now false. In the other cases, break only leaves the
                    // switch, and the loop reads the next index.
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // The slot's current value is passed as previousValue; a repeated
                            // index overwrites the slot and leaves the bit set.
                            readDefaultColor = input.decodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), readDefaultColor);
                            seenMask |= 1;
                            break;
                        case 1:
                            readDisabledColor = input.decodeSerializableElement(serialDescriptor, 1, ColorData.Companion.serializer(), readDisabledColor);
                            seenMask |= 2;
                            break;
                        case 2:
                            readErrorColor = input.decodeSerializableElement(serialDescriptor, 2, ColorData.Companion.serializer(), readErrorColor);
                            seenMask |= 4;
                            break;
                        case 3:
                            readText = input.decodeSerializableElement(serialDescriptor, 3, TextTheme.$serializer.INSTANCE, readText);
                            seenMask |= 8;
                            break;
                        case 4:
                            // Decoding the border runs BorderTheme's own deserialize, so a border
                            // missing any of its four fields fails here, before this object's mask
                            // is checked.
                            readBorder = input.decodeSerializableElement(serialDescriptor, 4, BorderTheme.$serializer.INSTANCE, readBorder);
                            seenMask |= 16;
                            break;
                        case 5:
                            readCornerRadius = input.decodeSerializableElement(serialDescriptor, 5, DimensionData.Companion.serializer(), readCornerRadius);
                            seenMask |= 32;
                            break;
                        default:
                            // Indexes beyond 5 abort the whole decode.
                            throw new UnknownFieldException(index);
                    }
                }
                // The loop slots are copied into the variables shared with the sequential branch,
                // so one constructor call serves both paths.
                cornerRadiusValue = readCornerRadius;
                borderValue = readBorder;
                textValue = readText;
                errorColorValue = readErrorColor;
                disabledColorValue = readDisabledColor;
                defaultColorValue = readDefaultColor;
            }
            // Closes the structure opened by beginStructure before the constructor checks the
            // mask.
            input.endStructure(serialDescriptor);
            return new ButtonTheme(seenMask, (ColorData) defaultColorValue, (ColorData) disabledColorValue, (ColorData) errorColorValue, (TextTheme) textValue, (BorderTheme) borderValue, (DimensionData) cornerRadiusValue);
        }

        /**
         * Emits the six elements in index order without skipping any, matching the non-optional
         * descriptor.
         */
        public void serialize(Encoder encoder, ButtonTheme buttonTheme) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(buttonTheme, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(buttonTheme, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            ColorData.Companion companion = ColorData.Companion;
            output.encodeSerializableElement(serialDescriptor, 0, companion.serializer(), buttonTheme.defaultColor);
            output.encodeSerializableElement(serialDescriptor, 1, companion.serializer(), buttonTheme.disabledColor);
            output.encodeSerializableElement(serialDescriptor, 2, companion.serializer(), buttonTheme.errorColor);
            // Nested themes are written through their $serializer instances, and BorderTheme's
            // serializer opens its own structure.
            output.encodeSerializableElement(serialDescriptor, 3, TextTheme.$serializer.INSTANCE, buttonTheme.text);
            output.encodeSerializableElement(serialDescriptor, 4, BorderTheme.$serializer.INSTANCE, buttonTheme.border);
            output.encodeSerializableElement(serialDescriptor, 5, DimensionData.Companion.serializer(), buttonTheme.cornerRadius);
            output.endStructure(serialDescriptor);
        }

        /**
         * The type has no type parameters, so the shared empty array is returned.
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
