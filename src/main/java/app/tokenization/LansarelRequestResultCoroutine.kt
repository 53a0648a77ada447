/*
 * Turns a redirect URL into result parameters for a payment session. The URL is parsed into
 * WebResultParams, and a flow drives WebResultFetcher with them. For each emitted value, the
 * parsed fields plus merchant and currency settings are copied into the payment context, and then
 * the value is posted to the view model's result. WebResultHandler runs with the view model's
 * repository once the flow ends.
 */
package app.tokenization

import android.net.Uri
import app.data.payments.lansarel.WebResultHandler
import lansarel.session.WebResultParams
import lansarel.config.WebResultFetcher
import app.payment.lansarel.PaymentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

class LansarelRequestResultCoroutine(private val redirectUrl: String,
                                  private val viewModel: TokenizationViewModel,
                                  private val paymentContext: PaymentContext?,
                                  completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    private class LansarelResultCollector(
        private val viewModel: TokenizationViewModel
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            viewModel.result.postValue(value)
        }
    }

    private class LansarelRequestResultUpdater(
        private val paymentContext: PaymentContext?,
        private val params: WebResultParams
    ) {
        operator fun invoke() {
            // With no payment context, nothing is written, but the collector still posts the
            // result.
            paymentContext ?: return
            paymentContext.putParam("mx", params.mx)
            paymentContext.putParam("mnc", params.mnc)
            paymentContext.putParam("mcc", params.mcc)
            paymentContext.putParam("hashedIdentifier", params.hashedIdentifier)
            paymentContext.putParam("productId", paymentContext.remoteConfig.options?.merchantId ?: "")
            paymentContext.putParam("currencyCode", paymentContext.settings.currency.currencyCode)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {

        val params = WebResultParams(Uri.parse(redirectUrl))
        val webResultRepository = viewModel.webResultRepository
        val webResultParams = WebResultParams(Uri.parse(redirectUrl))
        // onCompletion runs after the upstream and all downstream handling of its values finish,
        // and also on an exception or a cancellation.
        val resultFlow = flow<Unit> { WebResultFetcher(webResultParams)(this) }
            .onCompletion { WebResultHandler(webResultRepository)() }
        // onEach sits before collect, so the context already holds the parameters by the time the
        // view model's result is posted.
        resultFlow
            .onEach { LansarelRequestResultUpdater(paymentContext, params)() }
            .collect(LansarelResultCollector(viewModel))
    }
}
