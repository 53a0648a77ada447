package app.tokenization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.payments.lansarel.WebResultRepository
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.model.SheetResult
import checkout.sdk.core.payment.PaymentMethodState
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject

/** Tokenizes the chosen payment method and follows its payment to a result for the host. */
class TokenizationViewModel : ViewModel() {

    @JvmField val redirectUrl = MutableLiveData<String>()
    @JvmField val completion = MutableLiveData<Unit>()
    @JvmField val result = MutableLiveData<Unit>()
    @JvmField val paymentEvents = MutableLiveData<AnalyticsEvent.PaymentEvent>()
    @JvmField val navigationEvents = MutableLiveData<String>()
    @JvmField val resultLiveData = MutableLiveData<SheetResult>()
    @JvmField val successEvents = MutableLiveData<SheetResult>()
    @JvmField val jsonLiveData = MutableLiveData<JSONObject>()
    @JvmField val sessionEvents = MutableLiveData<JSONObject>()
    @JvmField val closeEvents = MutableLiveData<Unit>()
    @JvmField val stringEvents = MutableLiveData<String>()
    @JvmField val dismissEvents = MutableLiveData<String>()

    @JvmField val webResultRepository = WebResultRepository()

    private var state: PaymentMethodState? = null
    private val submissions = Channel<PaymentMethodState>(Channel.UNLIMITED)

    /** The method whose params the next submit sends. */
    fun startTokenization(state: PaymentMethodState) {
        this.state = state
    }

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

    private suspend fun tokenize(state: PaymentMethodState) {
        jsonLiveData.postValue(state.params)
    }
}
