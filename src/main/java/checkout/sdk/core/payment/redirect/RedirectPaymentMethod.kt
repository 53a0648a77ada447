package checkout.sdk.core.payment.redirect

import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** A method whose result comes back as a URL with a token query parameter (requests 1000/1001). */
open class RedirectPaymentMethod(remoteConfig: PaymentMethodRemoteConfig) : PaymentMethodState(remoteConfig)
