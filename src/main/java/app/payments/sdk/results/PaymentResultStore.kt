package app.payments.sdk.results

/** Keeps the checkout's payment results; it has no members. */
class PaymentResultStore
