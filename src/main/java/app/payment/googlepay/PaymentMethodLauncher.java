package app.payment.googlepay;

import android.app.Activity;

import checkout.sdk.core.payment.BasePaymentMethod;
import app.tokenization.TokenizationViewModel;

/**
 * <p>
 * Base type for all the launchers used in client session tokenization flow.
 * </p>
 */
public abstract class PaymentMethodLauncher extends BasePaymentMethod {

    /**
     * This method is responsible for kicking off your tokenization flow and its own configuration.
     *
     * @param activity an activity where the callback for payment data are still handled
     * @param tokenizationViewModel the tokenization view model required for proceeding further in the client side
     * tokenization flow
     */
    public abstract void launch(Activity activity, TokenizationViewModel tokenizationViewModel);
}
