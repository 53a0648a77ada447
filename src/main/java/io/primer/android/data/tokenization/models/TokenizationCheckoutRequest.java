package io.primer.android.data.tokenization.models;

import shared.outline.text.builder.StringBuilderOutline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

import app.checkout.CoroutineUtilsKt;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.y;
import o.c.s.l_2;

/**
 * Concrete TokenizationRequest holding the payment instrument as a raw JsonElement. Its inner
 * structure is neither inspected nor validated here.
 */
@j_2
public final class TokenizationCheckoutRequest extends TokenizationRequest {
    public static final Companion Companion = new Companion(null);
    public final JsonElement paymentInstrument;

    public TokenizationCheckoutRequest(JsonElement jsonElement) {
        super();
        n_2.e(jsonElement, "paymentInstrument");
        this.paymentInstrument = jsonElement;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenizationCheckoutRequest)) {
            return false;
        }
        return n_2.a(this.paymentInstrument, ((TokenizationCheckoutRequest) obj).paymentInstrument);
    }

    public int hashCode() {
        return this.paymentInstrument.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringBuilderOutline.startBuilder("TokenizationCheckoutRequest(paymentInstrument=");
        builder.append(this.paymentInstrument);
        builder.append(')');
        return builder.toString();
    }

    // Used by the serializer; bit 0 of i is set when paymentInstrument was decoded.
    public TokenizationCheckoutRequest(int i, JsonElement jsonElement) {
        // The mask goes up to the base constructor, which ignores it because the base declares no
        // fields.
        super(i);
        // Bit 0 is the only field bit. Without it construction fails instead of leaving
        // paymentInstrument null.
        if (1 == (i & 1)) {
            this.paymentInstrument = jsonElement;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns. Throwing null then raises a
            // NullPointerException, so no instance exists without paymentInstrument.
            throw null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TokenizationCheckoutRequest> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public static final class $serializer implements y<TokenizationCheckoutRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            c1 pluginDescriptor = new c1("io.primer.android.data.tokenization.models.TokenizationCheckoutRequest", INSTANCE, 1);
            pluginDescriptor.k("paymentInstrument", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{l_2.a_4};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return d1.a;
        }

        @Override
        public TokenizationCheckoutRequest deserialize(Decoder decoder) {
            int i;
            Object obj;
            n_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            c compositeDecoder = decoder.c(serialDescriptor);
            if (compositeDecoder.y()) {
                // The field is read at index 0 in one step and the mask is set to 1, with no loop.
                obj = compositeDecoder.m(serialDescriptor, 0, l_2.a_4, null);
                i = 1;
            } else {
                boolean reading = true;
                Object element = null;
                int seen = 0;
                // Index -1 ends the loop, index 0 reads the element and sets bit 0, and any other
                // index throws. Each read receives the previous element, so a repeated index 0 is
                // given the earlier value rather than null.
                while (reading) {
                    int index = compositeDecoder.x(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        element = compositeDecoder.m(serialDescriptor, 0, l_2.a_4, element);
                        seen |= 1;
                    } else {
                        throw new o_2(index);
                    }
                }
                obj = element;
                i = seen;
            }
            compositeDecoder.b(serialDescriptor);
            // A null element passes this cast. The constructor's mask check is what rejects a
            // missing paymentInstrument.
            return new TokenizationCheckoutRequest(i, (JsonElement) obj);
        }

        @Override
        public void serialize(Encoder encoder, TokenizationCheckoutRequest tokenizationCheckoutRequest) {
            n_2.e(encoder, "encoder");
            n_2.e(tokenizationCheckoutRequest, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            d output = encoder.c(serialDescriptor);
            TokenizationCheckoutRequest.Companion companion = TokenizationCheckoutRequest.Companion;
            n_2.e(tokenizationCheckoutRequest, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            n_2.e(tokenizationCheckoutRequest, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // Written at index 0 with the same serializer deserialize uses for that index; keep
            // both in step.
            output.y(serialDescriptor, 0, l_2.a_4, tokenizationCheckoutRequest.paymentInstrument);
            output.b(serialDescriptor);
        }
    }
}
