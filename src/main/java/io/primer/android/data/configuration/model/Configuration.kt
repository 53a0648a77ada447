package io.primer.android.data.configuration.model

import io.primer.android.model.dto.PaymentMethodRemoteConfig
import kotlinx.serialization.Serializable

/** The remote configuration: the API's PCI and core URLs and the payment methods it offers. */
@Serializable
class Configuration(
    @JvmField val pciUrl: String,
    @JvmField val coreUrl: String,
    @JvmField val paymentMethods: List<PaymentMethodRemoteConfig> = emptyList(),
)
