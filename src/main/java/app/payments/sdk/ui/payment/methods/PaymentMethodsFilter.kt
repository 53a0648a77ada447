package app.payments.sdk.ui.payment.methods

import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Keeps the valid payment methods, each (type, id) once, in the order given. */
class PaymentMethodsFilter(private val validator: PaymentMethodsValidator) {

    fun filter(methods: List<PaymentMethodRemoteConfig>): List<PaymentMethodRemoteConfig> =
        methods.filter(validator::isValid).distinctBy { it.type to it.id }
}
