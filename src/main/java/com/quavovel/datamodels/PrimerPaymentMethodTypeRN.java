/*
 * Lists the payment methods, with Any as a constant of its own. It exposes a serializer through
 * Companion, the way kotlinx.serialization looks serializers up.
 */
package com.quavovel.datamodels;


import kotlin.jvm.internal.DefaultConstructorMarker;

import common.serial.support.NamedEnumSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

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

    public static final class $serializer extends NamedEnumSerializer<PrimerPaymentMethodTypeRN> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // The serial name and values(), in declaration order, feed the descriptor. JSON
            // therefore carries names such as PaymentCard, and adding or reordering constants
            // keeps existing names readable.
            super("com.quavovel.datamodels.PrimerPaymentMethodTypeRN", values());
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
