package app.payments.sdk.data.features.payment.remote

import app.checkout.core.http.HttpClientConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Headers.Companion.toHeaders
import org.json.JSONObject

/** The payment API's client side: posts a JSON body and answers the JSON the API returns. */
class PaymentRepository(private val config: HttpClientConfig) {

    suspend fun post(url: String, headers: Map<String, String>, body: JSONObject): JSONObject = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).headers(headers.toHeaders())
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        JSONObject(config.execute(request))
    }
}
