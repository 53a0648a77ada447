package io.primer.android.model.dto

import kotlinx.serialization.Serializable

/** The options of a remote payment method config: the gateway's merchant id. */
@Serializable
data class PaymentMethodRemoteConfigOptions(
    val merchantId: String? = null,
)
