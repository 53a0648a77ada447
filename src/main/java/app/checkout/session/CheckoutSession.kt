package app.checkout.session

import app.checkout.sdk.payment.PaymentMethodDescriptor
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.model.dto.PrimerSettings

/**
 * A bank-based method chosen in the sheet: its remote config ([paymentMethod]) and the checkout's
 * config; choosing a bank fills the params its tokenization sends.
 */
class CheckoutSession(
    @JvmField val paymentMethod: PaymentMethodRemoteConfig,
    private val primerConfig: PrimerConfig,
) : PaymentMethodDescriptor(paymentMethod) {

    /** The host's settings for this checkout. */
    fun settings(): Settings = Settings(primerConfig.settings)

    class Settings(@JvmField val config: PrimerSettings)

    /** The off-session payment with the chosen bank as its issuer; the payment returns to [redirectUrl]. */
    fun chooseBank(bankId: String, redirectUrl: String?) {
        putParam("type", "OFF_SESSION_PAYMENT")
        putParam("paymentMethodType", paymentMethod.type.name)
        putParam("paymentMethodConfigId", paymentMethod.id)
        addInfo("sessionInfo", "issuer", bankId)
        addInfo("sessionInfo", "locale", primerConfig.settings.options.locale.toLanguageTag())
        addInfo("sessionInfo", "platform", "ANDROID")
        addInfo("sessionInfo", "redirectionUrl", redirectUrl.orEmpty())
    }
}
