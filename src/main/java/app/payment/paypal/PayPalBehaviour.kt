package app.payment.paypal

import android.net.Uri
import checkout.sdk.core.payment.CallbackBehaviour
import checkout.sdk.core.payment.PaymentMethodState

/**
 * PayPal pays through the browser: an order is created whose approval page opens there, and the
 * page's return link says whether the payer approved (success) or not (cancel).
 */
class PayPalBehaviour(private val state: PaymentMethodState) : CallbackBehaviour() {

    override fun prepare() {
        viewModel?.startTokenization(state)
    }

    override fun start(cancelUrl: String, successUrl: String) {
        viewModel?.createPayPalOrder(state, successUrl, cancelUrl)
    }

    /** The payer approved: the order's payer is fetched, then the method is tokenized. */
    override fun onSuccess(uri: Uri?) {
        viewModel?.fetchPayPalOrderInfo(state, uri?.getQueryParameter("token") ?: "")
    }

    override fun onCancel(uri: Uri?) {
        viewModel?.closeEvents?.postValue(Unit)
    }
}
