/*
 * Starts a Lansarel payment by asking the view model to create a session. Once the session is
 * ready, its token is put into the payment's params and its redirect page is opened.
 */
package app.payment.lansarel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.payment.googlepay.PaymentMethodLauncher
import app.tokenization.TokenizationViewModel
import lansarel.session.LansarelSessionParams
import java.util.Locale

/** Lansarel creates a session, then opens the session's page for result 1000. */
class LansarelLauncher(private val context: PaymentContext, private val locale: Locale, private val phoneNumber: String) : PaymentMethodLauncher() {
    override fun launch(activity: Activity, tokenizationViewModel: TokenizationViewModel) {
        // The session parameters are built from the remote merchant id, falling back to an empty
        // string, plus the locale, the settings' currency code and the phone number.
        val params = LansarelSessionParams(
            context.remoteConfig.options?.merchantId ?: "", locale, context.settings.currency.currencyCode, phoneNumber,
        )
        // The page opens only from the callback, so it cannot start before a session exists.
        tokenizationViewModel.createLansarelSession(params) { session ->
            context.putParam("sessionToken", session.token)
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(session.redirectUrl)), 1000)
        }
    }
}
