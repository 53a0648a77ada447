package io.primer.android.data.configuration.model

import kotlinx.serialization.Serializable

/** The client session the configuration carries: the surcharges of its payment methods. */
@Serializable
class ClientSession(@JvmField val paymentMethod: Surcharges = Surcharges())

/** The surcharge of each payment method type, and of a card by network, in minor units of the order's currency. */
@Serializable
class Surcharges(@JvmField val options: List<Option> = emptyList()) {

    /** A method's surcharge, and for PAYMENT_CARD one per network. */
    @Serializable
    class Option(val type: String, val surcharge: Int = 0, val networks: List<Network> = emptyList())

    @Serializable
    class Network(val type: String, val surcharge: Int = 0)

    /** The surcharge for [type] paid with [network]: the network's own, else the method's, else 0. */
    fun amountFor(type: String, network: String?): Int {
        val option = options.firstOrNull { it.type == type } ?: return 0
        return option.networks.firstOrNull { it.type == network }?.surcharge ?: option.surcharge
    }
}
