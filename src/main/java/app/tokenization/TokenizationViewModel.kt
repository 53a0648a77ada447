package app.tokenization

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.core.http.HttpClientConfig
import app.data.payments.lansarel.WebResultRepository
import app.data.payments.paypal.PayerInfoRepository
import app.event.EventDispatcher
import app.payment.data.repository.PaymentMethodRepository
import app.payment.googlepay.PaymentMethodDescriptor
import app.payment.paypal.OrderInfo
import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.data.core.service.UtilityService
import app.payments.sdk.data.features.payment.domain.PaymentUseCase
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.model.SheetResult
import checkout.sdk.core.payment.PaymentMethodState
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod
import io.primer.android.data.configuration.model.Configuration
import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal
import io.primer.android.data.tokenization.models.TokenizationCheckoutRequest
import io.primer.android.di.ApiVersion
import io.primer.android.http.PrimerHttpClientPostCoroutine
import io.sdk.android.token.ResumeHandlerFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import lansarel.gateway.HttpSessionGateway
import lansarel.session.LansarelSession
import lansarel.session.LansarelSessionParams
import org.json.JSONObject
import payments.async.AsyncPaymentMethodInteractor
import payments.async.params.AsyncMethodParams
import payments.async.repository.AsyncStatusRepository

/** Tokenizes the chosen payment method and follows its payment to a result for the host. */
class TokenizationViewModel(
    private val context: Context,
    private val client: HttpClientConfig,
    private val store: CheckoutStore,
    private val paymentUseCase: PaymentUseCase,
    private val utilityService: UtilityService,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val eventDispatcher: EventDispatcher,
    private val statusRepository: AsyncStatusRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    @JvmField val redirectUrl = MutableLiveData<String>()
    @JvmField val completion = MutableLiveData<Unit>()
    @JvmField val result = MutableLiveData<Unit>()
    @JvmField val paymentEvents = MutableLiveData<AnalyticsEvent.PaymentEvent>()
    @JvmField val navigationEvents = MutableLiveData<String>()
    @JvmField val resultLiveData = MutableLiveData<SheetResult>()
    @JvmField val successEvents = MutableLiveData<SheetResult>()
    @JvmField val jsonLiveData = MutableLiveData<JSONObject>()
    @JvmField val sessionEvents = store.sessionEvents
    @JvmField val closeEvents = MutableLiveData<Unit>()
    @JvmField val stringEvents = MutableLiveData<String>()
    @JvmField val dismissEvents = MutableLiveData<String>()
    /** Each tokenized payment method (the card form's TokenObserver watches it). */
    @JvmField val tokenEvents = MutableLiveData<PaymentMethodTokenInternal>()

    @JvmField val webResultRepository = WebResultRepository()
    @JvmField val payerInfoRepository = PayerInfoRepository(client, store, utilityService)

    private var state: PaymentMethodState? = null
    private val submissions = Channel<PaymentMethodState>(Channel.UNLIMITED)

    init {
        // A web result (Lansarel) completes the method's params; it is then tokenized.
        result.observeForever { submit() }
    }

    fun coreUrl(): String = store.requireConfiguration().coreUrl

    /** Creates the PayPal order for the method and opens its approval page in the browser. */
    fun createPayPalOrder(state: PaymentMethodState, successUrl: String, cancelUrl: String) = launchCatching {
        val order = paymentUseCase.post(store.requireConfiguration(), "/paypal/orders", JSONObject()
            .put("paymentMethodConfigId", state.remoteConfig.id).put("successUrl", successUrl).put("cancelUrl", cancelUrl))
        state.putParam("paypalOrderId", order.getString("orderId"))
        openInBrowser(order.getString("approvalUrl"))
    }

    /** Fetches the approved order's payer into the params (PaypalOrderInfoCoroutine), then tokenizes. */
    fun fetchPayPalOrderInfo(state: PaymentMethodState, token: String) = launchCatching {
        PaypalOrderInfoCoroutine(this, OrderInfo(state, OrderInfo.Order(state.params.optString("paypalOrderId"))), token)()
    }

    /** The order info fetch ended: with the payer known, the method is tokenized. */
    fun onPaypalOrderInfoFinished() {
        if (this.state?.params?.has("externalPayerInfo") == true) submit()
    }

    /** Creates the Lansarel session through its gateway and hands it on. */
    fun createLansarelSession(params: LansarelSessionParams, onSession: (LansarelSession) -> Unit) = launchCatching {
        HttpSessionGateway(paymentUseCase, store.requireConfiguration()).createSession(params).collect { onSession(it) }
    }

    private fun openInBrowser(url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Runs a call of the payment flow; its failure ends the checkout with the error. */
    private fun launchCatching(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (error: Exception) {
                stringEvents.postValue(error.message ?: error.toString())
            }
        }
    }

    /** The method whose params the next submit sends. */
    fun startTokenization(state: PaymentMethodState) {
        this.state = state
    }

    /** Google Pay's launcher names its method before the payment sheet opens; the sheet's result submits it. */
    fun setPaymentMethod(descriptor: PaymentMethodDescriptor) = startTokenization(descriptor)

    fun submit() {
        state?.let { submissions.trySend(it) }
    }

    /** A redirect came back with its token: tokenize the method with it. */
    fun submitToken(configId: String, token: String, method: RedirectPaymentMethod) {
        method.putParam("paymentMethodConfigId", configId)
        method.putParam("token", token)
        startTokenization(method)
        submit()
    }

    /** Runs each submitted tokenization in turn; TokenizationCoroutine keeps it going. */
    suspend fun processSubmissions() {
        for (submitted in submissions) tokenize(submitted)
    }

    /** Tokenizes the method's params, pays with the token, and follows the payment to its end. */
    private suspend fun tokenize(state: PaymentMethodState) {
        try {
            val configuration = store.requireConfiguration()
            val request = TokenizationCheckoutRequest(Json.parseToJsonElement(state.params.toString()))
            val url = pciUrl(configuration, "/payment-instruments")
            val token = PrimerHttpClientPostCoroutine(client, url, utilityService.headers(ApiVersion.PAYMENT_INSTRUMENTS_VERSION), request).first()
                .let { threeDsIfAsked(client, configuration, utilityService.headers(ApiVersion.THREE_DS_VERSION), it) }
            paymentMethodRepository.setPaymentMethod(token)
            jsonLiveData.postValue(JSONObject(client.converter.encodeToString(PaymentMethodTokenInternal.serializer(), token)))
            tokenEvents.postValue(token)
            follow(configuration, paymentUseCase.createPayment(configuration, checkNotNull(token.token) { "No token issued" }))
        } catch (error: Exception) {
            stringEvents.postValue(error.message ?: error.toString())
        }
    }

    /** A finished payment goes to the host; a pending one is polled until it resumes. */
    private suspend fun follow(configuration: Configuration, payment: JSONObject) {
        val id = payment.optString("id")
        val status = payment.optString("status")
        paymentEvents.postValue(AnalyticsEvent.PaymentEvent(status, id))
        when (status) {
            "SUCCESS" -> resultLiveData.postValue(SheetResult(payment))
            "PENDING" -> {
                val statusUrl = payment.getJSONObject("requiredAction").getString("statusUrl")
                val resumeHandlers = ResumeHandlerFactory { _, resumeToken ->
                    launchCatching { follow(configuration, paymentUseCase.resume(configuration, id, resumeToken)) }
                }
                AsyncPaymentMethodInteractor(statusRepository, paymentMethodRepository, eventDispatcher, resumeHandlers, dispatcher, 0)
                    .execute(AsyncMethodParams(statusUrl)).collect()
            }
            else -> stringEvents.postValue("Payment $id ended as $status")
        }
    }
}
