package io.primer.android.viewmodel

/** What the sheet shows: nothing yet while the configuration loads, then the payment methods. */
enum class ViewStatus {
    INITIALIZING,
    SELECT_PAYMENT_METHOD,
}
