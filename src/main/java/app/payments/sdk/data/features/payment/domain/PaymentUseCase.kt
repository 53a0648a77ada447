package app.payments.sdk.data.features.payment.domain

import app.payments.sdk.data.core.service.UtilityService
import app.payments.sdk.data.features.payment.remote.PaymentRepository
import io.primer.android.data.configuration.model.Configuration
import io.primer.android.di.ApiVersion
import io.primer.android.model.APIEndpoint
import org.json.JSONObject

/** Creates a payment from a payment method token, and resumes a pending one with its resume token. */
class PaymentUseCase(
    private val repository: PaymentRepository,
    private val utilityService: UtilityService,
) {
    suspend fun createPayment(configuration: Configuration, paymentMethodToken: String): JSONObject =
        repository.post(url(configuration, "/payments"), utilityService.headers(ApiVersion.PAYMENT_INSTRUMENTS_VERSION),
            JSONObject().put("paymentMethodToken", paymentMethodToken))

    suspend fun resume(configuration: Configuration, paymentId: String, resumeToken: String): JSONObject =
        repository.post(url(configuration, "/payments/$paymentId/resume"), utilityService.headers(ApiVersion.PAYMENT_INSTRUMENTS_VERSION),
            JSONObject().put("resumeToken", resumeToken))

    /** Any other call of the payment API (orders, sessions): the body is posted to the core URL's path. */
    suspend fun post(configuration: Configuration, path: String, body: JSONObject): JSONObject =
        repository.post(url(configuration, path), utilityService.headers(ApiVersion.PAYMENT_INSTRUMENTS_VERSION), body)

    private fun url(configuration: Configuration, path: String) =
        APIEndpoint.Companion.buildUrl(APIEndpoint.Companion(null), configuration, APIEndpoint.Target.CORE, path, null, 0)
}
