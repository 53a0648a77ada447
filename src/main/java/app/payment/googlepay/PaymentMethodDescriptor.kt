package app.payment.googlepay

import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerSettings
import io.primer.android.payment.google.GooglePay

/** The Google Pay method chosen in the sheet: its remote config, the checkout's settings and its Google Pay. */
open class PaymentMethodDescriptor @JvmOverloads constructor(
    remoteConfig: PaymentMethodRemoteConfig,
    @JvmField val checkoutConfig: PrimerSettings? = null,
    @JvmField val googlePay: GooglePay? = null,
) : PaymentMethodState(remoteConfig)
