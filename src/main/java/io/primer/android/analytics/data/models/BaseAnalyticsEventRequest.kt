package io.primer.android.analytics.data.models

import kotlinx.serialization.Serializable

/**
 * Base of the analytics events stored in file and sent in [AnalyticsDataRequest]. Polymorphic:
 * its subclasses must be registered in the Json's SerializersModule.
 */
@Serializable
abstract class BaseAnalyticsEventRequest
