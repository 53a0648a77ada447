/*
 * Sends a JSON POST for a PayPal order-info request through OkHttp and emits the decoded reply
 * into the flow collector. The same config serializer encodes the request and decodes the reply.
 * CallResumer connects OkHttp's callback to the suspended coroutine and cancels the call if the
 * coroutine is cancelled. Non-2xx replies throw HttpErrorException and emit nothing.
 */
package app.http.paypal

import app.checkout.core.http.HttpClientConfig
import app.checkout.core.http.HttpErrorException
import io.primer.android.data.payments.paypal.models.PaypalOrderInfoRequest
import io.primer.android.data.payments.paypal.models.PaypalOrderInfoResponse
import io.primer.android.model.dto.APIError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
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

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun FlowCollector<PaypalOrderInfoResponse>.post(
    config: HttpClientConfig,
    url: String,
    headers: Map<String, String>,
    body: PaypalOrderInfoRequest
) {
    val call = config.client.newCall(
        Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .post(RequestBody.create(
                "application/json".toMediaType(),
                config.serializer.encodeToString(body)
            ))
            .build()
    )
    // Suspends until OkHttp reports a response or an IOException.
    val response = suspendCancellableCoroutine<Response> { continuation ->
        val callback = CallResumer(continuation, call)
        call.enqueue(callback)
        // The callback also cancels the call when the coroutine is cancelled.
        continuation.invokeOnCancellation(callback)
    }

    // isSuccessful covers codes 200 to 299, so a 422 reply throws, with the error built from that
    // response.
    if (!response.isSuccessful) {
        throw HttpErrorException(response.code, APIError.fromResponse(response))
    }

    val responseBody = response.body
    suspendCancellableCoroutine<JSONObject> { continuation ->
        val json = JSONObject(response.body?.string() ?: "{}")
        responseBody?.close()
        continuation.resume(json)
    }.toString().let {
        config.serializer.decodeFromString<PaypalOrderInfoResponse>(it)
    }.let {
        emit(it)
    }
}

private class CallResumer(
    private val continuation: CancellableContinuation<Response>,
    private val call: Call
) : Callback, (Throwable?) -> Unit {

    /**
     * Runs as the cancellation handler. runCatching stops any exception from cancel escaping the
     * cancellation path.
     */
    override fun invoke(cause: Throwable?) {
        runCatching { call.cancel() }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure caused by cancelling the call is not forwarded, because the coroutine is
        // already cancelled by then.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
