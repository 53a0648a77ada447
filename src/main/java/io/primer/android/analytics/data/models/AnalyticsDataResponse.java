/*
 * Wraps the single required "result" string returned for an analytics upload and rebuilds it from
 * serialized form with kotlinx.serialization. The nested serializer reads and writes the string
 * directly as element 0. Decoding sets a seen-bit for that element and passes the mask to the int
 * constructor, which rejects input where "result" is absent. Companion.serializer() gives the
 * shared serializer instance, and equality, hashing and the text form compare or print only the
 * string.
 */
package io.primer.android.analytics.data.models;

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
import kotlinx.serialization.internal.StringSerializer;

import app.checkout.CoroutineUtilsKt;

@Serializable
public final class AnalyticsDataResponse {

    public static final Companion Companion = new Companion(null);
    /**
     * Set only through the mask constructor, so a missing "result" cannot produce an object.
     */
    public final String result;

    /**
     * The only constructor; it exists for the deserializer, so callers build responses by
     * decoding.
     */
    public AnalyticsDataResponse(int seen1, String response) {
        // Bit 0 of seen1 marks the required "result" field as decoded
        if (1 == (seen1 & 1)) {
            result = response;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            // The throw closes the branch so the final field is never read unassigned.
            throw null;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsDataResponse)) {
            return false;
        }
        AnalyticsDataResponse analyticsDataResponse = (AnalyticsDataResponse) other;
        // Responses are equal when their result strings are equal, or both null.
        return Intrinsics.areEqual(result, analyticsDataResponse.result);
    }

    public int hashCode() {
        // Calls hashCode on the string directly, so a null result would throw here.
        return result.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AnalyticsDataResponse(result=");
        builder.append(result);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<AnalyticsDataResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor has one element, and its serial name is the full class name.
            PluginGeneratedSerialDescriptor descriptorBuilder =
                    new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.AnalyticsDataResponse", INSTANCE,
                            1);
            // false marks "result" as required; deserialize checks it through the seen mask.
            descriptorBuilder.addElement("result", false);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, AnalyticsDataResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // Every element write must sit between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // A plain string element is used, so no child serializer object is needed on the write
            // path.
            output.encodeStringElement(serialDesc, 0, value.result);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Lists StringSerializer as the serializer for element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public AnalyticsDataResponse deserialize(Decoder decoder) {
            String decodedResult;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Sequential decoding reads element 0 without asking for indices, so it counts as seen
            // from the start.
            int seen = 1;
            if (input.decodeSequentially()) {
                decodedResult = input.decodeStringElement(serialDesc, 0);
            } else {
                String readResult = null;
                int seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // For input {"result":"ok"} the loop gets 0, stores "ok" and sets the mask to
                    // 1, then gets -1 and stops.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // A repeated "result" key overwrites the earlier value; the last one wins.
                        readResult = input.decodeStringElement(serialDesc, 0);
                        seenMask |= 1;
                    } else {
                        // Any key other than "result" throws instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                decodedResult = readResult;
                seen = seenMask;
            }
            input.endStructure(serialDesc);
            // With input {} the mask is 0 and readResult is null, so the constructor's bit check
            // fails.
            return new AnalyticsDataResponse(seen, decodedResult);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            // No type parameters exist, so the empty shared array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Gives access to the single serializer instance, the same one the constructor uses for
         * its missing-field error.
         */
        public final KSerializer<AnalyticsDataResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
