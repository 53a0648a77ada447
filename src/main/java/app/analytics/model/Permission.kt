package app.analytics.model

/** What an analytics source may collect (asked through AnalyticsSource.isPermitted). */
enum class Permission {
    DEVICE_ID,
    NETWORK_STATE,
}
