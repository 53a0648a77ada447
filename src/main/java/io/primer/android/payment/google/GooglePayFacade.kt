package io.primer.android.payment.google

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject

/** Google Pay's client and the parts of the requests sent to it (API version 2.0, card methods). */
class GooglePayFacade(@JvmField val paymentsClient: PaymentsClient) {

    /** What every Google Pay request starts from; callers copy it before adding to it. */
    @JvmField
    val baseRequest: JSONObject = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    /** The CARD payment method allowing the given networks and auth methods. */
    fun buildBaseCardPaymentMethod(
        allowedCardNetworks: List<String>,
        allowedCardAuthMethods: List<String>,
        billingAddressRequired: Boolean,
    ): JSONObject = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters",
            JSONObject()
                .put("allowedAuthMethods", JSONArray(allowedCardAuthMethods))
                .put("allowedCardNetworks", JSONArray(allowedCardNetworks))
                .put("billingAddressRequired", billingAddressRequired),
        )

    companion object {
        /** The facade on Google Pay's test environment. */
        @JvmStatic
        fun create(context: Context) = GooglePayFacade(
            Wallet.getPaymentsClient(
                context,
                Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build(),
            ),
        )
    }
}
