package app.checkout.core.http

import io.primer.android.model.dto.APIError
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/** The HTTP client and the Json converter every API call of the SDK goes through. */
class HttpClientConfig(val okHttpClient: OkHttpClient, val converter: Json) {

    /** The same client, under the name some callers use. */
    val client: OkHttpClient get() = okHttpClient

    /** The same converter, under the name some callers use. */
    val serializer: Json get() = converter

    /**
     * Runs the request on the calling thread and answers the body text (empty if none). A non-2xx
     * status throws HttpErrorException with the API's error body.
     */
    fun execute(request: Request): String = okHttpClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw HttpErrorException(response.code, APIError.fromResponse(response))
        response.body?.string().orEmpty()
    }
}
