package io.primer.android.model.dto

import kotlinx.serialization.Serializable

/** The host's checkout configuration, the JSON that CheckoutSheetActivity reads from its "config" extra. */
@Serializable
data class PrimerConfig(
    /** The client token the API issued for this checkout; it names the configuration URL. */
    @JvmField val clientToken: String,
    @JvmField val settings: PrimerSettings,
)
