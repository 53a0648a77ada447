package com.quavovel.datamodels;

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
 * The payment method an intent from React Native asks for; Any leaves the choice open. Serialized by
 * name.
 */
@Serializable
public enum PrimerPaymentMethodTypeRN {
    Any,
    PaymentCard,
    GooglePay,
    PayPal,
    Klarna,
    Lansarel,
    P24,
    Trustly;

    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<PrimerPaymentMethodTypeRN> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("com.quavovel.datamodels.PrimerPaymentMethodTypeRN", values().length);
            for (PrimerPaymentMethodTypeRN type : values()) {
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
        public PrimerPaymentMethodTypeRN deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            return PrimerPaymentMethodTypeRN.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PrimerPaymentMethodTypeRN value) {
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

        public final KSerializer<PrimerPaymentMethodTypeRN> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
