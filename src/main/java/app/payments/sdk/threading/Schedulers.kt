package app.payments.sdk.threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher background work of the SDK runs on. */
object Schedulers {
    @JvmField
    val scheduler: CoroutineDispatcher = Dispatchers.IO
}
