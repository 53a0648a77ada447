package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/** Timers the analytics measure; serialized by name. */
@Serializable
enum class TimerId {
    CHECKOUT_DURATION
}
