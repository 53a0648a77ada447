package app.payment.data.repository

import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal

/** Keeps the last tokenized payment method; an empty token until one is set. */
class PaymentMethodRepository {

    @Volatile
    private var paymentMethod = PaymentMethodTokenInternal()

    fun getPaymentMethod(): PaymentMethodTokenInternal = paymentMethod

    fun setPaymentMethod(token: PaymentMethodTokenInternal) {
        paymentMethod = token
    }
}
