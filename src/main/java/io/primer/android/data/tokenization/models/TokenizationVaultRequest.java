/*
 * Holds the three values of a vault tokenization request (a JSON payment instrument, a token type
 * string and a payment flow string) and converts them to and from kotlinx.serialization formats.
 * The nested $serializer writes all three fields in descriptor order. When decoding, it records
 * each field it reads as a bit in a mask, and the mask-taking constructor then rejects the result
 * unless all three bits are set. Companion.serializer hands out the single shared serializer
 * instance, and equals, hashCode and toString cover the same three fields.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

@Serializable
public final class TokenizationVaultRequest extends TokenizationRequest {

    /**
     * Built through the marker constructor, which only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public final JsonElement paymentInstrument;
    public final String tokenType;
    public final String paymentFlow;

    /**
     * Singleton serializer. Element indices 0, 1 and 2 in the descriptor, childSerializers and
     * every decode and encode call must line up with paymentInstrument, tokenType and paymentFlow
     * in that order.
     */
    public static final class $serializer implements kotlinx.serialization.internal.GeneratedSerializer<TokenizationVaultRequest> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.data.tokenization.models.TokenizationVaultRequest", INSTANCE, 3);
            // The false flag marks each element as required, which matches the mask 7 that the
            // mask constructor insists on.
            generatedDescriptor.addElement("paymentInstrument", false);
            generatedDescriptor.addElement("tokenType", false);
            generatedDescriptor.addElement("paymentFlow", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions follow the element indices: a JSON tree serializer for index 0 and
            // string serializers for indices 1 and 2.
            return new KSerializer[]{
                    JsonElementSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
            };
        }

        @Override
        public TokenizationVaultRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            String tokenType = null;
            Object paymentInstrument = null;
            // Bit 1 records index 0, bit 2 records index 1 and bit 4 records index 2, so a
            // complete read ends at 7.
            int seen = 0;
            String paymentFlow = null;
            if (input.decodeSequentially()) {
                // Sequential decoding: all fields arrive in order
                paymentInstrument = input.decodeSerializableElement(desc, 0, JsonElementSerializer.INSTANCE, null);
                tokenType = input.decodeStringElement(desc, 1);
                paymentFlow = input.decodeStringElement(desc, 2);
                // The sequential path reads every element, so the mask is set to all three bits at
                // once.
                seen = 7;
            } else {
                boolean reading = true;
                while (reading) {
                    int x = input.decodeElementIndex(desc);
                    // -1 ends the loop. Any index other than 0, 1 or 2 raises UnknownFieldException instead of being
                    // skipped.
                    if (x == -1) {
                        reading = false;
                    } else if (x == 0) {
                        // A repeated key decodes again, and the new result is stored in the same
                        // local, replacing the earlier one.
                        paymentInstrument =
                                input.decodeSerializableElement(
                                        desc,
                                        0,
                                        JsonElementSerializer.INSTANCE,
                                        paymentInstrument);
                        seen |= 1;
                    } else if (x == 1) {
                        tokenType = input.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else if (x == 2) {
                        paymentFlow = input.decodeStringElement(desc, 2);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(x);
                    }
                }
            }
            input.endStructure(desc);
            // Example: input holding only paymentInstrument and tokenType leaves seen at 1 | 2 =
            // 3, and the mask constructor rejects it because 3 & 7 is 3, not 7.
            return new TokenizationVaultRequest(seen, (JsonElement) paymentInstrument, tokenType, paymentFlow);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TokenizationVaultRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // All three elements are always written in index order, since none of them has a
            // default to fall back on.
            output.encodeSerializableElement(desc, 0, JsonElementSerializer.INSTANCE, value.paymentInstrument);
            output.encodeStringElement(desc, 1, value.tokenType);
            output.encodeStringElement(desc, 2, value.paymentFlow);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns the same shared $serializer on every call.
         */
        public final KSerializer<TokenizationVaultRequest> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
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
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the payment
        // instrument is compared by its own equals rather than by identity.
        if (!Intrinsics.areEqual(this.paymentInstrument, tokenizationVaultRequest.paymentInstrument)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenType, tokenizationVaultRequest.tokenType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentFlow, tokenizationVaultRequest.paymentFlow)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from the payment instrument's hash, multiplies it by 31, folds in tokenType
        // through addHashCode and then adds paymentFlow's hash. Any field added to equals must be
        // folded in here too, so that equal requests keep equal hashes.
        int hashCode = this.paymentInstrument.hashCode();
        return this.paymentFlow.hashCode() + StringHelpers.addHashCode(this.tokenType, hashCode * 31, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Produces TokenizationVaultRequest(paymentInstrument=…, tokenType=…, paymentFlow=…), with
        // the closing parenthesis passed to appendAndFinish.
        return StringHelpers.appendAndFinish(StringHelpers.builderOf("TokenizationVaultRequest(paymentInstrument=").append(this.paymentInstrument)
                .append(", tokenType=").append(this.tokenType)
                .append(", paymentFlow="), this.paymentFlow, ')');
    }

    /**
     * Mask constructor used by deserialize. seen carries one bit per decoded field and is also
     * passed on to the superclass.
     */
    public TokenizationVaultRequest(int seen, JsonElement paymentInstrument, String tokenType, String paymentFlow) {
        super(seen);
        // Every field is required, so any missing bit goes to throwMissingFieldException together
        // with the required mask 7. For example, seen 5 means tokenType was not read.
        if (7 != (seen & 7)) {
            CoroutineUtilsKt.throwMissingFieldException(seen,
                    7, $serializer.INSTANCE.getDescriptor());
            // Reached only if that helper returns; throwing null then raises a
            // NullPointerException, so no partly filled object is returned.
            throw null;
        }
        this.paymentInstrument = paymentInstrument;
        this.tokenType = tokenType;
        this.paymentFlow = paymentFlow;
    }

    /**
     * Direct constructor for code that builds a request itself. It rejects null arguments up front
     * and calls the superclass without a mask.
     */
    public TokenizationVaultRequest(JsonElement paymentInstrument, String tokenType, String paymentFlow) {
        super();
        Intrinsics.checkNotNullParameter(paymentInstrument, "paymentInstrument");
        Intrinsics.checkNotNullParameter(tokenType, "tokenType");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        this.paymentInstrument = paymentInstrument;
        this.tokenType = tokenType;
        this.paymentFlow = paymentFlow;
    }
}
