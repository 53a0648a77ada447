package app.payments.sdk.data.features.methods.local

import io.primer.android.model.dto.PaymentMethodType
import java.util.EnumSet

/** The payment method types this SDK has code to pay with. */
class LocalMethodsSource {

    /** Every type the SDK has code for (card, Google Pay, PayPal, Klarna, Lansarel, P24, Trustly). */
    fun supported(): Set<PaymentMethodType> = EnumSet.allOf(PaymentMethodType::class.java)
}
