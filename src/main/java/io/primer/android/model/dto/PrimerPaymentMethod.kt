package io.primer.android.model.dto

/** The payment method a payment is started with (PaymentLauncher.startPayment). */
interface PrimerPaymentMethod
