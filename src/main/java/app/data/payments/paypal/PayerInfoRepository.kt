/*
 * Fetches a PayPal order's payer information by posting the order-info request to the API's core
 * target. The flow is cold, so nothing happens until a caller collects it. Each collection reads
 * the checkout configuration again, builds the URL from it and sends a new request.
 */
package app.data.payments.paypal

import app.checkout.core.http.HttpClientConfig
import app.http.paypal.post
import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.data.core.service.UtilityService
import io.primer.android.data.payments.paypal.models.PaypalOrderInfoRequest
import io.primer.android.data.payments.paypal.models.PaypalOrderInfoResponse
import io.primer.android.di.ApiVersion
import io.primer.android.model.APIEndpoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Fetches the payer of an approved PayPal order from the API's order-info endpoint. */
class PayerInfoRepository(
    private val client: HttpClientConfig,
    private val store: CheckoutStore,
    private val utilityService: UtilityService,
) {
    fun fetch(request: PaypalOrderInfoRequest): Flow<PaypalOrderInfoResponse> = flow {
        val configuration = store.requireConfiguration()
        // The URL is built from the stored configuration and the fixed "/paypal/order-info" path,
        // so a change in configuration between collections changes where the request goes.
        val url = APIEndpoint.Companion.buildUrl(APIEndpoint.Companion(null), configuration, APIEndpoint.Target.CORE, "/paypal/order-info", null, 0)
        // The headers come from the utility service for the payment instruments API version.
        post(client, url, utilityService.headers(ApiVersion.PAYMENT_INSTRUMENTS_VERSION), request)
    }
}
