package app.checkout.core.analytics.data.model

import app.checkout.analytics.data.model.AnalyticsProperties
import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import io.primer.android.analytics.data.models.BatteryStatus
import io.primer.android.analytics.data.models.NetworkType
import io.primer.android.analytics.data.models.ScreenData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One analytics event as it is cached and sent: its kind ([eventType]), its properties, the device
 * it happened on, the SDK run ([sdkSessionId]), when ([createdAt], epoch milliseconds) and its own [id].
 */
@Serializable
@SerialName("ANALYTICS_EVENT")
data class AnalyticsEventRequest(
    @JvmField val eventType: String,
    @JvmField val properties: AnalyticsProperties,
    @JvmField val device: DeviceData,
    @JvmField val sdkSessionId: String,
    @JvmField val createdAt: Long,
    @JvmField val id: String,
) : BaseAnalyticsEventRequest()

/** The device an event happened on, from the analytics data sources. */
@Serializable
data class DeviceData(
    @JvmField val uniqueDeviceIdentifier: String,
    @JvmField val batteryStatus: BatteryStatus,
    @Serializable(with = ScreenDataSerializer::class) @JvmField val screen: ScreenData,
    @JvmField val networkType: NetworkType? = null,
)

/** ScreenData's hand-written serializer, for Kotlin properties. */
object ScreenDataSerializer : KSerializer<ScreenData> by ScreenData.Companion.serializer()
