package app.checkout

import checkout.sdk.core.payment.PaymentMethodState
import io.primer.android.CheckoutSheetActivity
import io.primer.android.model.dto.CheckoutExitReason

/** Shows a payment error to the host (ErrorUiHandler posts it): the checkout ends with ERROR and the message. */
class ShowErrorRunnable(
    private val error: Error,
    private val activity: CheckoutSheetActivity,
    val session: PaymentMethodState?,
) : Runnable {
    override fun run() {
        activity.resultData.putExtra("error", error.message)
        activity.finishWithExitReason(CheckoutExitReason.ERROR)
    }
}
