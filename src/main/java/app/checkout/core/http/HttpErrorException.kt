package app.checkout.core.http

import io.primer.android.model.dto.APIError

/** An API call answered with a non-2xx status; carries the status and the API's error body. */
class HttpErrorException(val status: Int, val body: APIError) :
    Exception("HTTP $status: ${body.error.errorId ?: "unknown error"}${body.error.description?.let { " ($it)" } ?: ""}")
