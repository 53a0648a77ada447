package app.payments.sdk.ui.payment.methods

import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Tells whether a remote payment method config can be offered. */
class PaymentMethodsValidator {

    /** A method needs its config id: the API identifies it by that id. */
    fun isValid(config: PaymentMethodRemoteConfig): Boolean = !config.id.isNullOrBlank()
}
