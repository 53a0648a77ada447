/*
 * Extends the off-session session with what the sheet needs to show an async method as a button:
 * an icon, a type name and the button's view, all supplied by subclasses.
 */
package app.checkout.sdk.payment.methods

import android.view.View
import android.view.ViewGroup
import app.checkout.sdk.ui.icons.PaymentMethodIcon
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.payment.async.AsyncPaymentMethod

/** An asynchronous payment method shown in the sheet as its own button. */
abstract class CheckoutSession(
    localConfig: PrimerConfig,
    @Suppress("UNUSED_PARAMETER") asyncMethod: AsyncPaymentMethod,
    remoteConfig: PaymentMethodRemoteConfig,
) : app.checkout.session.CheckoutSession(remoteConfig, localConfig) {

    /**
     * The icon's url is null when its mask has the 2 bit set, which leaves only drawableRes.
     */
    abstract fun getIcon(): PaymentMethodIcon

    abstract fun getType(): String

    abstract fun inflateButton(viewGroup: ViewGroup): View
}
