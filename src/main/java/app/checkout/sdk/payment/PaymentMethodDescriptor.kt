package app.checkout.sdk.payment

import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** A chosen payment method that a screen of the sheet works on; [config] is its remote config. */
open class PaymentMethodDescriptor(remoteConfig: PaymentMethodRemoteConfig) : PaymentMethodState(remoteConfig) {
    @JvmField
    val config: PaymentMethodRemoteConfig = remoteConfig
}
