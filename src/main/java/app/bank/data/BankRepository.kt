package app.bank.data

import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.data.features.payment.domain.PaymentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * The banks of a bank-based payment method: [load] posts the request to the payment API's bank list
 * of the method's config id; [filter] narrows the banks loaded last to those whose name contains the
 * (trimmed) text, ignoring case.
 */
class BankRepository(
    private val store: CheckoutStore,
    private val paymentUseCase: PaymentUseCase,
    private val json: Json,
) {
    /** The banks loaded last; null until a load succeeds. */
    @Volatile
    private var banks: List<BankEntity>? = null

    fun load(request: BankRequest): Flow<List<BankEntity>> = flow {
        val configuration = store.requireConfiguration()
        val body = JSONObject(json.encodeToString(BankRequest.serializer(), request))
        val answer = paymentUseCase.post(configuration, "/payment-method-configs/${request.paymentMethodConfigId}/banks", body)
        val loaded = json.decodeFromString(ListSerializer(BankEntity.serializer()), answer.getJSONArray("result").toString())
        banks = loaded
        emit(loaded)
    }

    /** Emits nothing before a load succeeded, so a failed load's screen keeps no list. */
    fun filter(request: FilterRequest): Flow<List<BankEntity>> = flow {
        val loaded = banks ?: return@flow
        val text = request.filter.trim()
        emit(loaded.filter { it.name.contains(text, ignoreCase = true) })
    }
}
