package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/** Kind of message in [MessageProperties]; serialized by name. No caller names a constant (inferred). */
@Serializable
enum class MessageType {
    INFO,
    ERROR
}
