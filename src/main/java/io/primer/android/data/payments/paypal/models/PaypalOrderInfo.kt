package io.primer.android.data.payments.paypal.models

import kotlinx.serialization.Serializable

/** Asks the API for the payer of an approved PayPal order. */
@Serializable
class PaypalOrderInfoRequest(val orderId: String, val token: String)

/** The payer of an approved PayPal order. */
@Serializable
class PaypalOrderInfoResponse(val email: String? = null)
