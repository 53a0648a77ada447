/*
 * Exercises the Google Pay method against WalletStandIn, which records payment data requests and
 * plays a chosen user response. Each test launches with a currency, amount and optional merchant
 * name, then clicks the first list row. It then checks the request sent to the wallet, the
 * instrument posted to /pci/payment-instruments, the exit analytics, or whether Google Pay is
 * listed at all. WalletStandIn keeps static state, so it is reset before and after every test to
 * keep settings like DISMISS or deviceHolds from leaking into the next one.
 */
package io.primer.android;

import static io.primer.android.CheckoutStartTest.launchWithMethods;
import static io.primer.android.CheckoutStartTest.methodsFragment;
import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.config;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checkout.sdk.core.events.AnalyticsEvent;
import com.google.android.gms.wallet.WalletConstants;
import com.macuisine.cem.members.app.R;
import io.primer.android.model.dto.CheckoutExitReason;
import io.primer.android.model.dto.PaymentMethodType;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.PaymentApiStandIn;
import standin.wallet.WalletStandIn;

/** Google Pay: availability, the payment data request, the token coming back through result 1100. */
@RunWith(RobolectricTestRunner.class)
public class GooglePayTest extends CheckoutTestBase {

    @Before
    public void setUp() {
        WalletStandIn.reset();
    }

    @After
    public void resetWallet() {
        WalletStandIn.reset();
    }

    /**
     * Starts from the shared config, overrides the order's currency and amount, and adds country
     * PL; putOpt skips a null merchantName, so that key is absent rather than null.
     */
    private CheckoutSheetActivity launchWith(String currency, int amount, String merchantName) throws Exception {
        JSONObject config = new JSONObject(config(api.issueClientToken(), true));
        config.getJSONObject("settings").getJSONObject("order").put("currencyCode", currency).put("amount", amount);
        config.getJSONObject("settings").getJSONObject("options").put("countryCode", "PL").putOpt("merchantName", merchantName);
        return launchWithMethods(config.toString());
    }

    /**
     * Waits for an adapter and at least one bound row; with only GOOGLE_PAY configured, row 0 is
     * the one callers click.
     */
    private static RecyclerView rows(CheckoutSheetActivity activity) throws Exception {
        RecyclerView list = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_list);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /**
     * The LAUNCHED event is a single constant, so identity comparison is enough.
     */
    private boolean launched() {
        return tracked.stream().anyMatch(e -> e == AnalyticsEvent.PaymentMethodEvents.LAUNCHED);
    }

    @Test
    public void pressingGooglePaySubmitsTheWalletTokenAndPays() throws Exception {
        api = startApi("GOOGLE_PAY");
        CheckoutSheetActivity activity = launchWith("PLN", 1250, "Corner Shop");
        rows(activity).getChildAt(0).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("SUCCESS", new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getString("status"));
        assertTrue(launched());
        JSONObject request = WalletStandIn.paymentDataRequests().get(0);
        JSONObject parameters = request.getJSONArray("allowedPaymentMethods").getJSONObject(0)
                .getJSONObject("tokenizationSpecification").getJSONObject("parameters");
        // gatewayMerchantId comes from the merchantId option that startApi gives each method:
        // "merchant-" plus the lowercased type.
        assertEquals("primer", parameters.getString("gateway"));
        assertEquals("merchant-google_pay", parameters.getString("gatewayMerchantId"));
        JSONObject transaction = request.getJSONObject("transactionInfo");
        // An amount of 1250 in PLN must become 12.5, so the amount is read in minor units and
        // divided by 100 for a two-digit currency.
        assertEquals("12.5", transaction.getString("totalPrice"));
        assertEquals("PLN", transaction.getString("currencyCode"));
        assertEquals("PL", transaction.getString("countryCode"));
        assertEquals("Corner Shop", request.getJSONObject("merchantInfo").getString("merchantName"));

        JSONObject instrument = CheckoutTestSupport.requestBody(api, "/pci/payment-instruments")
                .getJSONObject("paymentInstrument");
        // The expected encryptedPayload is the wallet's token for this exact request JSON in the
        // test environment, UTF-8 encoded, then Base64 without line wrapping.
        String token = WalletStandIn.tokenFor(request.toString(), WalletConstants.ENVIRONMENT_TEST);
        assertEquals(Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                instrument.getString("encryptedPayload"));
        assertEquals("merchant-google_pay", instrument.getString("merchantId"));
        assertEquals("GATEWAY", instrument.getString("flow"));
    }

