package app.checkout.sdk.payment.methods

import android.view.View
import android.view.ViewGroup
import app.checkout.sdk.ui.icons.PaymentMethodIcon
import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.payment.async.AsyncPaymentMethod

/** An asynchronous payment method shown in the sheet as its own button. */
abstract class CheckoutSession(
    private val localConfig: PrimerConfig,
    @JvmField val paymentMethod: AsyncPaymentMethod,
    remoteConfig: PaymentMethodRemoteConfig,
) : PaymentMethodState(remoteConfig) {

    open fun getConfig(): PrimerConfig = localConfig

    fun getLocalConfig(): PrimerConfig = getConfig()

    abstract fun getIcon(): PaymentMethodIcon

    abstract fun getType(): String

    abstract fun inflateButton(viewGroup: ViewGroup): View
}
