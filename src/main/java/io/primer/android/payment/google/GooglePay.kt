/*
 * Serializable Google Pay settings that the checkout builds from PrimerSettings through of(); its
 * module does nothing and is kept out of serialization.
 */
package io.primer.android.payment.google

import android.content.Context
import app.checkout.PaymentMethod
import app.checkout.PaymentModule
import app.checkout.core.result.PaymentResult
import app.tokenization.PaymentSettings
import io.primer.android.data.configuration.model.Configuration
import io.primer.android.model.dto.PaymentMethodType
import io.primer.android.model.dto.PrimerSettings
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** The Google Pay payment method: what its payment sheet may charge and accept. */
@Serializable
class GooglePay(
    val merchantName: String? = null,
    val currencyCode: String? = null,
    val countryCode: String? = null,
    val allowedCardNetworks: List<String> = DEFAULT_CARD_NETWORKS,
    val allowedCardAuthMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
    val billingAddressRequired: Boolean = false,
) : PaymentMethod {

    override fun getType(): PaymentMethodType = PaymentMethodType.GOOGLE_PAY

    override fun getCanBeVaulted(): Boolean = false

    /**
     * Transient keeps the module out of the serialized form; each instance gets its own, and its
     * three calls do nothing.
     */
    @Transient
    private val module = object : PaymentModule {
        override fun initialize(context: Context, config: Configuration) = Unit
        override fun setSettings(settings: PaymentSettings) = Unit
        override fun setResultListener(listener: PaymentResult) = Unit
    }

    override fun getModule(): PaymentModule = module

    /**
     * of() takes countryCode from settings.options when set, else from the order, and stores that
     * value's name; when both are null, countryCode stays null. The card networks, the auth
     * methods and billingAddressRequired keep their defaults.
     */
    companion object {
        @JvmField
        val DEFAULT_CARD_NETWORKS = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")

        /** Google Pay for a checkout: the order's currency, the merchant name and country of its options (else the order's). */
        @JvmStatic
        fun of(settings: PrimerSettings) = GooglePay(
            merchantName = settings.options.merchantName,
            currencyCode = settings.order.currencyCode,
            countryCode = (settings.options.countryCode ?: settings.order.countryCode)?.name,
        )
    }
}
