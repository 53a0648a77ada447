package io.primer.android.data.action.models

import org.json.JSONArray
import org.json.JSONObject

/** The client-session actions the checkout asks the API to apply, e.g. the card network chosen. */
class ClientSessionActionsRequest(private val actions: List<Action>) {

    /** The request body: {"actions":[{"type":…,"params":{…}}]}. */
    fun toJson(): JSONObject = JSONObject().put("actions", JSONArray().apply { actions.forEach { put(it.toJson()) } })

    /** One action. */
    abstract class Action {
        abstract fun toJson(): JSONObject
    }

    /** SELECT_PAYMENT_METHOD: the method chosen and, for a card, its network. */
    class SelectPaymentMethod(private val paymentMethodType: String, private val network: String?) : Action() {
        override fun toJson(): JSONObject {
            val params = JSONObject().put("paymentMethodType", paymentMethodType)
            if (network != null) params.put("binData", JSONObject().put("network", network))
            return JSONObject().put("type", "SELECT_PAYMENT_METHOD").put("params", params)
        }
    }

    /** UNSELECT_PAYMENT_METHOD: no method (no card network) is chosen any more. */
    class UnselectPaymentMethod : Action() {
        override fun toJson(): JSONObject = JSONObject().put("type", "UNSELECT_PAYMENT_METHOD").put("params", JSONObject())
    }
}
