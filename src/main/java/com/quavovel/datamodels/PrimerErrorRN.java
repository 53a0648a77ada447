/*
 * Holds an error as three optional strings (an id, a description and a recovery suggestion) and
 * converts it to and from any kotlinx.serialization format through the nested $serializer
 * singleton. Deserializing collects the decoded strings and a bitmask of which elements appeared,
 * then hands both to the mask-taking constructor, which sets each absent field to null.
 * Serializing leaves out null fields unless the format asks for defaults. Element indexes 0, 1 and
 * 2 line up with mask bits 1, 2 and 4 in the descriptor, both constructors, deserialize, serialize
 * and childSerializers, so adding or reordering a field means changing all of them together.
 * Equality, hashing and toString cover all three fields.
 */
package com.quavovel.datamodels;

import common.util.text.helpers.StringHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PrimerErrorRN {
    /**
     * All three fields may be null, and null is also the default for each; nothing in this class
     * checks their contents.
     */
    public final String errorDescription;
    public final String errorId;
    public final String recoverySuggestion;

    /**
     * Used by deserialize: bit 1 of seenMask marks errorId as present, bit 2 errorDescription and
     * bit 4 recoverySuggestion. A clear bit stores null whatever argument was passed, so seenMask
     * 5 with three strings keeps errorId and recoverySuggestion and drops the description.
     */
    public PrimerErrorRN(int seenMask, String errorId, String errorDescription, String recoverySuggestion) {
        // no field is required
        if ((seenMask & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenMask & 1) == 0) {
            this.errorId = null;
        } else {
            this.errorId = errorId;
        }
        if ((seenMask & 2) == 0) {
            this.errorDescription = null;
        } else {
            this.errorDescription = errorDescription;
        }
        if ((seenMask & 4) == 0) {
            this.recoverySuggestion = null;
        } else {
            this.recoverySuggestion = recoverySuggestion;
        }
    }

    /**
     * A set bit in defaultsMask discards the matching argument and stores null, so defaultsMask 2
     * keeps errorId and recoverySuggestion and nulls only the description.
     */
    public PrimerErrorRN(String errorId, String errorDescription, String recoverySuggestion, int defaultsMask) {
        String id = (defaultsMask & 1) != 0 ? null : errorId;
        String description = (defaultsMask & 2) != 0 ? null : errorDescription;
        int suggestionDefault = defaultsMask & 4;
        this.errorId = id;
        this.errorDescription = description;
        this.recoverySuggestion = suggestionDefault != 0 ? null : recoverySuggestion;
    }

    public PrimerErrorRN() {
        // Mask 7 sets all three bits, so every field ends up null.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimerErrorRN)) {
            return false;
        }
        PrimerErrorRN primerErrorRN = (PrimerErrorRN) other;
        // Intrinsics.areEqual treats two nulls as equal, so two all-null errors compare equal,
        // which matches hashCode giving both of them 0.
        if (!Intrinsics.areEqual(this.errorId, primerErrorRN.errorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorDescription, primerErrorRN.errorDescription)) {
            return false;
        }
        return Intrinsics.areEqual(this.recoverySuggestion, primerErrorRN.recoverySuggestion);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as (id*31 + description)*31 + suggestion, with null counted as
        // 0. An error with only recoverySuggestion set therefore hashes to that string's hashCode,
        // and int overflow just wraps.
        String id = this.errorId;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String description = this.errorDescription;
        int combined = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        String suggestion = this.recoverySuggestion;
        return combined + (suggestion != null ? suggestion.hashCode() : 0);
    }

    @Override
    public String toString() {
        // errorId and errorDescription go through the Object overload, so a null prints as null.
        // The final value and the closing parenthesis are handed to StringHelpers.appendAndFinish,
        // whose result is returned.
        StringBuilder builder = StringHelpers.builderOf("PrimerErrorRN(errorId=");
        builder.append((Object) this.errorId);
        builder.append(", errorDescription=");
        builder.append((Object) this.errorDescription);
        builder.append(", recoverySuggestion=");
        return StringHelpers.appendAndFinish(builder, this.recoverySuggestion, ')');
    }

    /**
     * Singleton used by kotlinx.serialization for this class; Companion.serializer returns it.
     */
    public static final class $serializer implements GeneratedSerializer<PrimerErrorRN> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares three elements, and each addElement passes true to mark the element
            // optional, so a missing key in input is accepted and becomes null rather than
            // failing. Their order fixes the indexes 0 to 2 used in every method below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.quavovel.datamodels.PrimerErrorRN", serializer, 3);
            serialDescriptor.addElement("errorId", true);
            serialDescriptor.addElement("errorDescription", true);
            serialDescriptor.addElement("recoverySuggestion", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public PrimerErrorRN deserialize(Decoder decoder) {
            String description;
            String suggestion;
            String id;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String idValue = null;
            // When the format reports sequential decoding, all three elements are read in index
            // order and the mask is set to 7, so the constructor keeps every decoded value.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                String decodedId = (String) input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                description = (String) input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                suggestion = (String) input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                id = decodedId;
                seen = 7;
            } else {
                String descriptionValue = null;
                String suggestionValue = null;
                int seenFlags = 0;
                boolean reading = true;
                // Otherwise keys can arrive in any order. decodeElementIndex returns -1 once the
                // structure is done, and each index read sets its mask bit, so input with only
                // errorDescription ends with seenFlags 2.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The value decoded so far is passed as the previous value, so a key
                        // repeated in the input is decoded again with it.
                        idValue = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, idValue);
                        seenFlags |= 1;
                    } else if (index == 1) {
                        descriptionValue = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, descriptionValue);
                        seenFlags |= 2;
                    } else if (index == 2) {
                        suggestionValue = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, suggestionValue);
                        seenFlags |= 4;
                    } else {
                        // An index outside 0..2 fails the whole decode instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                seen = seenFlags;
                id = idValue;
                description = descriptionValue;
                suggestion = suggestionValue;
            }
            // endStructure is called after the last element is read and before the object is built
            // from the collected mask and values.
            input.endStructure(descriptor);
            return new PrimerErrorRN(seen, id, description, suggestion);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PrimerErrorRN value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // A null field is written only if the format asks for defaults; otherwise it is left
            // out, and on decoding its clear bit brings it back as null. A non-null value is
            // always written. The same rule holds for the next two elements.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.errorId != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.errorId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.errorDescription != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.errorDescription);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.recoverySuggestion != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.recoverySuggestion);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in descriptor order, matching the
            // nullable reads and writes above.
            return new KSerializer[]{CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer)};
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared instance created once in $serializer's static block.
         */
        public final KSerializer<PrimerErrorRN> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
