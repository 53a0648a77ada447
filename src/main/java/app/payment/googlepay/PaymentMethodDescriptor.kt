package app.payment.googlepay

import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** The Google Pay method chosen in the sheet. */
open class PaymentMethodDescriptor(remoteConfig: PaymentMethodRemoteConfig) : PaymentMethodState(remoteConfig)
