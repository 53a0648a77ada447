package io.primer.android

/** The intent a payment is started with (PaymentLauncher.startPayment); it has no values. */
enum class PaymentMethodIntent
