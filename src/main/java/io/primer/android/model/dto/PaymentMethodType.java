package io.primer.android.model.dto;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The payment method types the remote configuration names. They are serialized by name.
 */
@Serializable
public enum PaymentMethodType {
    PAYMENT_CARD,
    GOOGLE_PAY,
    PAYPAL,
    KLARNA,
    LANSAREL,
    P24,
    TRUSTLY,
    /** Paid by bank transfer from an issuer bank the user chooses in the sheet. */
    DOTPAY;

    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<PaymentMethodType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("io.primer.android.model.dto.PaymentMethodType", values().length);
            for (PaymentMethodType type : values()) {
                enumDescriptor.addElement(type.name(), false);
            }
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public PaymentMethodType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            return PaymentMethodType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PaymentMethodType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<PaymentMethodType> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
