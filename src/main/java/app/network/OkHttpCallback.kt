package app.network

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended caller with the outcome of an enqueued OkHttp call; as the continuation's
 * cancellation handler it cancels the call.
 */
class OkHttpCallback(
    private val continuation: CancellableContinuation<Response>,
    private val call: Call,
) : Callback, (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        runCatching { call.cancel() }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure caused by the cancellation above is not reported: the caller is already cancelled.
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
