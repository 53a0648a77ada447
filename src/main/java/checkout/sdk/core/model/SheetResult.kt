package checkout.sdk.core.model

import org.json.JSONObject

/** What a finished payment hands back to the host: the payment as the API returned it. */
class SheetResult(@JvmField val payment: JSONObject)
