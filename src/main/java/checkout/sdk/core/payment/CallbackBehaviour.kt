package checkout.sdk.core.payment

import android.net.Uri
import app.tokenization.TokenizationViewModel

/** A method that opens a URL and learns the outcome from the link the browser returns to. */
abstract class CallbackBehaviour : BasePaymentMethod() {
    @JvmField
    var viewModel: TokenizationViewModel? = null

    abstract fun prepare()

    abstract fun start(cancelUrl: String, successUrl: String)

    abstract fun onSuccess(uri: Uri?)

    abstract fun onCancel(uri: Uri?)
}
