package app.payment.klarna

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.checkout.CallbackRegistry
import app.payment.googlepay.PaymentMethodLauncher
import app.tokenization.TokenizationViewModel
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod

/** Klarna opens its hosted page for result 1001; the page returns to the app with a token to submit. */
class KlarnaLauncher(private val state: RedirectPaymentMethod) : PaymentMethodLauncher() {
    override fun launch(activity: Activity, tokenizationViewModel: TokenizationViewModel) {
        val returnUrl = "${CallbackRegistry.scheme}://klarna/success"
        val page = Uri.parse(tokenizationViewModel.coreUrl() + "/hosted/klarna/" + state.remoteConfig.id).buildUpon()
            .appendQueryParameter("returnUrl", returnUrl).build()
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, page), 1001)
    }
}
