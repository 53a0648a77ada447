package app.checkout.sdk.tracking.domain

import app.checkout.sdk.analytics.data.params.UiInteractionEvent
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker

/** Records the UI interactions of the sheet's screens on the analytics bus, as UI events. */
class AnalyticsInteractor {
    fun track(event: UiInteractionEvent) = AnalyticsTracker.track(AnalyticsEvent.UiEvent(event.toProperties()))
}
