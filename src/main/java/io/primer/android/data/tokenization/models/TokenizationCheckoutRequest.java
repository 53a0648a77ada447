/*
 * Wraps an arbitrary JSON value as the payment instrument of a tokenization request and makes it a
 * serializable subclass of TokenizationRequest. The nested $serializer maps the single required
 * element, paymentInstrument, through JsonElementSerializer, so whatever JSON tree is held is
 * written and read as it stands, with no fixed schema. Reading follows the same steps as a plain
 * token request: either a sequential read or an index loop that records a bit mask. The masked
 * constructor then passes the mask to the base class and stops construction if bit 0 is missing.
 */
package io.primer.android.data.tokenization.models;

import common.util.text.helpers.StringHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

@Serializable
public final class TokenizationCheckoutRequest extends TokenizationRequest {
    public static final Companion Companion = new Companion(null);
    public final JsonElement paymentInstrument;

    public TokenizationCheckoutRequest(JsonElement jsonElement) {
        super();
        // A JsonElement must be present, but JsonNull is itself a JsonElement and still passes
        // this check.
        Intrinsics.checkNotNullParameter(jsonElement, "paymentInstrument");
        this.paymentInstrument = jsonElement;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenizationCheckoutRequest)) {
            return false;
        }
        // Relies on JsonElement's own equals, which compares JSON content, so two requests with
        // structurally equal JSON are equal.
        return Intrinsics.areEqual(this.paymentInstrument, ((TokenizationCheckoutRequest) obj).paymentInstrument);
    }

    public int hashCode() {
        return this.paymentInstrument.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringHelpers.builderOf("TokenizationCheckoutRequest(paymentInstrument=");
        // Appending the element uses its toString, which for a JsonElement prints its JSON text.
        builder.append(this.paymentInstrument);
        builder.append(')');
        return builder.toString();
    }

    // Used by the serializer; bit 0 of i is set when paymentInstrument was decoded.
    public TokenizationCheckoutRequest(int i, JsonElement jsonElement) {
        // The base constructor receives the same mask. TokenizationRequest declares no fields, so
        // it has no bits of its own to check.
        super(i);
        // Example: input that contains the paymentInstrument key yields a mask of 1 and is
        // accepted. Input without the key leaves the mask at 0 and fails here.
        if (1 == (i & 1)) {
            this.paymentInstrument = jsonElement;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // Ends the path so the final field is never left unassigned on a path that completes.
            throw null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TokenizationCheckoutRequest> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<TokenizationCheckoutRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.data.tokenization.models.TokenizationCheckoutRequest", INSTANCE, 1);
            // false makes paymentInstrument required.
            pluginDescriptor.addElement("paymentInstrument", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // JsonElementSerializer accepts any JSON shape: object, array, primitive or null.
            return new KSerializer[]{JsonElementSerializer.INSTANCE};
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
        public TokenizationCheckoutRequest deserialize(Decoder decoder) {
            int i;
            Object obj;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            if (compositeDecoder.decodeSequentially()) {
                // Passes null as the previous value because nothing has been read yet on this
                // path.
                obj = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, JsonElementSerializer.INSTANCE, null);
                i = 1;
            } else {
                boolean reading = true;
                Object element = null;
                int seen = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Hands over the element read so far as the previous value. If the key
                        // appears twice, the later read replaces element.
                        element = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, JsonElementSerializer.INSTANCE, element);
                        seen |= 1;
                    } else {
                        // Only index 0 exists in the descriptor, so any other index stops
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                obj = element;
                i = seen;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The cast holds because element 0 comes from JsonElementSerializer. If the key was
            // absent, obj is null, but the constructor stops on the zero mask before storing it.
            return new TokenizationCheckoutRequest(i, (JsonElement) obj);
        }

        @Override
        public void serialize(Encoder encoder, TokenizationCheckoutRequest tokenizationCheckoutRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tokenizationCheckoutRequest, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(tokenizationCheckoutRequest, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            Intrinsics.checkNotNullParameter(tokenizationCheckoutRequest, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Writes only the payment instrument, through the same JsonElementSerializer that
            // deserialize uses.
            output.encodeSerializableElement(serialDescriptor, 0, JsonElementSerializer.INSTANCE, tokenizationCheckoutRequest.paymentInstrument);
            output.endStructure(serialDescriptor);
        }
    }
}
