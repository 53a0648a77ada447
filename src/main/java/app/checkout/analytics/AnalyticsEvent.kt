package app.checkout.analytics

/** An analytics event a shown web page may receive: its type, and whether it is forwarded there. */
open class AnalyticsEvent(@JvmField val type: Enum<*>, @JvmField val forwardToWeb: Boolean) {
    /** The event that completes the page's flow. */
    class WebEventCompleted(type: Enum<*>, forwardToWeb: Boolean) : AnalyticsEvent(type, forwardToWeb)
}
