package app.payments.sdk.analytics.data.local

/** The store AnalyticsProvider creates. */
class AnalyticsStore
