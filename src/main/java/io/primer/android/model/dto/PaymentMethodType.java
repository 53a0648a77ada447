package io.primer.android.model.dto;


import kotlin.jvm.internal.DefaultConstructorMarker;

import common.serial.support.NamedEnumSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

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

    public static final class $serializer extends NamedEnumSerializer<PaymentMethodType> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("io.primer.android.model.dto.PaymentMethodType", values());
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