    @Test
    public void thePriceFollowsTheCurrencyFractionDigitsAndMerchantInfoNeedsAName() throws Exception {
        api = startApi("GOOGLE_PAY");
        CheckoutSheetActivity activity = launchWith("JPY", 500, null);
        rows(activity).getChildAt(0).performClick();
        await(activity::isFinishing);

        JSONObject request = WalletStandIn.paymentDataRequests().get(0);
        // JPY has no fraction digits, so 500 is not divided and must appear as "500.0"; with no
        // merchant name, merchantInfo is left out entirely.
        assertEquals("500.0", request.getJSONObject("transactionInfo").getString("totalPrice"));
        assertFalse(request.has("merchantInfo"));
    }

    @Test
    public void withoutAMerchantIdNothingOpens() throws Exception {
        // Built by hand rather than with startApi so that the GOOGLE_PAY options carry no
        // merchantId.
        api = new PaymentApiStandIn(new JSONArray().put(new JSONObject().put("id", "google_pay-config").put("type", "GOOGLE_PAY")
                .put("options", new JSONObject())));
        api.start();
        CheckoutSheetActivity activity = launchWith("PLN", 1250, null);
        rows(activity).getChildAt(0).performClick();
        // A single idle is used instead of await because nothing should finish; the checks then
        // require no wallet request, no launch event, no finish and no instrument post.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(WalletStandIn.paymentDataRequests().isEmpty());
        assertFalse(launched());
        assertFalse(activity.isFinishing());
        assertFalse(api.requests().stream().anyMatch(r -> r.path().equals("/pci/payment-instruments")));
    }

    @Test
    public void closingTheWalletSheetExitsAsDismissedByUser() throws Exception {
        // Set before launch so the wallet closes as soon as it is opened.
        WalletStandIn.userChooses(WalletStandIn.UserChoice.DISMISS);
        api = startApi("GOOGLE_PAY");
        CheckoutSheetActivity activity = launchWith("PLN", 1250, null);
        rows(activity).getChildAt(0).performClick();
        await(activity::isFinishing);

        AnalyticsEvent.ExitEvent exit = (AnalyticsEvent.ExitEvent) tracked.stream()
                .filter(e -> e instanceof AnalyticsEvent.ExitEvent).findFirst().get();
        assertEquals(CheckoutExitReason.DISMISSED_BY_USER, exit.payload.reason);
        assertFalse(api.requests().stream().anyMatch(r -> r.path().equals("/pci/payment-instruments")));
    }

    @Test
    public void googlePayIsNotListedWhereItCannotPay() throws Exception {
        // The wallet reports only ELO on the device, and in that case the test expects Google Pay
        // to be hidden, leaving just the card row.
        WalletStandIn.deviceHolds("ELO");
        api = startApi("GOOGLE_PAY", "PAYMENT_CARD");
        CheckoutSheetActivity activity = launchWith("PLN", 1250, null);
        RecyclerView list = rows(activity);

        assertEquals(1, list.getChildCount());
        assertEquals("Payment Card", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        AnalyticsEvent.LoadEvent loaded = (AnalyticsEvent.LoadEvent) tracked.stream()
                .filter(e -> e instanceof AnalyticsEvent.LoadEvent).findFirst().get();
        // The LoadEvent reports the filtered list, not the two configured types.
        assertEquals(List.of(PaymentMethodType.PAYMENT_CARD), loaded.methods);
    }
}
