/*
 * Acts as a one-argument callback that takes an error and passes it to ShowErrorRunnable, together
 * with the activity and payment method state it was built with.
 */
package app.checkout;

import checkout.sdk.core.payment.PaymentMethodState;
import io.primer.android.CheckoutSheetActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the received error on the UI thread of the checkout activity.
 */
public final class ErrorUiHandler extends Lambda implements Function1 {

  public final CheckoutSheetActivity activity;
  public final PaymentMethodState session;

  public ErrorUiHandler(
      CheckoutSheetActivity activity, PaymentMethodState session) {
    super(1);
    this.activity = activity;
    this.session = session;
  }

  @Override
  public Object invoke(Object obj) {
    // Any argument that is not an Error fails here with ClassCastException.
    Error error = (Error) obj;
    activity.runOnUiThread(new ShowErrorRunnable(error, activity, session));
    return Unit.INSTANCE;
  }
}
