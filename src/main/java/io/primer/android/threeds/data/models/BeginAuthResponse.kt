package io.primer.android.threeds.data.models

import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal
import kotlinx.serialization.Serializable

/** The 3DS begin answer: the token and the authentication's outcome (AUTH_SUCCESS, CHALLENGE, AUTH_FAILED…). */
@Serializable
class BeginAuthResponse(val token: PaymentMethodTokenInternal, val authentication: Authentication) {

    /** The outcome of a 3DS step. */
    @Serializable
    class Authentication(val responseCode: String, val transactionId: String? = null, val reasonText: String? = null)
}
