package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/** Severity of a message in [MessageProperties]; serialized by name. */
@Serializable
enum class Severity {
    INFO,
    WARNING,
    ERROR
}
