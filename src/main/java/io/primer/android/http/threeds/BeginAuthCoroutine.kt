/*
 * Sends a 3DS begin-authentication request as a JSON POST and exposes the decoded reply as a cold,
 * single-value Flow. Nothing is sent until the flow is collected, and each collection issues a new
 * call. The OkHttp callback is bridged into the coroutine, so cancelling the collector cancels the
 * HTTP call. A non-2xx status is turned into an HttpErrorException instead of being decoded.
 */
package io.primer.android.http.threeds

import app.checkout.core.http.HttpErrorException
import io.primer.android.http.PrimerHttpClient
import io.primer.android.model.dto.APIError
import io.primer.android.threeds.data.models.BeginAuthRequest
import io.primer.android.threeds.data.models.BeginAuthResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal fun beginAuth(
    client: PrimerHttpClient,
    url: String,
    headers: Map<String, String>,
    requestBody: BeginAuthRequest
): Flow<BeginAuthResponse> {
    return flow {
        val mediaType = "application/json".toMediaType()
        val encodedBody = client.serializer.encodeToString(requestBody)
        val httpRequest = Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .post(RequestBody.create(mediaType, encodedBody))
            .build()
        // Suspends until OkHttp's asynchronous callback fires, since the call is enqueued on
        // OkHttp's dispatcher rather than run on the collector's thread.
        val response = suspendCancellableCoroutine<Response> { c ->
            val call = client.okHttpClient.newCall(httpRequest)
            call.enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // A cancelled call fails here only after invokeOnCancellation has already
                        // cancelled the continuation, so the continuation is not resumed a second
                        // time.
                        if (!call.isCanceled()) {
                            c.resumeWithException(e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        c.resume(response)
                    }
                }
            )
            c.invokeOnCancellation {
                // Errors while cancelling are ignored
                try {
                    call.cancel()
                } catch (e: Throwable) {
                }
            }
        }
        if (!response.isSuccessful) {
            val err = APIError.fromResponse(response)
            throw HttpErrorException(response.code, err)
        }
        val source = response.body
        // A missing body is treated as an empty JSON object, and the body is read fully into a
        // string before it is closed.
        val json = suspendCancellableCoroutine<JSONObject> { c ->
            val jsonBody = JSONObject((source?.string() ?: "{}"))
            source?.close()
            c.resume(jsonBody)
        }
        // The parsed JSONObject is turned back into text so the shared serializer decodes it into
        // a BeginAuthResponse, which is the flow's only emission.
        emit(client.serializer.decodeFromString<BeginAuthResponse>(json.toString()))
    }
}
