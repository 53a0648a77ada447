package app.event

import app.event.types.EventName
import app.event.types.IntentReadyEvent
import app.event.types.TokenReadyEvent
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker
import io.sdk.android.events.models.ResumeEvent

/** Forwards the SDK's events to the analytics bus (AnalyticsTracker), on the caller's thread. */
class EventDispatcher() {

    /** Defaults form callers use (`new EventDispatcher(null, 1)`); [scope] is not needed, events go out at once. */
    @Suppress("UNUSED_PARAMETER")
    constructor(scope: Any?, mask: Int) : this()

    fun dispatch(name: EventName) = AnalyticsTracker.track(AnalyticsEvent.SdkEvent(name.name))

    fun dispatch(event: TokenReadyEvent) = AnalyticsTracker.track(AnalyticsEvent.TokenReadyEvent(event))

    fun dispatch(event: IntentReadyEvent) = AnalyticsTracker.track(AnalyticsEvent.IntentReadyEvent(event))

    fun dispatch(event: AnalyticsEvent) = AnalyticsTracker.track(event)

    /** A resume event is handled at once: its handler resumes the payment with the token. */
    fun dispatch(event: ResumeEvent) = event.handler.resume(event.resumeToken)
}
