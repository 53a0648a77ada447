package app.tokenization

import app.checkout.core.http.HttpClientConfig
import checkout.sdk.core.di.KoinHolder
import io.primer.android.data.configuration.model.Configuration
import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal
import io.primer.android.http.threeds.beginAuth
import io.primer.android.http.threeds.postAuth
import io.primer.android.model.APIEndpoint
import io.primer.android.model.dto.PrimerSettings
import io.primer.android.threeds.data.models.Address
import io.primer.android.threeds.data.models.BeginAuthRequest
import kotlinx.coroutines.flow.first

/**
 * The 3DS step before a card payment, when the configuration asks for it: begin the authentication
 * with the order and the customer's billing address; after a challenge, continue it. Gives the token
 * to pay with; an outcome other than AUTH_SUCCESS throws. (No 3DS SDK runs a challenge screen here:
 * the continue call follows the challenge answer at once.)
 */
internal suspend fun threeDsIfAsked(
    client: HttpClientConfig,
    configuration: Configuration,
    headers: Map<String, String>,
    token: PaymentMethodTokenInternal,
): PaymentMethodTokenInternal {
    if (!configuration.threeDSecureEnabled || token.type != "PAYMENT_CARD") return token
    val settings = KoinHolder.koin.koin.get<PrimerSettings>()
    val begun = beginAuth(client, pciUrl(configuration, "/3ds/${token.token}/auth"), headers, beginAuthRequest(settings)).first()
    var outcome = begun.authentication.responseCode
    var authenticated = begun.token
    if (outcome == "CHALLENGE") {
        val continued = postAuth(client, pciUrl(configuration, "/3ds/${begun.token.token}/continue"), headers, Unit).first()
        outcome = continued.authentication?.responseCode ?: "AUTH_FAILED"
        authenticated = continued.token
    }
    check(outcome == "AUTH_SUCCESS") { "3DS authentication ended as $outcome" }
    return authenticated
}

/** The URL of a path of the PCI API. */
internal fun pciUrl(configuration: Configuration, path: String) =
    APIEndpoint.Companion.buildUrl(APIEndpoint.Companion(null), configuration, APIEndpoint.Target.PCI, path, null, 0)

/** The order's amount and currency, and the customer's billing address when it has one. */
private fun beginAuthRequest(settings: PrimerSettings): BeginAuthRequest {
    val order = settings.order
    val customer = settings.customer
    val address = customer?.billingAddress?.let {
        Address(null, customer.firstName, customer.lastName, customer.email, customer.mobileNumber, it.addressLine1,
            it.addressLine2, null, it.city, null, it.countryCodeName(), it.postalCode, 0)
    }
    return BeginAuthRequest("2.1.0", "NO_PREFERENCE", order?.totalOrderAmount ?: order?.amount, order?.currencyCode, order?.id, address)
}
