package checkout.sdk.core

import androidx.lifecycle.Observer
import app.checkout.ErrorUiHandler
import app.payment.form.PaymentMethodsFragment
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker
import checkout.sdk.core.model.SheetResult
import checkout.sdk.core.payment.BasePaymentMethod
import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.CheckoutSheetActivity
import io.primer.android.model.dto.CheckoutExitReason
import io.primer.android.viewmodel.ViewStatus
import org.json.JSONObject

/** The observers CheckoutSheetActivity registers on its view models' LiveData. */

/** Shows the payment methods once the configuration is loaded; without the sheet, starts the first one. */
class ViewStatusObserver(private val activity: CheckoutSheetActivity) : Observer<ViewStatus> {
    override fun onChanged(value: ViewStatus) {
        if (value != ViewStatus.SELECT_PAYMENT_METHOD) return
        if (activity.config.settings.options.showUI) activity.pushSheetFragment(PaymentMethodsFragment(), false)
        else activity.stateModel.startFirstMethod()
    }
}

/** Ends the checkout on an exit request or an error; the error goes back to the host. */
class EventObserver(private val activity: CheckoutSheetActivity) : Observer<AnalyticsEvent> {
    override fun onChanged(value: AnalyticsEvent) {
        when (value) {
            is AnalyticsEvent.ExitReasonEvent -> activity.finishWithExitReason(value.reason)
            is AnalyticsEvent.ErrorEvent -> activity.showError(Error(value.error.message, value.error))
            is AnalyticsEvent.PaymentEvent ->
                if (value.status == "COMPLETED") activity.finishWithExitReason(CheckoutExitReason.CHECKOUT_COMPLETE)
            else -> Unit
        }
    }
}

/** Hands the finished payment back to the host and ends the checkout. */
class ResultObserver(private val activity: CheckoutSheetActivity) : Observer<SheetResult> {
    override fun onChanged(value: SheetResult) {
        activity.resultData.putExtra("result", value.payment.toString())
        activity.finishWithExitReason(CheckoutExitReason.CHECKOUT_COMPLETE)
    }
}

/** The tokenized payment method, as the host is told about it whatever the payment's outcome. */
class JsonObserver(private val activity: CheckoutSheetActivity) : Observer<JSONObject> {
    override fun onChanged(value: JSONObject) {
        activity.resultData.putExtra("token", value.toString())
    }
}

/** The latest client session goes back to the host with the checkout's result, whatever the outcome. */
class SessionObserver(private val activity: CheckoutSheetActivity) : Observer<JSONObject> {
    override fun onChanged(value: JSONObject) {
        activity.resultData.putExtra("session", value.toString())
    }
}

/** An error message from the payment flow: the host gets it and the checkout ends with ERROR. */
class StringObserver(private val activity: CheckoutSheetActivity) : Observer<String> {
    override fun onChanged(value: String) = activity.showError(Error(value))
}

/** ErrorUiHandler shows the error (ShowErrorRunnable) for the selected method on the activity's UI thread. */
private fun CheckoutSheetActivity.showError(error: Error) {
    ErrorUiHandler(this, stateModel.selectedPaymentMethod.value).invoke(error)
}

/** Ends the checkout with the exit reason named by the value. */
class DismissObserver(private val activity: CheckoutSheetActivity) : Observer<String> {
    override fun onChanged(value: String) = activity.finishWithExitReason(CheckoutExitReason.valueOf(value))
}

/** The user closed the flow. */
class CloseObserver(private val activity: CheckoutSheetActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) = activity.finishWithExitReason(CheckoutExitReason.DISMISSED_BY_USER)
}

/** The chosen method becomes the one the tokenization view model works on. */
class PaymentMethodObserver(private val activity: CheckoutSheetActivity) : Observer<PaymentMethodState> {
    override fun onChanged(value: PaymentMethodState) = activity.sessionModel.startTokenization(value)
}

/** Runs the action of the chosen method. */
class SheetActionObserver(private val activity: CheckoutSheetActivity) : Observer<BasePaymentMethod> {
    override fun onChanged(value: BasePaymentMethod) = activity.handleSheetAction(value)
}

/** Payment status changes go on the analytics bus. */
class PaymentEventObserver(private val activity: CheckoutSheetActivity) : Observer<AnalyticsEvent.PaymentEvent> {
    override fun onChanged(value: AnalyticsEvent.PaymentEvent) = AnalyticsTracker.track(value)
}

/** Screen changes inside a payment flow are tracked. */
object NavigationObserver : Observer<String> {
    override fun onChanged(value: String) = AnalyticsTracker.track(AnalyticsEvent.SdkEvent("NAVIGATION_$value"))
}

/** A flow that finished without a payment to report is tracked as completed. */
object CompletionObserver : Observer<Unit> {
    override fun onChanged(value: Unit) = AnalyticsTracker.track(AnalyticsEvent.PaymentEvent("COMPLETED", null))
}
