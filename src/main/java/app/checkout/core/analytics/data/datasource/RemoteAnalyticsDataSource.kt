package app.checkout.core.analytics.data.datasource

import app.checkout.core.http.HttpClientConfig
import io.primer.android.analytics.data.models.AnalyticsDataRequest
import io.primer.android.analytics.data.models.AnalyticsDataResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends analytics events to the analytics endpoint of the configuration. */
class RemoteAnalyticsDataSource(private val httpClientConfig: HttpClientConfig) {

    /**
     * POSTs [request] to [url] (blocking; call it off the main thread). Throws IOException when the
     * call fails, HttpErrorException on a non-2xx status.
     */
    fun send(url: String, request: AnalyticsDataRequest): AnalyticsDataResponse {
        val json = httpClientConfig.converter
        val body = json.encodeToString(AnalyticsDataRequest.Companion.serializer(), request)
            .toRequestBody("application/json".toMediaType())
        val answer = httpClientConfig.execute(Request.Builder().url(url).post(body).build())
        return json.decodeFromString(AnalyticsDataResponse.Companion.serializer(), answer)
    }
}
