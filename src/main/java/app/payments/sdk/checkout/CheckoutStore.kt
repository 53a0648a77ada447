package app.payments.sdk.checkout

import io.primer.android.data.configuration.model.Configuration

/** Holds the remote configuration last loaded for this checkout. */
class CheckoutStore {
    @Volatile
    var configuration: Configuration? = null
}
