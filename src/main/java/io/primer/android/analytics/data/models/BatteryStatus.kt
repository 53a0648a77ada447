package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/** Charging state reported by BatteryStatusProvider; serialized by name. */
@Serializable
enum class BatteryStatus {
    CHARGING,
    NOT_CHARGING,
    UNKNOWN
}
