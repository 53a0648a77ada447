/*
 * Holds a payment intent made of a vault flag and a payment method, and converts it to and from
 * kotlinx.serialization formats through the nested $serializer singleton. Both fields have
 * defaults, false and PrimerPaymentMethodTypeRN.Any. deserialize records in a bitmask which
 * elements appeared, and the mask constructor fills in the default for each missing one. serialize
 * leaves out a field equal to its default unless the format wants defaults. Element index 0
 * (vault) and 1 (paymentMethod) map to mask bits 1 and 2 throughout, so the descriptor order,
 * constructors, encoder and decoder must change together.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class PrimerIntentRN {
    public final PrimerPaymentMethodTypeRN paymentMethod;
    public final boolean vault;

    /**
     * Called by deserialize: bit 1 of seenMask keeps the decoded vault and bit 2 keeps the decoded
     * payment method. A clear bit selects false or Any instead, so seenMask 1 with vault true
     * yields vault true and paymentMethod Any.
     */
    public PrimerIntentRN(int seenMask, boolean vault, PrimerPaymentMethodTypeRN primerPaymentMethodTypeRN) {
        // no field is required
        if ((seenMask & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenMask & 1) == 0) {
            this.vault = false;
        } else {
            this.vault = vault;
        }
        if ((seenMask & 2) == 0) {
            this.paymentMethod = PrimerPaymentMethodTypeRN.Any;
        } else {
            this.paymentMethod = primerPaymentMethodTypeRN;
        }
    }

    /**
     * Uses the same values the mask constructor gives absent elements, so a default intent written
     * without defaults and read back compares equal.
     */
    public PrimerIntentRN() {
        PrimerPaymentMethodTypeRN primerPaymentMethodTypeRN = PrimerPaymentMethodTypeRN.Any;
        Intrinsics.checkNotNullParameter(primerPaymentMethodTypeRN, "paymentMethod");
        this.vault = false;
        this.paymentMethod = primerPaymentMethodTypeRN;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimerIntentRN)) {
            return false;
        }
        PrimerIntentRN primerIntentRN = (PrimerIntentRN) other;
        // paymentMethod is compared with ==, so it matches only when both refer to the same
        // instance.
        return this.vault == primerIntentRN.vault && this.paymentMethod == primerIntentRN.paymentMethod;
    }

    @Override
    public int hashCode() {
        // vault contributes 1 or 0, times 31, added to the payment method's hash, so an intent
        // with vault true hashes to 31 plus paymentMethod.hashCode().
        int hashCode = this.vault ? 1 : 0;
        if (hashCode != 0) {
            hashCode = 1;
        }
        return this.paymentMethod.hashCode() + (hashCode * 31);
    }

    @Override
    public String toString() {
        // Prints both fields, for example PrimerIntentRN(vault=false, paymentMethod=...), with the
        // method in its own toString form.
        StringBuilder builder = StringHelpers.builderOf("PrimerIntentRN(vault=");
        builder.append(this.vault);
        builder.append(", paymentMethod=");
        builder.append(this.paymentMethod);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<PrimerIntentRN> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares two elements, each passed true to mark it optional, so input missing either
            // key decodes to the default instead of failing.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.quavovel.datamodels.PrimerIntentRN", serializer, 2);
            serialDescriptor.addElement("vault", true);
            serialDescriptor.addElement("paymentMethod", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public PrimerIntentRN deserialize(Decoder decoder) {
            PrimerPaymentMethodTypeRN primerPaymentMethodTypeRN;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // vault starts false, so if its key never appears the value passed on is already the
            // default; the constructor also ignores it when bit 1 is clear.
            boolean vault = false;
            PrimerPaymentMethodTypeRN paymentMethodValue = null;
            // Sequential formats supply both elements in order, so the mask is 3 and both decoded
            // values are kept.
            if (input.decodeSequentially()) {
                vault = input.decodeBooleanElement(descriptor, 0);
                primerPaymentMethodTypeRN = (PrimerPaymentMethodTypeRN) input.decodeSerializableElement(descriptor, 1, PrimerPaymentMethodTypeRN.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                boolean reading = true;
                int seenFlags = 0;
                // Reads keys in any order until decodeElementIndex returns -1. For example, input
                // with only paymentMethod leaves seenFlags 2, so vault falls back to false.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        vault = input.decodeBooleanElement(descriptor, 0);
                        seenFlags |= 1;
                    } else if (index == 1) {
                        paymentMethodValue = (PrimerPaymentMethodTypeRN) input.decodeSerializableElement(descriptor, 1, PrimerPaymentMethodTypeRN.$serializer.INSTANCE, paymentMethodValue);
                        seenFlags |= 2;
                    } else {
                        // Any index other than 0 or 1 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                primerPaymentMethodTypeRN = paymentMethodValue;
                seen = seenFlags;
            }
            input.endStructure(descriptor);
            return new PrimerIntentRN(seen, vault, primerPaymentMethodTypeRN);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PrimerIntentRN value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // vault is written when true or when the format asks for defaults. False is left out
            // because decoding restores false when the key is absent.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.vault) {
                output.encodeBooleanElement(descriptor, 0, value.vault);
            }
            // paymentMethod is likewise omitted when it is the Any instance, which the mask
            // constructor supplies on decode.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.paymentMethod != PrimerPaymentMethodTypeRN.Any) {
                output.encodeSerializableElement(descriptor, 1, PrimerPaymentMethodTypeRN.$serializer.INSTANCE, value.paymentMethod);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers for vault and paymentMethod in descriptor order; paymentMethod is
            // non-nullable here, just as in both encode and decode.
            return new KSerializer[]{BooleanSerializer.INSTANCE, PrimerPaymentMethodTypeRN.$serializer.INSTANCE};
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared singleton created in $serializer's static block.
         */
        public final KSerializer<PrimerIntentRN> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
