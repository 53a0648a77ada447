package io.primer.android.model.dto

import kotlinx.serialization.Serializable

/** One payment method as the remote configuration lists it: its type, config id and options. */
@Serializable
data class PaymentMethodRemoteConfig(
    val type: PaymentMethodType,
    val id: String? = null,
    val options: PaymentMethodRemoteConfigOptions? = null,
    /** Where the method's logo is served; the sheet's list shows it. */
    val iconUrl: String? = null,
)
