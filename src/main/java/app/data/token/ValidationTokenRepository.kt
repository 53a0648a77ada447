package app.data.token

/** Checks that a client token is well formed before it is stored. */
class ValidationTokenRepository {

    /** Throws IllegalArgumentException unless [token] is Base64 JSON with accessToken and configurationUrl. */
    fun validate(token: String) {
        ClientTokenPayload.decode(token)
    }
}
