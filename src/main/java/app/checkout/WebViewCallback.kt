package app.checkout

import app.checkout.analytics.AnalyticsEvent

/** Told of the analytics events forwarded to a web page (WebEventForwarder). */
interface WebViewCallback {
    fun onWebEventCompleted(event: AnalyticsEvent.WebEventCompleted)

    fun onWebEvent(event: AnalyticsEvent)
}
