package io.sdk.android.domain.base

import kotlinx.coroutines.flow.Flow

/** Runs one step of a payment method's flow for the given params. */
abstract class PaymentMethodInteractor {
    abstract fun execute(params: PaymentParams): Flow<*>
}
