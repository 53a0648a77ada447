/*
 * Pairs a default color with a font size as an immutable, value-compared text theme, and serves as
 * a nested element of SearchInputTheme. Kotlin callers use the null-checking two-argument
 * constructor. $serializer reads elements defaultColor (index 0) and fontsize (index 1), records
 * them in a two-bit mask and passes it to the checking constructor. It writes both back in the
 * same order. Indices, mask bits, descriptor and childSerializers have to stay aligned when a
 * field is added or renamed.
 */
package io.primer.android;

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

import app.checkout.CoroutineUtilsKt;

@Serializable
public final class TextTheme {

    public final ColorData defaultColor;
    /**
     * Its serialized element name is "fontsize", set in the descriptor below, not taken from this
     * field at run time.
     */
    public final DimensionData fontsize;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<TextTheme> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 1 marks defaultColor and bit 2 marks fontsize; 3 means both. Input holding only
     * defaultColor yields mask 1, and 1 & 3 = 1, so the missing-field helper runs with required
     * mask 3 and neither field is set.
     */
    public TextTheme(int seenMask, ColorData defaultColor, DimensionData fontsize) {
        if (3 == (seenMask & 3)) {
            this.defaultColor = defaultColor;
            this.fontsize = fontsize;
            return;
        }
        CoroutineUtilsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    public TextTheme(ColorData defaultColor, DimensionData fontsize) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        Intrinsics.checkNotNullParameter(fontsize, "fontsize");
        this.defaultColor = defaultColor;
        this.fontsize = fontsize;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextTheme)) {
            return false;
        }
        TextTheme textTheme = (TextTheme) obj;
        // Both fields must match under Intrinsics.areEqual for two themes to be equal, consistent
        // with hashCode using the same two fields.
        if (!Intrinsics.areEqual(this.defaultColor, textTheme.defaultColor) || !Intrinsics.areEqual(this.fontsize, textTheme.fontsize)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes defaultColor.hashCode() * 31 + fontsize.hashCode(); with hashes 7 and 5 that is
        // 217 + 5 = 222.
        return this.fontsize.hashCode() + (this.defaultColor.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.builderOf("TextTheme(defaultColor=");
        builder.append(this.defaultColor);
        builder.append(", fontsize=");
        builder.append(this.fontsize);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<TextTheme> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.checkGeneratedSerializer(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Index order: ColorData for element 0, DimensionData for element 1.
            return new KSerializer[]{ColorData.Companion.serializer(), DimensionData.Companion.serializer()};
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.TextTheme", INSTANCE, 2);
            // Both elements are registered as required, and the mask check in the constructor
            // enforces this.
            serialDescriptor.addElement("defaultColor", false);
            serialDescriptor.addElement("fontsize", false);
            descriptor = serialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public TextTheme deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // defaultColor starts as null for both branches; fontsize is instead assigned in each
            // branch.
            ColorData defaultColor = null;
            DimensionData fontsize;
            int seenMask = 0;
            // Sequential formats deliver both elements in order, so both are read directly and the
            // mask becomes 3 without a loop.
            if (compositeDecoder.decodeSequentially()) {
                defaultColor = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), null);
                fontsize = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, DimensionData.Companion.serializer(), null);
                seenMask = 3;
            } else {
                fontsize = null;
                boolean reading = true;
                while (reading) {
                    // Reads until -1. Keys may come in any order, and an index other than 0 or 1
                    // raises UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The earlier value is handed in so the decoder can merge or replace a
                        // repeated key.
                        defaultColor = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), defaultColor);
                        seenMask |= 1;
                    } else if (index == 1) {
                        fontsize = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, DimensionData.Companion.serializer(), fontsize);
                        seenMask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A missing element surfaces here, after endStructure, through the mask check.
            return new TextTheme(seenMask, defaultColor, fontsize);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, TextTheme textTheme) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(textTheme, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Both elements are always written, in index order, so a sequential reader gets them
            // as it expects.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), textTheme.defaultColor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, DimensionData.Companion.serializer(), textTheme.fontsize);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
