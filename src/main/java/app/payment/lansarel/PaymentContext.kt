package app.payment.lansarel

import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import app.tokenization.PaymentSettings

/** The Lansarel method chosen in the sheet, with the settings its web result needs. */
open class PaymentContext(remoteConfig: PaymentMethodRemoteConfig, @JvmField val settings: PaymentSettings) :
    PaymentMethodState(remoteConfig)
