/*
 * Performs one GET on a status URL inside a cold flow. A body with a resume token yields one
 * AsyncStatus; without one, the flow fails with PendingStatusException, which RetryPredicate
 * treats as retryable.
 */
package payments.async.repository

import app.checkout.core.http.HttpClientConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import payments.async.PendingStatusException
import payments.async.params.AsyncStatus

/** Reads a payment's status URL: one AsyncStatus once it carries a resume token, else a pending failure. */
class HttpAsyncStatusRepository(private val client: HttpClientConfig) : AsyncStatusRepository {
    override fun fetchStatus(requestUrl: String): Flow<AsyncStatus> = flow {
        val body = withContext(Dispatchers.IO) {
            // The blocking call runs on the IO dispatcher. A body that is not a JSON object throws
            // JSONException out of the flow.
            JSONObject(client.execute(Request.Builder().url(requestUrl).build()))
        }
        val resumeToken = body.optString("resumeToken")
        // optString returns an empty string for a missing key, so a missing token and an empty
        // token both count as pending.
        if (resumeToken.isEmpty()) throw PendingStatusException(body.optString("status"))
        emit(AsyncStatus(resumeToken))
    }
}
