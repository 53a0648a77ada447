package app.tokenization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.token.ClientTokenHandler
import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.data.features.payment.domain.PaymentUseCase
import app.payments.sdk.ui.payment.methods.PaymentMethodsController
import checkout.sdk.core.analytics.data.models.TimerAction
import checkout.sdk.core.di.KoinHolder
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker
import checkout.sdk.core.payment.BasePaymentMethod
import checkout.sdk.core.payment.PaymentMethodState
import checkout.sdk.core.payment.async.OffSessionMethod
import io.primer.android.analytics.data.models.TimerType
import io.primer.android.data.action.models.ClientSessionActionsRequest
import io.primer.android.data.configuration.model.Surcharges
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.viewmodel.ViewStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.yield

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

    /**
     * Handles the client token, then loads the payment methods the configuration offers. It starts
     * after the activity's onCreate, once its view model listens to the errors it tracks.
     */
    suspend fun loadConfiguration() {
        try {
            yield()
            tokenHandler.handleClientToken(config.clientToken)
            paymentMethods.postValue(controller.load())
            viewStatus.postValue(ViewStatus.SELECT_PAYMENT_METHOD)
        } catch (error: Exception) {
            AnalyticsTracker.track(AnalyticsEvent.ErrorEvent(error))
        }
    }

    /** The client-session actions, sent one after another while the checkout runs (SessionCoroutine). */
    private val sessionActions = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    suspend fun followSession() {
        for (send in sessionActions) send()
    }

    /** The user chose a method: it becomes the selected one and its action goes to the activity. */
    fun select(state: PaymentMethodState, action: BasePaymentMethod) {
        AnalyticsTracker.track(AnalyticsEvent.ClickEvent(state.remoteConfig.type))
        selectedPaymentMethod.value = state
        sheetAction.value = action
    }

    /** Without the sheet, the configuration's first method starts as pressing its button or row would. */
    fun startFirstMethod() {
        val first = paymentMethods.value?.firstOrNull() ?: return
        val session = buttonSessionFor(first, config)
        if (session != null) select(session, OffSessionMethod(session)) else onMethodClicked(first)
    }

    /** A method shown as a row in the sheet's list was clicked. */
    fun onMethodClicked(remoteConfig: PaymentMethodRemoteConfig) {
        val chosen = sheetActionFor(remoteConfig, config)
        if (chosen == null) AnalyticsTracker.track(AnalyticsEvent.ClickEvent(remoteConfig.type)) else select(chosen.state, chosen.action)
    }

    /** The configuration's surcharges (none before it is loaded or without a client session). */
    fun getSurcharges(): Surcharges =
        checkoutStore.configuration?.clientSession?.paymentMethod ?: Surcharges()

    /** Client-session actions are off while the configuration holds no client session to update. */
    fun isActionUpdateDisabled(): Boolean = checkoutStore.configuration?.clientSession == null

    private val checkoutStore by lazy { KoinHolder.koin.koin.get<CheckoutStore>() }

    /**
     * Sends a client-session action after the ones before it; with [updateSession] the updated session
     * the API answers goes to the checkout's session events. [callback] gets null, or the failure, on the main thread.
     */
    fun dispatchAction(action: ClientSessionActionsRequest.Action, updateSession: Boolean = true, callback: (Throwable?) -> Unit) {
        sessionActions.trySend {
            try {
                val body = ClientSessionActionsRequest(listOf(action)).toJson()
                val session = KoinHolder.koin.koin.get<PaymentUseCase>()
                    .post(checkoutStore.requireConfiguration(), "/client-session/actions", body)
                if (updateSession) checkoutStore.sessionEvents.postValue(session)
                callback(null)
            } catch (error: Exception) {
                callback(error)
            }
        }
    }

    companion object {
        /** [dispatchAction] as Java calls it: a set bit 2 of [mask] leaves updateSession at its default. */
        @JvmStatic
        fun dispatchActionDefault(viewModel: CheckoutViewModel, action: ClientSessionActionsRequest.Action, updateSession: Boolean, callback: (Throwable?) -> Unit, mask: Int) =
            viewModel.dispatchAction(action, if (mask and 2 != 0) true else updateSession, callback)
    }

    override fun onCleared() {
        eventSubscription?.dispose(false)
    }
}
