/*
 * Fetches PayPal payer details for an order and records them on that order. The repository flow is
 * built from the order id and the token. Each response's email is wrapped in a JSON object and
 * stored on the order info as externalPayerInfo. The view model is notified once the flow ends.
 */
package app.tokenization

import io.primer.android.data.payments.paypal.models.PaypalOrderInfoResponse as PayerInfo
import io.primer.android.data.payments.paypal.models.PaypalOrderInfoRequest as PayerInfoRequest
import app.payment.paypal.OrderInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import org.json.JSONObject

class PaypalOrderInfoCoroutine(private val viewModel: TokenizationViewModel,
                               private val orderInfo: OrderInfo,
                               private val token: String) {

    private class PaypalOrderInfoCompletion(private val viewModel: TokenizationViewModel) {
        operator fun invoke() {
            viewModel.onPaypalOrderInfoFinished()
        }
    }

    private class PaypalOrderInfoCollector(private val orderInfo: OrderInfo,
                                           private val viewModel: TokenizationViewModel)
        : FlowCollector<PayerInfo> {

        override suspend fun emit(value: PayerInfo) {
            val externalPayerInfo = JSONObject()
            externalPayerInfo.put("email", value.email)
            orderInfo.addParameter("externalPayerInfo", externalPayerInfo)
        }
    }

    suspend operator fun invoke() {
        val flow = viewModel.payerInfoRepository.fetch(PayerInfoRequest(orderInfo.order.id
            ?: "", token))
        // The finish callback runs after the flow completes normally, fails or is cancelled, so
        // the view model learns of the end even when no payer info arrived.
        val paypalFinished = flow.onCompletion { PaypalOrderInfoCompletion(viewModel)() }
        paypalFinished.collect(PaypalOrderInfoCollector(orderInfo, viewModel))
    }
}
