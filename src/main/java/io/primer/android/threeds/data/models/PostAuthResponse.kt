package io.primer.android.threeds.data.models

import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal
import kotlinx.serialization.Serializable

/** The 3DS continue answer after a challenge: the token to pay with and the final outcome. */
@Serializable
class PostAuthResponse(
    val token: PaymentMethodTokenInternal,
    val resumeToken: String? = null,
    val authentication: BeginAuthResponse.Authentication? = null,
)
