package app.payments.sdk.ui.payment.methods

/** Maps payment methods to what the UI shows; it has no members. */
class PaymentMethodsMapper
