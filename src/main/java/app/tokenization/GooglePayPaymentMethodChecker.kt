package app.tokenization

import app.payment.googlepay.AvailabilityCallback
import app.payment.googlepay.GooglePayLauncher
import app.payment.googlepay.PaymentMethodDescriptor
import checkout.sdk.core.di.KoinHolder
import com.google.android.gms.wallet.IsReadyToPayRequest
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PaymentMethodType
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.model.dto.PrimerSettings
import io.primer.android.payment.google.GooglePay
import io.primer.android.payment.google.GooglePayFacade
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

/** Asks Google Pay whether it can pay with the cards a [GooglePay] method allows on this device. */
class GooglePayPaymentMethodChecker(private val googlePayFacade: GooglePayFacade) {

    suspend fun shouldPaymentMethodBeAvailable(googlePay: GooglePay): Boolean {
        val request = JSONObject(googlePayFacade.baseRequest.toString()).put(
            "allowedPaymentMethods",
            JSONArray().put(
                googlePayFacade.buildBaseCardPaymentMethod(
                    googlePay.allowedCardNetworks, googlePay.allowedCardAuthMethods, googlePay.billingAddressRequired,
                ),
            ),
        )
        return suspendCoroutine { continuation ->
            googlePayFacade.paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
                .addOnCompleteListener(AvailabilityCallback(continuation))
        }
    }
}

/** Whether the sheet lists the method: Google Pay only when available on the device, any other always. */
suspend fun googlePayListed(remoteConfig: PaymentMethodRemoteConfig): Boolean {
    if (remoteConfig.type != PaymentMethodType.GOOGLE_PAY) return true
    val koin = KoinHolder.koin.koin
    return koin.get<GooglePayPaymentMethodChecker>().shouldPaymentMethodBeAvailable(GooglePay.of(koin.get<PrimerSettings>()))
}

/** Choosing Google Pay: its descriptor becomes the selected method and its launcher opens the payment sheet. */
fun googlePaySheetAction(remoteConfig: PaymentMethodRemoteConfig, config: PrimerConfig): SheetAction {
    val koin = KoinHolder.koin.koin
    val descriptor = PaymentMethodDescriptor(remoteConfig, config.settings, GooglePay.of(config.settings))
    return SheetAction(descriptor, GooglePayLauncher(descriptor, koin.get(), koin.get()))
}
