package checkout.sdk.core.payment

import io.primer.android.model.dto.PaymentMethodRemoteConfig
import org.json.JSONObject

/** The chosen payment method and the instrument params collected for its tokenization. */
open class PaymentMethodState(@JvmField val remoteConfig: PaymentMethodRemoteConfig) {
    @JvmField
    val params = JSONObject()

    fun putParam(key: String, value: String?) {
        params.put(key, value)
    }

    fun addInfo(group: String, key: String, value: String) {
        (params.optJSONObject(group) ?: JSONObject().also { params.put(group, it) }).put(key, value)
    }
}
