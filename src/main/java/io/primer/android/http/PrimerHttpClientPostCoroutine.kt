/*
 * Sends a JSON POST through OkHttp and emits the decoded payment method token from a cold Flow.
 * The builder serializes the payload with the client's converter and suspends until HttpCallback
 * resumes it with the response or an IOException. It then throws HttpErrorException on a
 * non-success status, or parses and decodes the body. HttpCallback also cancels the OkHttp call
 * when the waiting coroutine is cancelled.
 */
package io.primer.android.http

import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal
import io.primer.android.model.dto.APIError
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import kotlinx.coroutines.CancellableContinuation
import app.checkout.core.http.HttpClientConfig
import app.checkout.core.http.HttpErrorException

internal fun PrimerHttpClientPostCoroutine(
    client: HttpClientConfig,
    url: String,
    headers: Map<String, String>,
    payload: Any
): Flow<PaymentMethodTokenInternal> = flow {

    val format = client.converter

    val requestBuilder: Request.Builder = Request.Builder()
        .url(url)
        .headers(headers.toHeaders())

    // The serializer is looked up from the payload's runtime class, so the payload must be
    // serializable by the converter's module.
    val requestBody = format.encodeToString(
        format.serializersModule.serializer(payload.javaClass),
        payload
    )

    val mediaType = "application/json"

    val request = requestBuilder
        .post(
            RequestBody
                .create(mediaType.toMediaType(), requestBody)
        )
        .build()

    val call = client.okHttpClient.newCall(request)
    val response = suspendCancellableCoroutine<Response> {
        val callback = HttpCallback(it, call)
        call.enqueue(callback)
        // Cancelling the collector cancels the in-flight OkHttp call through HttpCallback.invoke.
        it.invokeOnCancellation(callback)
    }

    // Any status outside 200–299 throws here, so nothing is emitted.
    if (!response.isSuccessful) {
        val errorBody = APIError.fromResponse(response)
        throw HttpErrorException(
            status = response.code,
            body = errorBody
        )
    }

    val body = response.body
    // Parses the response body (or an empty object) and closes it
    val obj = suspendCancellableCoroutine<JSONObject> { continuation ->
        val json = JSONObject(response.body?.string() ?: "{}")
        body?.close()
        continuation.resume(json)
    }

    val decoded = format.decodeFromString<PaymentMethodTokenInternal>(
        obj.toString()
    )

    // Exactly one value is emitted per collection, and each new collection sends a new request.
    emit(decoded)

}

internal class HttpCallback(
    private val continuation: CancellableContinuation<Response>,
    private val call: Call
) : Callback, (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // runCatching keeps an exception from cancel() from escaping the cancellation handler.
        runCatching { call.cancel() }
    }

    override fun onFailure(call: Call, e: IOException) {
        // After cancellation the continuation is already cancelled, so the IOException caused by
        // the cancel is not forwarded.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
