package app.payments.sdk.data.features.payment.domain

import app.payments.sdk.data.core.service.UtilityService
import app.payments.sdk.data.features.payment.remote.PaymentRepository

/** Makes payments through the payment repository (payments themselves come later). */
class PaymentUseCase(
    private val repository: PaymentRepository,
    private val utilityService: UtilityService,
)
