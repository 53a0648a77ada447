package io.primer.android

/** The intent a payment is started with (PaymentLauncher.startPayment); nothing names a value yet. */
enum class PaymentMethodIntent
