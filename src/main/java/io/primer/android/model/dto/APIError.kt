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

        /** Reads the error from a failed response's body; an empty body gives an error without id. */
        @JvmStatic
        fun fromResponse(response: Response): APIError {
            val text = response.body?.string()
            return if (text.isNullOrBlank()) APIError() else json.decodeFromString(serializer(), text)
        }
    }
}
