package app.payments.sdk.data.core.service

import io.primer.android.di.ApiVersion

/** What every API call needs besides its body: the version header of the endpoint it calls. */
class UtilityService {
    fun headers(version: ApiVersion): Map<String, String> = mapOf("X-Api-Version" to version.version)
}
