package app.data.token.repository

import app.data.token.ClientTokenPayload
import io.primer.android.data.token.model.ClientTokenIntent

/** Holds the decoded client token of the running checkout. */
class ClientTokenRepository {

    private class Stored(val payload: ClientTokenPayload, val intent: ClientTokenIntent)

    @Volatile
    private var stored: Stored? = null

    val accessToken: String? get() = stored?.payload?.accessToken

    val configurationUrl: String? get() = stored?.payload?.configurationUrl

    /**
     * Decodes and stores [token]; throws IllegalArgumentException when it is malformed or its
     * intent is missing or unknown.
     */
    fun setClientToken(token: String) {
        val payload = ClientTokenPayload.decode(token)
        val name = requireNotNull(payload.intent) { "Client token has no intent" }
        stored = Stored(payload, ClientTokenIntent.valueOf(name))
    }

    /** The stored token's intent; throws IllegalStateException before a token is set. */
    fun getIntent(): ClientTokenIntent = checkNotNull(stored) { "No client token set" }.intent

    fun getReference(): String? = stored?.payload?.reference

    fun getSource(): String? = stored?.payload?.source
}
