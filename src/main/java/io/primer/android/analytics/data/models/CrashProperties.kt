package io.primer.android.analytics.data.models

import app.checkout.analytics.data.model.AnalyticsProperties
import kotlinx.serialization.Serializable

/** Analytics properties of a crash: the message, then one line per stack frame. */
@Serializable
data class CrashProperties(@JvmField val stacktrace: List<String>) : AnalyticsProperties()
