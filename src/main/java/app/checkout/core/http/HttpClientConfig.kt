package app.checkout.core.http

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/** The HTTP client and the Json converter every API call of the SDK goes through. */
class HttpClientConfig(val okHttpClient: OkHttpClient, val converter: Json) {

    /** The same client, under the name some callers use. */
    val client: OkHttpClient get() = okHttpClient

    /** The same converter, under the name some callers use. */
    val serializer: Json get() = converter
}
