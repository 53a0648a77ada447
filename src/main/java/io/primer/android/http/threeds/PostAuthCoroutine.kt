/*
 * Sends a 3DS post-authentication request as a JSON POST with no caller-supplied payload and
 * exposes the decoded reply as a cold, single-value Flow. The request is built and sent only when
 * the flow is collected, through OkHttp's asynchronous queue bridged into a cancellable coroutine.
 * An unsuccessful status raises HttpErrorException carrying the status code and the APIError built
 * from the response, and a successful body is decoded into PostAuthResponse.
 */
package io.primer.android.http.threeds

import app.checkout.core.http.HttpErrorException
import io.primer.android.http.PrimerHttpClient
import io.primer.android.model.dto.APIError
import io.primer.android.threeds.data.models.PostAuthResponse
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

internal fun postAuth(
    client: PrimerHttpClient,
    url: String,
    headers: Map<String, String>,
    requestBody: Unit
): Flow<PostAuthResponse> {
    return flow {
        val mediaType = "application/json".toMediaType()
        // The Unit argument is still passed through the serializer, so the POST carries whatever
        // JSON Unit encodes to rather than an empty body.
        val encodedBody = client.serializer.encodeToString(requestBody)
        val httpRequest = Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .post(RequestBody.create(mediaType, encodedBody))
            .build()
        val response = suspendCancellableCoroutine<Response> { c ->
            val call = client.okHttpClient.newCall(httpRequest)
            call.enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        if (!call.isCanceled()) {
                            c.resumeWithException(e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        c.resume(response)
                    }
                }
            )
            // Cancelling the collecting coroutine cancels the in-flight call, and any exception
            // thrown by cancel is swallowed.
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
        // A null body yields an empty JSON object, which is then decoded like any other body.
        val json = suspendCancellableCoroutine<JSONObject> { c ->
            val jsonBody = JSONObject((source?.string() ?: "{}"))
            source?.close()
            c.resume(jsonBody)
        }
        emit(client.serializer.decodeFromString<PostAuthResponse>(json.toString()))
    }
}
