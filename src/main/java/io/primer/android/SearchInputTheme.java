/*
 * Holds the theme for a search input: a background color, a corner radius and two TextTheme values
 * for the entered text and the hint, with value equality. The public four-argument constructor
 * rejects null arguments for Kotlin callers, while the mask-taking constructor is the one
 * deserialization uses. $serializer maps the fields to elements 0 to 3 in the order
 * backgroundColor, cornerRadius, text, hintText, which differs from the field declaration order.
 * The descriptor, childSerializers, deserialize, serialize and the mask bits all rely on that
 * index order, so they must change together.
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
public final class SearchInputTheme {

    public final ColorData backgroundColor;
    public final DimensionData cornerRadius;
    /**
     * Both text fields reuse TextTheme, so one nested serializer serves elements 2 and 3.
     */
    public final TextTheme hintText;
    public final TextTheme text;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<SearchInputTheme> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Each bit of seenMask stands for one element: 1 is backgroundColor, 2 is cornerRadius, 4 is
     * text, 8 is hintText, and 15 means all four were read. For input lacking hintText the mask is
     * 7, and 7 & 15 is 7, not 15. The missing-field helper is then called with the mask, the
     * required 15 and the descriptor, and no field is assigned.
     */
    public SearchInputTheme(int seenMask, ColorData backgroundColor, DimensionData cornerRadius, TextTheme text, TextTheme hintText) {
        if (15 == (seenMask & 15)) {
            this.backgroundColor = backgroundColor;
            this.cornerRadius = cornerRadius;
            this.text = text;
            this.hintText = hintText;
            return;
        }
        CoroutineUtilsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    /**
     * Constructor for Kotlin callers: each argument is checked for null before any field is set,
     * so a null argument throws before the object exists.
     */
    public SearchInputTheme(ColorData backgroundColor, DimensionData cornerRadius, TextTheme text, TextTheme hintText) {
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(cornerRadius, "cornerRadius");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.text = text;
        this.hintText = hintText;
    }

    /**
     * Compares all four fields with Intrinsics.areEqual; any mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchInputTheme)) {
            return false;
        }
        SearchInputTheme searchInputTheme = (SearchInputTheme) obj;
        if (!Intrinsics.areEqual(this.backgroundColor, searchInputTheme.backgroundColor) || !Intrinsics.areEqual(this.cornerRadius, searchInputTheme.cornerRadius) || !Intrinsics.areEqual(this.text, searchInputTheme.text) || !Intrinsics.areEqual(this.hintText, searchInputTheme.hintText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the field hashes in element order with multiplier 31: ((backgroundColor*31 +
        // cornerRadius)*31 + text)*31 + hintText. With hashes 1, 2, 3 and 4 this gives 33, then
        // 1026, then 31810.
        return this.hintText.hashCode() + ((this.text.hashCode() + ((this.cornerRadius.hashCode() + (this.backgroundColor.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.builderOf("SearchInputTheme(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", cornerRadius=");
        builder.append(this.cornerRadius);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", hintText=");
        builder.append(this.hintText);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<SearchInputTheme> {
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
            // Order must match element indices 0 to 3; the TextTheme serializer appears twice, for
            // text and hintText.
            return new KSerializer[]{ColorData.Companion.serializer(), DimensionData.Companion.serializer(), TextTheme.$serializer.INSTANCE, TextTheme.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.SearchInputTheme", INSTANCE, 4);
            // Each element is registered as required (isOptional false), so deserialization
            // demands all four mask bits.
            serialDescriptor.addElement("backgroundColor", false);
            serialDescriptor.addElement("cornerRadius", false);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("hintText", false);
            descriptor = serialDescriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public SearchInputTheme deserialize(Decoder decoder) {
            ColorData backgroundColor;
            DimensionData cornerRadius;
            TextTheme text;
            TextTheme hintText;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // In sequential mode the format supplies all four elements in index order, so each is
            // read once with no previous value and the mask is set to 15 outright.
            if (compositeDecoder.decodeSequentially()) {
                backgroundColor = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), null);
                cornerRadius = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, DimensionData.Companion.serializer(), null);
                TextTheme.$serializer textThemeSerializer = TextTheme.$serializer.INSTANCE;
                text = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, textThemeSerializer, null);
                hintText = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, textThemeSerializer, null);
                seenMask = 15;
            } else {
                // The nulls are placeholders; the constructor rejects the result unless every
                // element was seen.
                backgroundColor = null;
                cornerRadius = null;
                text = null;
                hintText = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns the next element's index, or -1 when the
                    // structure is exhausted; any index outside 0 to 3 raises
                    // UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Passing the previous value lets the decoder merge or replace it when the
                        // same key appears twice; the bit is set either way.
                        backgroundColor = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), backgroundColor);
                        seenMask |= 1;
                    } else if (index == 1) {
                        cornerRadius = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, DimensionData.Companion.serializer(), cornerRadius);
                        seenMask |= 2;
                    } else if (index == 2) {
                        text = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, TextTheme.$serializer.INSTANCE, text);
                        seenMask |= 4;
                    } else if (index == 3) {
                        hintText = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, TextTheme.$serializer.INSTANCE, hintText);
                        seenMask |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Arguments follow element order, text before hintText, which is also the
            // constructor's parameter order.
            return new SearchInputTheme(seenMask, backgroundColor, cornerRadius, text, hintText);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SearchInputTheme searchInputTheme) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(searchInputTheme, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Writes every element unconditionally and in index order, matching what a sequential
            // decoder expects when reading back.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, ColorData.Companion.serializer(), searchInputTheme.backgroundColor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, DimensionData.Companion.serializer(), searchInputTheme.cornerRadius);
            // Fetched once and reused for both TextTheme elements.
            TextTheme.$serializer textThemeSerializer = TextTheme.$serializer.INSTANCE;
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, textThemeSerializer, searchInputTheme.text);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, textThemeSerializer, searchInputTheme.hintText);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
