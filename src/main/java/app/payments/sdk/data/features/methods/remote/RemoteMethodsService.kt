package app.payments.sdk.data.features.methods.remote

import app.checkout.core.http.HttpClientConfig
import app.data.token.repository.ClientTokenRepository
import io.primer.android.data.configuration.model.Configuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Fetches the remote configuration from the client token's configuration URL. */
class RemoteMethodsService(
    private val config: HttpClientConfig,
    private val tokens: ClientTokenRepository,
) {

    /**
     * GETs the configuration URL (the client's interceptors add the token header). Throws
     * IllegalStateException if no client token was stored, HttpErrorException on a non-2xx status.
     */
    suspend fun fetch(): Configuration = withContext(Dispatchers.IO) {
        val url = tokens.configurationUrl
            ?: throw IllegalStateException("No configuration URL: the client token has not been set")
        val request = Request.Builder().url(url).get().build()
        config.converter.decodeFromString(Configuration.serializer(), config.execute(request))
    }
}
