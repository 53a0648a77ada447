package app.payments.sdk.checkout

import androidx.lifecycle.MutableLiveData
import io.primer.android.data.configuration.model.Configuration
import org.json.JSONObject

/** Holds the remote configuration last loaded for this checkout, and its client-session updates. */
class CheckoutStore {
    @Volatile
    var configuration: Configuration? = null

    /** The loaded configuration; throws IllegalStateException before it is loaded. */
    fun requireConfiguration(): Configuration = checkNotNull(configuration) { "The configuration is not loaded" }

    /** The client session as the last session action left it (TokenizationViewModel.sessionEvents). */
    val sessionEvents = MutableLiveData<JSONObject>()
}
