package app.payments.sdk.ui.payment.methods.repository

import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Holds the payment methods once loaded. */
class PaymentMethodsStore {
    @Volatile
    var methods: List<PaymentMethodRemoteConfig>? = null
}
