package app.checkout.core.analytics.data.sender

import app.analytics.datasource.FileAnalyticsDataSource
import app.checkout.core.analytics.data.datasource.LocalAnalyticsDataSource
import app.checkout.core.analytics.data.datasource.RemoteAnalyticsDataSource
import io.primer.android.analytics.data.models.AnalyticsDataRequest
import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Sends cached analytics events in an AnalyticsDataRequest to the analytics URL of the loaded
 * configuration, then drops the sent ones from the caches (memory and file).
 */
internal class AnalyticsDataSender(
    private val remoteAnalyticsDataSource: RemoteAnalyticsDataSource,
    private val localAnalyticsDataSource: LocalAnalyticsDataSource,
    private val fileAnalyticsDataSource: FileAnalyticsDataSource,
) {

    /** The analytics endpoint; null until a configuration that names one is loaded. */
    val analyticsUrl = MutableStateFlow<String?>(null)

    /** One send at a time, so an event is never in two requests. */
    private val sending = Mutex()

    /**
     * Waits for the analytics URL, then sends those of [events] that are still cached (not sent by
     * an earlier call) and emits Unit. Fails with the send's error; the events then stay cached.
     */
    fun sendEvents(events: List<BaseAnalyticsEventRequest>): Flow<Unit> = flow {
        val url = analyticsUrl.filterNotNull().first()
        sending.withLock {
            val cached = localAnalyticsDataSource.snapshot().toSet()
            val pending = events.filter { it in cached }
            if (pending.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    remoteAnalyticsDataSource.send(url, AnalyticsDataRequest(pending))
                }
                val sent = pending.toSet()
                localAnalyticsDataSource.update({ it.removeAll(sent) }, fileAnalyticsDataSource::writeEvents)
            }
        }
        emit(Unit)
    }
}
