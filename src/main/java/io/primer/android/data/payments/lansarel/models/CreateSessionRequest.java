/*
 * Holds the five string values sent to create a session and converts them to and from
 * kotlinx.serialization formats under snake_case keys such as merchant_account_id. The nested
 * $serializer owns one static descriptor that lists the five keys at indices 0 to 4. serialize
 * writes the fields in that order, and deserialize reads them either sequentially or by index
 * while recording each one in a bitmask. The bitmask constructor then accepts the object only when
 * all five bits are set. Companion.serializer hands out the single $serializer instance, and
 * equals, hashCode and toString compare, hash and print all five fields.
 */
package io.primer.android.data.payments.lansarel.models;

import common.util.text.helpers.StringHelpers;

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
import kotlinx.serialization.internal.StringSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class CreateSessionRequest {

    /**
     * Static entry point for the serializer, created through the Companion constructor that takes
     * a DefaultConstructorMarker, here passed as null.
     */
    public static final Companion Companion = new Companion(null);

    public final String merchantAccountId;

    public final String language;

    public final String currencyCode;

    public final String phoneNumber;

    public final String reference;

    public CreateSessionRequest(
        String merchantAccountId,
        String language,
        String currencyCode,
        String phoneNumber,
        String reference) {
        // Every argument is checked for null before assignment, so an instance built here holds no
        // null field; hashCode relies on this when it calls hashCode directly on merchantAccountId
        // and reference.
        Intrinsics.checkNotNullParameter(merchantAccountId, "merchantAccountId");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(reference, "reference");
        this.merchantAccountId = merchantAccountId;
        this.language = language;
        this.currencyCode = currencyCode;
        this.phoneNumber = phoneNumber;
        this.reference = reference;
    }

    // Used by the generated serializer; each bit of i marks a field that was read.
    public CreateSessionRequest(int i, String merchantAccountId, String language, String currencyCode,
            String phoneNumber, String reference) {
        // 31 is binary 11111, one bit per field in descriptor order: 1 merchantAccountId, 2
        // language, 4 currencyCode, 8 phoneNumber, 16 reference. For example, input with only
        // merchant_account_id and reference gives i = 17, and 17 & 31 is 17, not 31, so the
        // missing-field branch runs.
        if ((i & 31) == 31) {
            this.merchantAccountId = merchantAccountId;
            this.language = language;
            this.currencyCode = currencyCode;
            this.phoneNumber = phoneNumber;
            this.reference = reference;
            return;
        }
        // Reports the fields whose bits are clear in i, checked against the descriptor. The throw
        // null that follows means construction cannot finish even if this call returned, because
        // throwing null raises NullPointerException.
        CoroutineUtilsKt.throwMissingFieldException(i, 31, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order with Intrinsics.areEqual, and the first
        // mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateSessionRequest)) {
            return false;
        }
        CreateSessionRequest request = (CreateSessionRequest) other;
        if (!Intrinsics.areEqual(merchantAccountId, request.merchantAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(language, request.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(currencyCode, request.currencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, request.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(reference, request.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from
        // merchantAccountId times 31. reference is added last with no further multiplication.
        int result = merchantAccountId.hashCode() * 31;
        result = StringHelpers.addHashCode(language, result, 31);
        result = StringHelpers.addHashCode(currencyCode, result, 31);
        result = StringHelpers.addHashCode(phoneNumber, result, 31);
        return reference.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints every field in the form CreateSessionRequest(merchantAccountId=..., language=...,
        // currencyCode=..., phoneNumber=..., reference=...), with reference passed last together
        // with the closing parenthesis.
        return StringHelpers.appendAndFinish(StringHelpers.builderOf("CreateSessionRequest(merchantAccountId=")
                .append(merchantAccountId).append(", language=").append(language)
                .append(", currencyCode=").append(currencyCode).append(", phoneNumber=").append(phoneNumber)
                .append(", reference="), reference, ')');
    }

    /**
     * Singleton that maps this class to and from any kotlinx.serialization format. Its descriptor
     * order and the index numbers used in serialize and deserialize must stay the same.
     */
    public static final class $serializer implements GeneratedSerializer<CreateSessionRequest> {

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the full class name and the element count is 5. Each addElement
            // call takes the next index, so merchant_account_id is 0 and reference is 4, and false
            // marks every element as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "io.primer.android.data.payments.lansarel.models.CreateSessionRequest", INSTANCE, 5);
            serialDescriptor.addElement("merchant_account_id", false);
            serialDescriptor.addElement("language", false);
            serialDescriptor.addElement("currency_code", false);
            serialDescriptor.addElement("phone_number", false);
            serialDescriptor.addElement("reference", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in descriptor index order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public CreateSessionRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = getDescriptor();
            // Locals start as null and i starts as 0. Only decoded elements set their bit, so a
            // field left out of the input keeps its bit clear for the constructor check.
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            String merchantAccountId = null;
            String language = null;
            String currencyCode = null;
            String phoneNumber = null;
            String reference = null;
            boolean reading = true;
            int i = 0;
            // When the decoder reports sequential decoding, all five elements are read in index
            // order and the mask is set to 31 at once, with no index lookup.
            if (input.decodeSequentially()) {
                merchantAccountId = input.decodeStringElement(descriptor, 0);
                language = input.decodeStringElement(descriptor, 1);
                currencyCode = input.decodeStringElement(descriptor, 2);
                phoneNumber = input.decodeStringElement(descriptor, 3);
                reference = input.decodeStringElement(descriptor, 4);
                i = 31;
            } else {
                while (reading) {
                    // decodeElementIndex returns the index of the next key present, in any order,
                    // or -1 once the structure is exhausted. Any index outside 0 to 4 ends
                    // decoding with UnknownFieldException. A key that appears twice is read twice,
                    // and the later value wins.
                    final int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index == 0) {
                            merchantAccountId = input.decodeStringElement(descriptor, 0);
                            i |= 1;
                        } else if (index == 1) {
                            language = input.decodeStringElement(descriptor, 1);
                            i |= 2;
                        } else if (index == 2) {
                            currencyCode = input.decodeStringElement(descriptor, 2);
                            i |= 4;
                        } else if (index == 3) {
                            phoneNumber = input.decodeStringElement(descriptor, 3);
                            i |= 8;
                        } else if (index != 4) {
                            throw new UnknownFieldException(index);
                        } else {
                            reference = input.decodeStringElement(descriptor, 4);
                            i |= 16;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            // endStructure runs before the mask check, so the structure is closed even when the
            // constructor then throws for a missing field.
            input.endStructure(descriptor);
            return new CreateSessionRequest(i, merchantAccountId, language, currencyCode, phoneNumber, reference);
        }

        @Override
        public void serialize(Encoder encoder, CreateSessionRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = getDescriptor();
            // All five elements are always written in index order 0 to 4, matching the descriptor.
            // The following null checks repeat the earlier ones under the names self, output and
            // serialDesc.
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            output.encodeStringElement(descriptor, 0, value.merchantAccountId);
            output.encodeStringElement(descriptor, 1, value.language);
            output.encodeStringElement(descriptor, 2, value.currencyCode);
            output.encodeStringElement(descriptor, 3, value.phoneNumber);
            output.encodeStringElement(descriptor, 4, value.reference);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            // The class has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the shared $serializer.INSTANCE, so every caller uses the same descriptor.
         */
        public final KSerializer<CreateSessionRequest> serializer() {
            return CreateSessionRequest.$serializer.INSTANCE;
        }
    }
}
