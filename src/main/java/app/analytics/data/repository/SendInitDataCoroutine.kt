/*
 * Reads the event lists saved on file, skips empty ones, adds each remaining list to the
 * repository's in-memory cache and hands it to the sender. FilterNotEmptyFlow wraps the source
 * flow, flatMapLatest turns each list into a send flow, and a collector that ignores its values
 * drives the chain.
 */
package app.analytics.data.repository

import app.checkout.core.analytics.data.repository.AnalyticsRepository
import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Coroutine body that caches and sends the analytics events stored in file.
 */
internal class SendInitDataCoroutine(
    private val repository: AnalyticsRepository
) {

    object NoOpFlowCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {

        }
    }

    class FilterNotEmptyFlow(
        private val flow: Flow<List<BaseAnalyticsEventRequest>>
    ) : Flow<List<BaseAnalyticsEventRequest>> {
        override suspend fun collect(collector: FlowCollector<List<BaseAnalyticsEventRequest>>) =
            flow.collect(NotEmptyFilterCollector(collector))

        private class NotEmptyFilterCollector(
            private val collector: FlowCollector<List<BaseAnalyticsEventRequest>>
        ) : FlowCollector<List<BaseAnalyticsEventRequest>> {

            override suspend fun emit(value: List<BaseAnalyticsEventRequest>) {
                // An empty list stops here, so it is never cached and no send is started for it.
                if (value.isEmpty()) return
                collector.emit(value)
            }
        }
    }

    /**
     * Caches and sends the non-empty event lists stored in file.
     */
    suspend fun invoke() {
        val initDataFlow = FilterNotEmptyFlow(
            repository.fileAnalyticsDataSource.get()
        )

        // If the source emits a new list before the current send flow finishes, flatMapLatest
        // cancels that send and switches to the new list.
        val analyticsEventsFlow: Flow<Unit> = initDataFlow.flatMapLatest {
            // The list is cached before the send flow is built, so it stays cached even if sending
            // later fails or is cancelled.
            repository.cachedEvents.addAll(it)
            repository.analyticsDataSender.sendEvents(it)
        }

        // Nothing runs until this collect, which suspends until the file flow and the latest send
        // flow complete.
        analyticsEventsFlow.collect(NoOpFlowCollector)
    }


}
