package app.data.token

import android.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The JSON a client token carries (standard Base64 of this object). */
@Serializable
internal class ClientTokenPayload(
    val accessToken: String? = null,
    val configurationUrl: String? = null,
    val intent: String? = null,
    val reference: String? = null,
    val source: String? = null,
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Decodes [token]; throws IllegalArgumentException unless it is Base64 of a JSON object
         * with a non-blank accessToken and configurationUrl.
         */
        fun decode(token: String): ClientTokenPayload {
            val bytes = Base64.decode(token.trim(), Base64.DEFAULT)
            // SerializationException is an IllegalArgumentException.
            val payload = json.decodeFromString(serializer(), String(bytes, Charsets.UTF_8))
            require(!payload.accessToken.isNullOrBlank()) { "Client token has no accessToken" }
            require(!payload.configurationUrl.isNullOrBlank()) { "Client token has no configurationUrl" }
            return payload
        }
    }
}
