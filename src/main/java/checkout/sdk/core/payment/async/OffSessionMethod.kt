package checkout.sdk.core.payment.async

import app.checkout.session.CheckoutSession
import checkout.sdk.core.payment.BasePaymentMethod

/** Pays with an asynchronous method: tokenize, create the payment, poll until it resumes. */
class OffSessionMethod(@JvmField val asyncMethod: CheckoutSession) : BasePaymentMethod()
