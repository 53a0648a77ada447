package app.checkout.core.result

import io.primer.android.model.dto.PaymentMethodType

/** Registry of descriptor factories by payment method type; each PaymentModule registers into it. */
class PaymentResult {
    private val factories = mutableMapOf<PaymentMethodType, PaymentMethodDescriptorFactory>()

    fun register(type: PaymentMethodType, factory: PaymentMethodDescriptorFactory) {
        factories[type] = factory
    }
}
