package checkout.sdk.core.viewmodel

import app.tokenization.CheckoutViewModel
import app.tokenization.TokenizationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the client token and the configuration with its payment methods. */
class ConfigCoroutine(private val viewModel: CheckoutViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadConfiguration()
}

/** Forwards the session's client-session updates to the checkout while it runs. */
class SessionCoroutine(private val viewModel: CheckoutViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.followSession()
}

/** Runs the tokenizations submitted to the view model. */
class TokenizationCoroutine(private val viewModel: TokenizationViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.processSubmissions()
}
