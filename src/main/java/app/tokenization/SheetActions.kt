package app.tokenization

import app.payment.klarna.KlarnaLauncher
import app.payment.lansarel.LansarelLauncher
import app.payment.lansarel.PaymentContext
import app.payment.paypal.PayPalBehaviour
import checkout.sdk.core.payment.BasePaymentMethod
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod
import io.primer.android.model.dto.PaymentMethodType
import java.util.Currency
import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig

/** What choosing a method listed as a row does: its state becomes the selected one and its action runs. */
class SheetAction(@JvmField val state: PaymentMethodState, @JvmField val action: BasePaymentMethod)

/** The sheet action of each row method; a type without one only records the click. */
fun sheetActionFor(remoteConfig: PaymentMethodRemoteConfig, config: PrimerConfig): SheetAction? =
    when (remoteConfig.type) {
        PaymentMethodType.PAYPAL -> PaymentMethodState(remoteConfig).let { SheetAction(it, PayPalBehaviour(it)) }
        PaymentMethodType.KLARNA -> RedirectPaymentMethod(remoteConfig).let { SheetAction(it, KlarnaLauncher(it)) }
        PaymentMethodType.LANSAREL -> PaymentContext(remoteConfig, PaymentSettings(Currency.getInstance(config.settings.requireCurrency())))
            .let { SheetAction(it, LansarelLauncher(it, config.settings.options.locale, config.settings.customer?.mobileNumber ?: "")) }
        io.primer.android.model.dto.PaymentMethodType.GOOGLE_PAY -> googlePaySheetAction(remoteConfig, config)
        PaymentMethodType.PAYMENT_CARD -> app.checkout.cardform.cardSheetAction(remoteConfig)
        PaymentMethodType.DOTPAY -> app.checkout.session.CheckoutSession(remoteConfig, config)
            .let { SheetAction(it, checkout.sdk.core.payment.PushFragmentAction({ app.checkout.banklist.BankSelectionFragment() }, true)) }
        else -> null
    }

/** The session of a method the sheet shows as its own button (P24, Trustly); other methods have none. */
fun buttonSessionFor(remote: PaymentMethodRemoteConfig, config: PrimerConfig): app.checkout.sdk.payment.methods.CheckoutSession? =
    when (remote.type) {
        PaymentMethodType.P24 -> app.payment.p24.P24PaymentMethod(config, io.primer.android.payment.async.AsyncPaymentMethod(remote.type), remote)
        PaymentMethodType.TRUSTLY -> app.payment.trustly.TrustlyPaymentMethod(config, io.primer.android.payment.async.AsyncPaymentMethod(remote.type), remote)
        else -> null
    }
