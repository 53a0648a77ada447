package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/** Kind of message in [MessageProperties]; serialized by name. */
@Serializable
enum class MessageType {
    INFO,
    ERROR
}
