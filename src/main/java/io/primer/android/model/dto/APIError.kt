package io.primer.android.model.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.Response

/** The API's error body: {"error":{"errorId","description"}}. */
@Serializable
class APIError(@JvmField val error: Details = Details()) {

    /** The error's id and its human-readable description. */
    @Serializable
    class Details(
        @JvmField val errorId: String? = null,
        @JvmField val description: String? = null,
    )

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Reads the error from a failed response's body. Never throws: a missing or unreadable body
         * gives an error without id, whose description is the raw body text if there is any.
         */
        @JvmStatic
        fun fromResponse(response: Response): APIError {
            val text = try {
                response.body?.string()
            } catch (e: Exception) {
                null
            }
            if (text.isNullOrBlank()) return APIError()
            return try {
                json.decodeFromString(serializer(), text)
            } catch (e: Exception) {
                APIError(Details(description = text))
            }
        }
    }
}
