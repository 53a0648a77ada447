package app.payments.sdk.ui.payment.methods

/** Maps payment methods to what the UI shows; no member is used yet. */
class PaymentMethodsMapper
