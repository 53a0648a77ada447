package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/** Whether a timer event starts or ends its timer; serialized by name. */
@Serializable
enum class TimerType {
    START,
    END
}
