package app.tokenization

import app.checkout.banklist.BankSelectionFragment
import app.checkout.cardform.cardSheetAction
import app.checkout.sdk.payment.methods.CheckoutSession as ButtonSession
import app.checkout.session.CheckoutSession
import app.payment.klarna.KlarnaLauncher
import app.payment.lansarel.LansarelLauncher
import app.payment.lansarel.PaymentContext
import app.payment.p24.P24PaymentMethod
import app.payment.paypal.PayPalBehaviour
import app.payment.trustly.TrustlyPaymentMethod
import checkout.sdk.core.payment.BasePaymentMethod
import checkout.sdk.core.payment.PaymentMethodState
import checkout.sdk.core.payment.PushFragmentAction
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PaymentMethodType
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.payment.async.AsyncPaymentMethod
import java.util.Currency

/** What choosing a method listed as a row does: its state becomes the selected one and its action runs. */
class SheetAction(@JvmField val state: PaymentMethodState, @JvmField val action: BasePaymentMethod)

/** The sheet action of each row method; a type without one only records the click. */
fun sheetActionFor(remoteConfig: PaymentMethodRemoteConfig, config: PrimerConfig): SheetAction? =
    when (remoteConfig.type) {
        PaymentMethodType.PAYPAL -> PaymentMethodState(remoteConfig).let { SheetAction(it, PayPalBehaviour(it)) }
        PaymentMethodType.KLARNA -> RedirectPaymentMethod(remoteConfig).let { SheetAction(it, KlarnaLauncher(it)) }
        PaymentMethodType.LANSAREL -> PaymentContext(remoteConfig, PaymentSettings(Currency.getInstance(config.settings.requireCurrency())))
            .let { SheetAction(it, LansarelLauncher(it, config.settings.options.locale, config.settings.customer?.mobileNumber ?: "")) }
        PaymentMethodType.GOOGLE_PAY -> googlePaySheetAction(remoteConfig, config)
        PaymentMethodType.PAYMENT_CARD -> cardSheetAction(remoteConfig)
        PaymentMethodType.DOTPAY -> CheckoutSession(remoteConfig, config)
            .let { SheetAction(it, PushFragmentAction({ BankSelectionFragment() }, true)) }
        else -> null
    }

/** The session of a method the sheet shows as its own button (P24, Trustly); other methods have none. */
fun buttonSessionFor(remote: PaymentMethodRemoteConfig, config: PrimerConfig): ButtonSession? =
    when (remote.type) {
        PaymentMethodType.P24 -> P24PaymentMethod(config, AsyncPaymentMethod(remote.type), remote)
        PaymentMethodType.TRUSTLY -> TrustlyPaymentMethod(config, AsyncPaymentMethod(remote.type), remote)
        else -> null
    }
