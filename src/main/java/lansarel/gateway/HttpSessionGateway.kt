/*
 * Posts a Lansarel session request built from the session params and turns the API's answer into a
 * LansarelSession that carries the answer's URL and token.
 */
package lansarel.gateway

import app.payments.sdk.data.features.payment.domain.PaymentUseCase
import io.primer.android.data.configuration.model.Configuration
import checkout.sdk.core.model.JsonHolder
import io.primer.android.data.payments.lansarel.models.CreateSessionRequest
import io.primer.android.data.payments.lansarel.models.CreateSessionResponse
import kotlinx.serialization.serializer
import org.json.JSONObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lansarel.session.LansarelSession
import lansarel.session.LansarelSessionParams
import java.util.UUID

/** Creates Lansarel sessions at the API: CreateSessionRequest out, the session's page and token back. */
class HttpSessionGateway(private val paymentUseCase: PaymentUseCase, private val configuration: Configuration) : SessionGateway {
    /**
     * The flow is cold: nothing is posted until it is collected, and each collection posts a new
     * request and emits one session.
     */
    override fun createSession(params: LansarelSessionParams): Flow<LansarelSession> = flow {
        // The last argument is a fresh random UUID, so every request carries a new one.
        val request = CreateSessionRequest(
            params.merchantAccountId, params.locale.language, params.currencyCode, params.phoneNumber, UUID.randomUUID().toString(),
        )
        val json = JsonHolder.json
        // The request is encoded with the shared JsonHolder.json and parsed back into a
        // JSONObject, the body type that post takes.
        val body = JSONObject(json.encodeToString(serializer(CreateSessionRequest::class.java), request))
        val answer = paymentUseCase.post(configuration, "/lansarel/sessions", body)
        // If the answer does not decode, the exception reaches the collector and no session is
        // emitted.
        val response = json.decodeFromString(serializer(CreateSessionResponse::class.java), answer.toString()) as CreateSessionResponse
        emit(LansarelSession(response.url, response.token))
    }
}
