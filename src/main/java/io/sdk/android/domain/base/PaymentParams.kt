package io.sdk.android.domain.base

/** Marker for the parameters a payment method interactor executes with. */
interface PaymentParams
