package app.checkout.session

import app.checkout.sdk.payment.PaymentMethodDescriptor
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.model.dto.PrimerSettings

/**
 * An off-session method chosen in the sheet: its remote config ([paymentMethod]) and the checkout's
 * config. Paying with it (OffSessionMethod) fills the params its tokenization sends.
 */
open class CheckoutSession(
    @JvmField val paymentMethod: PaymentMethodRemoteConfig,
    private val primerConfig: PrimerConfig,
) : PaymentMethodDescriptor(paymentMethod) {

    open fun getConfig(): PrimerConfig = primerConfig

    fun getLocalConfig(): PrimerConfig = getConfig()

    /** The host's settings for this checkout. */
    fun settings(): Settings = Settings(getConfig().settings)

    class Settings(@JvmField val config: PrimerSettings)
}
