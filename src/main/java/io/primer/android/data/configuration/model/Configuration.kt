package io.primer.android.data.configuration.model

import kotlinx.serialization.Serializable

/** The remote configuration: the API's PCI and core URLs. */
@Serializable
class Configuration(
    @JvmField val pciUrl: String,
    @JvmField val coreUrl: String,
)
