package app.payment.paypal

import checkout.sdk.core.payment.PaymentMethodState
import org.json.JSONObject

/** The approved PayPal order of a payment; what is learnt about it goes into the method's params. */
class OrderInfo(private val state: PaymentMethodState, @JvmField val order: Order) {
    class Order(@JvmField val id: String?)

    fun addParameter(key: String, value: JSONObject) {
        state.params.put(key, value)
    }
}
