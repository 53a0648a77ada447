package app.checkout.analytics.data.model

import kotlinx.serialization.Serializable

/**
 * Base of the analytics properties payloads (UI, timer, network, message, function, crash...).
 * It has no members of its own; serialized as the base type it is polymorphic, so its subclasses
 * must be registered in the Json's SerializersModule.
 */
@Serializable
abstract class AnalyticsProperties
