package app.payments.sdk.data.features.payment.remote

import app.checkout.core.http.HttpClientConfig

/** The payment API's client side (payment calls come later). */
class PaymentRepository(private val config: HttpClientConfig)
