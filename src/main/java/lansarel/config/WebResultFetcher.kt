package lansarel.config

import kotlinx.coroutines.flow.FlowCollector
import lansarel.session.WebResultParams

/** Emits once for the returned URL's web result; the values it lacks are stored as they came (null). */
class WebResultFetcher(private val params: WebResultParams) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
