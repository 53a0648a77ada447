package app.payment.googlepay;

import android.app.Activity;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentDataRequest;

import io.primer.android.model.dto.PaymentMethodRemoteConfigOptions;
import io.primer.android.payment.google.GooglePay;
import io.primer.android.payment.google.GooglePayFacade;

import java.util.Currency;
import java.util.List;

import checkout.sdk.core.events.AnalyticsEvent;
import checkout.sdk.core.events.AnalyticsTracker;
import app.tokenization.GooglePayPaymentMethodChecker;
import app.tokenization.TokenizationViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of {@link PaymentMethodLauncher} for launching Google Pay.
 */
public final class GooglePayLauncher extends PaymentMethodLauncher {
    public final PaymentMethodDescriptor paymentMethodDescriptor;
    public final GooglePayPaymentMethodChecker googlePayChecker;
    public final GooglePayFacade googlePayFacade;

    /**
     * @param paymentMethodDescriptor defines the payment method properties used to register itself as a candidate for tokenization session
     * @param googlePayChecker a tool for checking Google Pay availability
     * @param googlePayFacade facade holding the base request and the client used for the actual Google Pay calls
     */
    public GooglePayLauncher(
        PaymentMethodDescriptor paymentMethodDescriptor,
        GooglePayPaymentMethodChecker googlePayChecker,
        GooglePayFacade googlePayFacade
    ) {
        this.paymentMethodDescriptor = paymentMethodDescriptor;
        this.googlePayChecker = googlePayChecker;
        this.googlePayFacade = googlePayFacade;
    }

    /**
     * This method is responsible for kicking off Google Pay tokenization flow and its own configuration.
     *
     * @param activity an activity where the Google Pay callbacks for payment data are still handled
     * @param tokenizationViewModel the tokenization view model required for proceeding further in the client side tokenization flow
     */
    @Override
    public void launch(Activity activity, TokenizationViewModel tokenizationViewModel) {
        // Any Throwable, including checked JSONException from the put calls, leaves launch
        // unchanged through rethrow, so launch needs no throws clause.
        try {
            // The payment method is set before the merchant id check, so the view model holds it
            // even when launch returns early.
            tokenizationViewModel
                .setPaymentMethod(paymentMethodDescriptor);

            GooglePay googlePay = paymentMethodDescriptor.googlePay;

            PaymentMethodRemoteConfigOptions options = paymentMethodDescriptor.remoteConfig.getOptions();
            String gatewayMerchantId;
            if (options == null) {
                gatewayMerchantId = null;
            } else {
                gatewayMerchantId = options.getMerchantId();
            }
            // Without a gateway merchant id, launch returns quietly: no analytics event is tracked
            // and no Google Pay sheet is shown.
            if (gatewayMerchantId == null) {
                return;
            }

            // The amount is given in minor units of the currency
            int amount = paymentMethodDescriptor.checkoutConfig.order.getAmount();
            Currency currency = Currency.getInstance(googlePay.getCurrencyCode());
            // Minor units become major units, e.g. 1099 in USD (2 fraction digits) is 1099 / 100.0
            // = "10.99", while 500 in a 0-digit currency is "500.0". Currency.getInstance throws
            // for an unknown or null code.
            String totalPrice = String.valueOf(amount / Math.pow(10.0, currency.getDefaultFractionDigits()));

            String merchantName = googlePay.getMerchantName();
            String countryCode = googlePay.getCountryCode();
            String currencyCode = googlePay.getCurrencyCode();
            List<String> allowedCardNetworks = googlePay.getAllowedCardNetworks();
            List<String> allowedCardAuthMethods = googlePay.getAllowedCardAuthMethods();
            boolean billingAddressRequired = googlePay.getBillingAddressRequired();

            JSONObject params = new JSONObject()
                .put(Constants.GATEWAY_PARAM_NAME, Constants.GATEWAY_PARAM_VALUE)
                .put(Constants.GATEWAY_MERCHANT_ID_PARAM_NAME, gatewayMerchantId);

            JSONObject tokenizationSpecification = new JSONObject();
            tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
            tokenizationSpecification.put("parameters", params);

            JSONObject cardPaymentMethod = googlePayFacade.buildBaseCardPaymentMethod(
                allowedCardNetworks,
                allowedCardAuthMethods,
                billingAddressRequired
            );
            // The gateway tokenization settings are added after the base card method is built, so
            // they reach the request.
            cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);

            JSONObject transactionInfo = new JSONObject();
            transactionInfo.put("totalPrice", totalPrice);
            transactionInfo.put("totalPriceStatus", "FINAL");
            transactionInfo.put("countryCode", countryCode);
            transactionInfo.put("currencyCode", currencyCode);

            // Re-parsing the string gives a separate copy, so the puts below leave the facade's
            // baseRequest untouched for later launches.
            JSONObject paymentDataRequest = new JSONObject(googlePayFacade.baseRequest.toString());
            paymentDataRequest.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod));
            paymentDataRequest.put("transactionInfo", transactionInfo);
            paymentDataRequest.put("shippingAddressRequired", false);
            // With no merchant name, merchantInfo is left out entirely.
            if (merchantName != null) {
                paymentDataRequest.put("merchantInfo", new JSONObject().put("merchantName", merchantName));
            }

            // Tracked only once the request JSON has been built without an exception.
            AnalyticsTracker.track(AnalyticsEvent.PaymentMethodEvents.LAUNCHED);

            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequest.toString());
            // The payment result comes back to the activity under request code 1100, so the
            // activity's result handling must check that same code.
            AutoResolveHelper.resolveTask(googlePayFacade.paymentsClient.loadPaymentData(request), activity, 1100);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is. The return
        // type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    private static final class Constants {

        static final String GATEWAY_PARAM_NAME = "gateway";
        static final String GATEWAY_PARAM_VALUE = "primer";
        static final String GATEWAY_MERCHANT_ID_PARAM_NAME = "gatewayMerchantId";
    }
}
