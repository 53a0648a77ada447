package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/**
 * Phase of a network call in [NetworkCallProperties]; serialized by name. A start has no response
 * yet (responseCode and errorBody are optional), an end has one.
 */
@Serializable
enum class NetworkCallType {
    REQUEST_START,
    REQUEST_END
}
