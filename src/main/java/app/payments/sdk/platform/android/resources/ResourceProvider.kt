package app.payments.sdk.platform.android.resources

import android.content.Context

/** Gives access to the Android resources of the host's context. */
class ResourceProvider(private val context: Context)
