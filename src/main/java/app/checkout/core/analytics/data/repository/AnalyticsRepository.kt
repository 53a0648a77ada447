package app.checkout.core.analytics.data.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import app.analytics.data.repository.SendInitDataCoroutine
import app.analytics.datasource.BatteryStatusProvider
import app.analytics.datasource.DeviceIdDataSource
import app.analytics.datasource.FileAnalyticsDataSource
import app.analytics.datasource.NetworkTypeProvider
import app.analytics.datasource.ScreenDataSource
import app.analytics.datasource.network.CrashReporter
import app.analytics.model.Permission
import app.analytics.port.AnalyticsSource
import app.checkout.analytics.data.model.AnalyticsProperties
import app.checkout.core.analytics.data.datasource.LocalAnalyticsDataSource
import app.checkout.core.analytics.data.model.AnalyticsEventRequest
import app.checkout.core.analytics.data.model.DeviceData
import app.checkout.core.analytics.data.sender.AnalyticsDataSender
import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.logging.Logger
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker
import checkout.sdk.core.events.EventHandler
import io.primer.android.analytics.AnalyticsInitializer
import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import io.primer.android.analytics.data.models.FunctionProperties
import io.primer.android.analytics.data.models.MessageProperties
import io.primer.android.analytics.data.models.MessageType
import io.primer.android.analytics.data.models.Severity
import io.primer.android.analytics.data.models.TimerProperties
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The analytics of the process (androidx.startup builds it through AnalyticsInitializer): every event
 * of the analytics bus becomes an [AnalyticsEventRequest] with the device's data, is cached in memory
 * and in the file, and is sent by the [analyticsDataSender] once the checkout's configuration gives
 * the analytics URL. What an earlier run left in the file is sent too (SendInitDataCoroutine).
 */
