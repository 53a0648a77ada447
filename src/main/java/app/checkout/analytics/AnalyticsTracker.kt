package app.checkout.analytics

/** The web page's analytics events. */
object AnalyticsTracker {
    /** Hears each event (WebEventForwarder). */
    fun interface WebEventListener {
        fun onEvent(e: AnalyticsEvent)
    }
}
