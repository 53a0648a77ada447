package app.checkout.core.analytics.data.datasource

import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import java.util.Collections

/**
 * The process's in-memory cache of analytics events not yet sent. The file cache mirrors it:
 * every change goes through [update] together with the file write.
 */
class LocalAnalyticsDataSource private constructor() {

    /** The cached events; compound operations lock on the list itself. */
    val events: MutableList<BaseAnalyticsEventRequest> = Collections.synchronizedList(ArrayList())

    fun snapshot(): List<BaseAnalyticsEventRequest> = synchronized(events) { events.toList() }

    /** Runs [change] on the events and then [persist] with what they hold, under one lock. */
    fun update(
        change: (MutableList<BaseAnalyticsEventRequest>) -> Unit,
        persist: (List<BaseAnalyticsEventRequest>) -> Unit,
    ) = synchronized(events) {
        change(events)
        persist(events.toList())
    }

    companion object {
        private val INSTANCE = LocalAnalyticsDataSource()

        fun getInstance(): LocalAnalyticsDataSource = INSTANCE
    }
}