internal class AnalyticsRepository(
    val analyticsDataSender: AnalyticsDataSender,
    private val localAnalyticsDataSource: LocalAnalyticsDataSource,
    val fileAnalyticsDataSource: FileAnalyticsDataSource,
) : AnalyticsSource {

    /** The events not sent yet (the file holds the same). */
    val cachedEvents: MutableList<BaseAnalyticsEventRequest> get() = localAnalyticsDataSource.events

    private val logger = Logger("ANALYTICS")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO +
        CoroutineExceptionHandler { _, error -> logger.warn("Analytics failed", error) })

    /** Caching and sending in the order the events were tracked. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val serial = Dispatchers.IO.limitedParallelism(1)
    private val sdkSessionId = UUID.randomUUID().toString()
    private val initialized = AtomicBoolean(false)
    private val deviceId = MutableStateFlow<String?>(null)

    @Volatile private var sources: DeviceSources? = null
    @Volatile private var store: CheckoutStore? = null
    private var subscription: AnalyticsTracker.EventSubscription? = null

    /** Installed by [start]: records a crash as CrashProperties before the previous handler runs. */
    @Volatile @JvmField var crashReporter: CrashReporter? = null

    /** The Android sources of an event's device data. */
    private class DeviceSources(val context: Context) {
        val deviceId: String = DeviceIdDataSource(context).deviceId
        val screen = ScreenDataSource(context)
        val battery = BatteryStatusProvider(context)
        val network = NetworkTypeProvider(context)

        fun deviceData() = DeviceData(deviceId, battery.getBatteryStatus(), screen.screenData,
            network.networkTypeState.value?.networkType)
    }

    /**
     * Starts the analytics of this process (replacing any started before): loads what the file
     * holds, follows the network type, installs the CrashReporter and subscribes to the analytics
     * bus. Returns this repository.
     */
    fun start(context: Context): AnalyticsRepository {
        synchronized(AnalyticsRepository::class.java) {
            current?.stop()
            current = this
        }
        val appContext = context.applicationContext ?: context
        val deviceSources = DeviceSources(appContext)
        sources = deviceSources
        deviceId.value = deviceSources.deviceId
        // The memory cache starts from the file: SendInitDataCoroutine adds what the file holds
        // (Unconfined: before this returns, so before any new event is cached) and sends it once
        // the analytics URL is known.
        localAnalyticsDataSource.events.clear()
        scope.launch(Dispatchers.Unconfined) { initialize().collect() }
        if (isGranted(appContext, Permission.NETWORK_STATE)) {
            scope.launch(Dispatchers.Unconfined) { deviceSources.network.execute().collect() }
        }
        val reporter = CrashReporter()
        crashReporter = reporter
        // Unconfined: the crash is cached (memory and file) inside crashFlow's update, before the
        // reporter hands the crash on.
        scope.launch(Dispatchers.Unconfined) {
            reporter.crashFlow.filterNotNull().collect { request(APP_CRASHED_EVENT, it)?.let(::persist) }
        }
        subscription = AnalyticsTracker.subscribe(EventHandler { onEvent(it) })
        return this
    }

    /** The checkout whose configuration (its analyticsUrl) says where the events go. */
    fun attach(checkoutStore: CheckoutStore): AnalyticsRepository {
        store = checkoutStore
        refreshUrl()
        return this
    }

    /** Stops following the bus, the network and the crashes. */
    fun stop() {
        subscription?.dispose(false)
        subscription = null
        scope.cancel()
    }

    override fun isPermitted(permission: Permission): Flow<Boolean> = flow {
        val context = sources?.context
        emit(context != null && isGranted(context, permission))
    }

    override fun observeDeviceId(): Flow<Unit> = deviceId.filterNotNull().map { }

    /** Sends what an earlier run left in the file (once per repository); completes when sent. */
    override fun initialize(): Flow<Unit> = flow {
        if (initialized.compareAndSet(false, true)) {
            SendInitDataCoroutine(this@AnalyticsRepository).invoke()
        }
        emit(Unit)
    }.catch { logger.warn("Sending the cached analytics events failed", it) }

    private fun isGranted(context: Context, permission: Permission) = when (permission) {
        Permission.DEVICE_ID -> true
        Permission.NETWORK_STATE -> context.checkCallingOrSelfPermission(
            Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
    }

    private fun refreshUrl() {
        store?.configuration?.analyticsUrl?.let { analyticsDataSender.analyticsUrl.value = it }
    }

    private fun onEvent(event: AnalyticsEvent) {
        val request = request(event) ?: return
        refreshUrl()
        scope.launch(serial) {
            persist(request)
            if (analyticsDataSender.analyticsUrl.value != null) {
                analyticsDataSender.sendEvents(localAnalyticsDataSource.snapshot())
                    .catch { logger.warn("Sending analytics events failed", it) }
                    .collect()
            }
        }
    }

    private fun persist(request: BaseAnalyticsEventRequest) {
        try {
            localAnalyticsDataSource.update({ it.add(request) }, fileAnalyticsDataSource::writeEvents)
        } catch (error: Exception) {
            logger.warn("Caching an analytics event failed", error)
        }
    }

    private fun request(eventType: String, properties: AnalyticsProperties): AnalyticsEventRequest? {
        val device = sources ?: return null
        return AnalyticsEventRequest(eventType, properties, device.deviceData(), sdkSessionId, System.currentTimeMillis(),
            UUID.randomUUID().toString())
    }

    /** The event's record: its kind and the properties model that fits it. */
    private fun request(event: AnalyticsEvent): AnalyticsEventRequest? = when (event) {
        is AnalyticsEvent.TimerEvent -> request(TIMER_EVENT, TimerProperties(event.action.id, event.action.type))
        is AnalyticsEvent.ErrorEvent -> request(MESSAGE_EVENT, MessageProperties(MessageType.ERROR,
            event.error.message ?: event.error.javaClass.name, Severity.ERROR))
        is AnalyticsEvent.ExitEvent -> function("exit", "exitReason" to event.payload.reason.name)
        is AnalyticsEvent.ExitReasonEvent -> function("exitReason", "exitReason" to event.reason.name)
        is AnalyticsEvent.ClickEvent -> function("paymentMethodClicked", "paymentMethodType" to event.type.name)
        is AnalyticsEvent.LoadEvent -> function("paymentMethodsLoaded",
            "paymentMethodTypes" to event.methods.joinToString(",") { it.name })
        is AnalyticsEvent.PaymentEvent -> function("payment", "status" to event.status, "paymentId" to event.paymentId)
        is AnalyticsEvent.IntentReadyEvent -> function("intentReady", "intent" to event.event.intent.name,
            "source" to event.event.source)
        is AnalyticsEvent.TokenReadyEvent -> function("tokenReady", "paymentMethodType" to event.event.paymentMethodType,
            "reference" to event.event.reference, "source" to event.event.source)
        is AnalyticsEvent.SdkEvent -> function(event.name)
        is AnalyticsEvent.UiEvent -> request(UI_EVENT, event.properties)
        is AnalyticsEvent.PaymentMethodEvents -> function("paymentMethod", "event" to event.name)
        else -> function(event.javaClass.simpleName)
    }

    private fun function(name: String, vararg params: Pair<String, String?>) = request(SDK_FUNCTION_EVENT,
        FunctionProperties(name, params.filter { it.second != null }.associate { it.first to it.second!! }))

    companion object {
        const val TIMER_EVENT = "TIMER_EVENT"
        const val SDK_FUNCTION_EVENT = "SDK_FUNCTION_EVENT"
        const val MESSAGE_EVENT = "MESSAGE_EVENT"
        const val UI_EVENT = "UI_EVENT"
        const val APP_CRASHED_EVENT = "APP_CRASHED_EVENT"

        /** The repository started last in this process. */
        @Volatile private var current: AnalyticsRepository? = null

        /**
         * The process's analytics (androidx.startup's; started now if the manifest's initializer
         * has not run), attached to the checkout's [store].
         */
        fun forCheckout(context: Context, store: CheckoutStore): AnalyticsRepository =
            (current ?: AppInitializer.getInstance(context)
                .initializeComponent(AnalyticsInitializer::class.java) as AnalyticsRepository).attach(store)
    }
}
