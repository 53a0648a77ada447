package checkout.sdk.core.payment

import app.tokenization.TokenizationViewModel

/** A method that redirects to another app or page and comes back to the success URL. */
abstract class RedirectBehaviour : BasePaymentMethod() {
    abstract fun init(viewModel: TokenizationViewModel)

    abstract fun start(viewModel: TokenizationViewModel, successUrl: String)
}
