package checkout.sdk.core.events

/** A subscriber of AnalyticsTracker. */
class EventHandler(@JvmField val onEvent: (AnalyticsEvent) -> Unit)
