package app.payments.sdk.logging

import android.util.Log

/** Writes the SDK's log lines to android.util.Log under one tag. */
open class Logger(@JvmField val tag: String) {

    open fun debug(message: String) {
        Log.d(tag, message)
    }

    @JvmOverloads
    open fun warn(message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
    }

    @JvmOverloads
    open fun error(message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}
