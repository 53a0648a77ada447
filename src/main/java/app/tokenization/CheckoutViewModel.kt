package app.tokenization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.token.ClientTokenHandler
import app.payments.sdk.ui.payment.methods.PaymentMethodsController
import checkout.sdk.core.analytics.data.models.TimerAction
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker
import checkout.sdk.core.payment.BasePaymentMethod
import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.analytics.data.models.TimerType
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.viewmodel.ViewStatus

/** The checkout's state: the loaded payment methods, the chosen one and the sheet's actions. */
class CheckoutViewModel(
    private val controller: PaymentMethodsController,
    private val tokenHandler: ClientTokenHandler,
    @JvmField val config: PrimerConfig,
) : ViewModel() {

    @JvmField val viewStatus = MutableLiveData(ViewStatus.INITIALIZING)
    @JvmField val paymentMethods = MutableLiveData<List<PaymentMethodRemoteConfig>>()
    @JvmField val selectedPaymentMethod = MutableLiveData<PaymentMethodState>()
    @JvmField val sheetAction = MutableLiveData<BasePaymentMethod>()
    @JvmField val events = MutableLiveData<AnalyticsEvent>()
    @JvmField val analyticsEvents = MutableLiveData<AnalyticsEvent>()
    @JvmField val keyboardVisible = MutableLiveData<Boolean>()
    @JvmField var eventSubscription: AnalyticsTracker.EventSubscription? = null

    private val timerStarts = HashMap<Any, Long>()

    /** Starts a timer, or ends it and tracks how long it ran. */
    fun dispatch(action: TimerAction) {
        if (action.type == TimerType.START) {
            timerStarts[action.id] = System.currentTimeMillis()
            AnalyticsTracker.track(AnalyticsEvent.TimerEvent(action, null))
        } else {
            val start = timerStarts.remove(action.id)
            AnalyticsTracker.track(AnalyticsEvent.TimerEvent(action, start?.let { System.currentTimeMillis() - it }))
        }
    }

    /** Handles the client token, then loads the payment methods the configuration offers. */
    suspend fun loadConfiguration() {
        try {
            tokenHandler.handleClientToken(config.clientToken)
            paymentMethods.postValue(controller.load())
            viewStatus.postValue(ViewStatus.SELECT_PAYMENT_METHOD)
        } catch (error: Exception) {
            AnalyticsTracker.track(AnalyticsEvent.ErrorEvent(error))
        }
    }

    /** Client-session updates (from the session actions) reach the host while the checkout runs. */
    @JvmField val clientSession = MutableLiveData<org.json.JSONObject>()
    private val sessionUpdates = kotlinx.coroutines.channels.Channel<org.json.JSONObject>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    suspend fun followSession() {
        for (update in sessionUpdates) clientSession.postValue(update)
    }

    /** The user chose a method: it becomes the selected one and its action goes to the activity. */
    fun select(state: PaymentMethodState, action: BasePaymentMethod) {
        AnalyticsTracker.track(AnalyticsEvent.ClickEvent(state.remoteConfig.type))
        selectedPaymentMethod.value = state
        sheetAction.value = action
    }

    /** A method shown as a row in the sheet's list was clicked. */
    fun onMethodClicked(remoteConfig: PaymentMethodRemoteConfig) {
        AnalyticsTracker.track(AnalyticsEvent.ClickEvent(remoteConfig.type))
    }

    override fun onCleared() {
        eventSubscription?.dispose(false)
    }
}
