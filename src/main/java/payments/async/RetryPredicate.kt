package payments.async

import java.io.IOException
import kotlin.coroutines.Continuation

/** Polling goes on while the payment is still pending or the network failed; an API error ends it. */
class RetryPredicate(completion: Continuation<*>?) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean = cause is PendingStatusException || cause is IOException
}

/** The status endpoint answered that the payment has no resume token yet. */
class PendingStatusException(status: String) : Exception("Payment status is $status")
