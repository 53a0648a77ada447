package io.primer.android.data.configuration.model

import io.primer.android.model.dto.PaymentMethodRemoteConfig
import kotlinx.serialization.Serializable

/** The remote configuration: the API's PCI and core URLs, the payment methods it offers and the analytics URL. */
@Serializable
class Configuration(
    @JvmField val pciUrl: String,
    @JvmField val coreUrl: String,
    @JvmField val paymentMethods: List<PaymentMethodRemoteConfig> = emptyList(),
    /** Where the analytics events are sent; none are sent without it. */
    @JvmField val analyticsUrl: String? = null,
    /** The client session (surcharges); without one the card form sends no client-session actions. */
    @JvmField val clientSession: ClientSession? = null,
    /** Whether card payments go through 3DS authentication before the payment is created. */
    @JvmField val threeDSecureEnabled: Boolean = false,
)
