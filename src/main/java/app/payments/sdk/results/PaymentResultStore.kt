package app.payments.sdk.results

/** Keeps the checkout's payment results; no member is used yet. */
class PaymentResultStore
