package lansarel.config

import kotlinx.coroutines.flow.FlowCollector
import lansarel.session.WebResultParams

/** Emits once the returned URL carries a complete web result; an incomplete one fails the flow. */
class WebResultFetcher(private val params: WebResultParams) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        checkNotNull(params.hashedIdentifier) { "The web result has no hashedIdentifier" }
        collector.emit(Unit)
    }
}
