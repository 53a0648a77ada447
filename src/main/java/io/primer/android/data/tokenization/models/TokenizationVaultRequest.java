package io.primer.android.data.tokenization.models;

import k.i.a.a.a;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

import app.checkout.y;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.p1;
import o.c.s.l_2;

/**
 * Serializable request holding a raw JSON payment instrument and two strings. All three fields are
 * required when reading and are always written.
 */
@j_2
public final class TokenizationVaultRequest extends TokenizationRequest {

    public static final Companion Companion = new Companion(null);
    public final JsonElement paymentInstrument;
    public final String tokenType;
    public final String paymentFlow;

    public static final class $serializer implements o.c.r.y<TokenizationVaultRequest> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The field count 3 must match the three names added below and the indexes 0 to 2 used
            // in deserialize and serialize.
            c1 generatedDescriptor = new c1("io.primer.android.data.tokenization.models.TokenizationVaultRequest", INSTANCE, 3);
            // false marks each field as required, which matches the full mask 7 checked in the
            // seen-based constructor.
            generatedDescriptor.k("paymentInstrument", false);
            generatedDescriptor.k("tokenType", false);
            generatedDescriptor.k("paymentFlow", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow descriptor index order. Index 0 uses the same serializer that reads
            // and writes paymentInstrument, so reordering fields means reordering all of these
            // together.
            return new KSerializer[]{
                    l_2.a_4,
                    p1.a,
                    p1.a,
            };
        }

        @Override
        public TokenizationVaultRequest deserialize(Decoder decoder) {
            n_2.e(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            c input = decoder.c(desc);

            String tokenType = null;
            Object paymentInstrument = null;
            // Bit i records that field i was read: 1, 2 and 4 for the three fields, so 7 means all
            // were present.
            int seen = 0;
            String paymentFlow = null;
            if (input.y()) {
                // Sequential decoding: all fields arrive in order
                paymentInstrument = input.m(desc, 0, l_2.a_4, null);
                tokenType = input.t(desc, 1);
                paymentFlow = input.t(desc, 2);
                // All three bits are set because this branch reads every index.
                seen = 7;
            } else {
                boolean reading = true;
                while (reading) {
                    int x = input.x(desc);
                    // -1 ends the loop. Any index other than 0, 1 or 2 raises o_2 instead of being
                    // skipped.
                    if (x == -1) {
                        reading = false;
                    } else if (x == 0) {
                        paymentInstrument =
                                input.m(
                                        desc,
                                        0,
                                        l_2.a_4,
                                        paymentInstrument);
                        seen |= 1;
                    } else if (x == 1) {
                        tokenType = input.t(desc, 1);
                        seen |= 2;
                    } else if (x == 2) {
                        paymentFlow = input.t(desc, 2);
                        seen |= 4;
                    } else {
                        throw new o_2(x);
                    }
                }
            }
            input.b(desc);
            return new TokenizationVaultRequest(seen, (JsonElement) paymentInstrument, tokenType, paymentFlow);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TokenizationVaultRequest value) {
            n_2.e(encoder, "encoder");
            n_2.e(value, "value");
            SerialDescriptor desc = getDescriptor();
            d output = encoder.c(desc);
            TokenizationVaultRequest.Companion companion = TokenizationVaultRequest.Companion;
            n_2.e(value, "self");
            n_2.e(output, "output");
            n_2.e(desc, "serialDesc");
            n_2.e(value, "self");
            n_2.e(output, "output");
            n_2.e(desc, "serialDesc");
            // Every field is written unconditionally, which matches the required flags in the
            // descriptor.
            output.y(desc, 0, l_2.a_4, value.paymentInstrument);
            output.s(desc, 1, value.tokenType);
            output.s(desc, 2, value.paymentFlow);
            output.b(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            y.P2(this);
            return d1.a;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer<TokenizationVaultRequest> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenizationVaultRequest)) {
            return false;
        }
        TokenizationVaultRequest tokenizationVaultRequest = (TokenizationVaultRequest) other;
        if (!n_2.a(this.paymentInstrument, tokenizationVaultRequest.paymentInstrument)) {
            return false;
        }
        if (!n_2.a(this.tokenType, tokenizationVaultRequest.tokenType)) {
            return false;
        }
        if (!n_2.a(this.paymentFlow, tokenizationVaultRequest.paymentFlow)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the same three fields that equals compares, in declaration order, with
        // multiplier 31.
        int hashCode = this.paymentInstrument.hashCode();
        return this.paymentFlow.hashCode() + a.v(this.tokenType, hashCode * 31, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return a.u0(a.H0("TokenizationVaultRequest(paymentInstrument=").append(this.paymentInstrument)
                .append(", tokenType=").append(this.tokenType)
                .append(", paymentFlow="), this.paymentFlow, ')');
    }

    /**
     * Used by deserialize. seen is also passed on to the superclass constructor.
     */
    public TokenizationVaultRequest(int seen, JsonElement paymentInstrument, String tokenType, String paymentFlow) {
        super(seen);
        // Rejects a decode that lacks any of the three fields. For example, seen 3 (no
        // paymentFlow) fails because 3 & 7 is 3, not 7. The throw keeps construction from
        // completing even if the preceding call returns.
        if (7 != (seen & 7)) {
            y.y2(seen,
                    7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.paymentInstrument = paymentInstrument;
        this.tokenType = tokenType;
        this.paymentFlow = paymentFlow;
    }

    /**
     * Constructor for requests built in code. Each argument is checked before it is assigned.
     */
    public TokenizationVaultRequest(JsonElement paymentInstrument, String tokenType, String paymentFlow) {
        super();
        n_2.e(paymentInstrument, "paymentInstrument");
        n_2.e(tokenType, "tokenType");
        n_2.e(paymentFlow, "paymentFlow");
        this.paymentInstrument = paymentInstrument;
        this.tokenType = tokenType;
        this.paymentFlow = paymentFlow;
    }
}
