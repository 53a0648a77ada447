package app.checkout.core.json

import app.checkout.core.analytics.data.model.AnalyticsSerializers
import checkout.sdk.core.model.JsonHolder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.plus

/**
 * The Json of the analytics: the checkout's Json (JsonHolder) that also knows the analytics event
 * records and properties (polymorphic).
 */
object JsonProvider {

    @JvmField
    val json: Json = Json(JsonHolder.json) {
        serializersModule = JsonHolder.json.serializersModule + AnalyticsSerializers.module
    }
}
