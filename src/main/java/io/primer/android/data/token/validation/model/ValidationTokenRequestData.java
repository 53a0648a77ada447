/*
 * Holds a single client token string as a request payload and converts it to and from a
 * kotlinx.serialization structure. The nested $serializer describes one required element,
 * clientToken, writes it with encodeStringElement, and reads it back either in one sequential call
 * or through an index loop that records the fields it has seen in a bit mask. Deserialization ends
 * in the masked constructor, which keeps the value only when bit 0 is set. Companion.serializer()
 * returns the single $serializer instance.
 */
package io.primer.android.data.token.validation.model;

import common.util.text.helpers.StringHelpers;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class ValidationTokenRequestData {
    public static final Companion Companion = new Companion(null);
    public final String clientToken;

    public ValidationTokenRequestData(String clientToken) {
        // Rejects a null token up front, so equals, hashCode and toString can use the field
        // without their own null checks.
        Intrinsics.checkNotNullParameter(clientToken, "clientToken");
        this.clientToken = clientToken;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationTokenRequestData)) {
            return false;
        }
        // Equality rests on the token string alone, so two requests with the same token are equal
        // and also hash alike.
        return Intrinsics.areEqual(this.clientToken, ((ValidationTokenRequestData) obj).clientToken);
    }

    public int hashCode() {
        return this.clientToken.hashCode();
    }

    public String toString() {
        return StringHelpers.appendAndFinish(StringHelpers.builderOf("ValidationTokenRequestData(clientToken="), this.clientToken, ')');
    }

    // Used by the serializer; bit 0 of i is set when clientToken was decoded.
    public ValidationTokenRequestData(int i, String clientToken) {
        // Example: decoding input that holds clientToken gives a mask of 1, and 1 & 1 == 1, so the
        // value is kept. An empty structure leaves the mask at 0 and takes the else branch.
        if (1 == (i & 1)) {
            this.clientToken = clientToken;
        } else {
            // Passes the seen mask, the mask of required bits (1) and the descriptor to
            // throwMissingFieldException.
            CoroutineUtilsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // Ends this path, so no path that completes the constructor leaves the final field
            // unassigned, as Java's definite-assignment rule requires.
            throw null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<ValidationTokenRequestData> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<ValidationTokenRequestData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count of 1 makes index 0 the only valid element index for both
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.data.token.validation.model.ValidationTokenRequestData", INSTANCE, 1);
            // false marks the element as not optional, which matches the constructor's rule that
            // bit 0 must be set.
            pluginDescriptor.addElement("clientToken", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array position matches the element index: index 0 is the string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ValidationTokenRequestData deserialize(Decoder decoder) {
            int i;
            String clientToken;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // When the decoder reports sequential decoding, element 0 is read directly and the
            // mask is set to 1 without the loop.
            if (compositeDecoder.decodeSequentially()) {
                clientToken = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                i = 1;
            } else {
                boolean reading = true;
                String readToken = null;
                int seen = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // -1 is CompositeDecoder.DECODE_DONE and marks the end of the structure.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated clientToken key overwrites the earlier value, and the mask
                        // stays at 1.
                        readToken = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else {
                        // Any index other than 0 cannot belong to this one-element descriptor, so
                        // decoding fails instead of skipping the field.
                        throw new UnknownFieldException(index);
                    }
                }
                i = seen;
                clientToken = readToken;
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ValidationTokenRequestData(i, clientToken);
        }

        @Override
        public void serialize(Encoder encoder, ValidationTokenRequestData validationTokenRequestData) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(validationTokenRequestData, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(validationTokenRequestData, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Writes only the token, at index 0.
            output.encodeStringElement(serialDescriptor, 0, validationTokenRequestData.clientToken);
            output.endStructure(serialDescriptor);
        }
    }
}
