package io.primer.android.threeds.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The 3DS authentication request for a card token: the protocol, the amount and the billing address. */
@Serializable
class BeginAuthRequest(
    val maxProtocolVersion: String,
    val challengePreference: String,
    val amount: Int? = null,
    val currencyCode: String? = null,
    val orderId: String? = null,
    @Serializable(with = ThreeDsAddressSerializer::class) val billingAddress: Address? = null,
)

/** The hand-written serializer of the Java [Address], usable in `@Serializable(with = …)`. */
internal object ThreeDsAddressSerializer : KSerializer<Address> by Address.Companion.serializer()
