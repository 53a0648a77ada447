package io.primer.android;

import static io.primer.android.CheckoutStartTest.launchWithMethods;
import static io.primer.android.CheckoutStartTest.methodsFragment;
import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.requestBody;
import static io.primer.android.CheckoutTestSupport.returnTo;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CallbackRegistry;
import com.macuisine.cem.members.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Methods that leave the app: the browser callback (PayPal) and the activity results 1000/1001. */
@RunWith(RobolectricTestRunner.class)
public class RedirectPaymentTest extends CheckoutTestBase {

    /**
     * Offers one method type only, so the list must settle at exactly one row before that row is
     * clicked.
     */
    private CheckoutSheetActivity chooseRow(String type) throws Exception {
        api = startApi(type);
        CheckoutSheetActivity activity = launchWithMethods(api);
        RecyclerView list = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return activity;
    }

    /** The browser follows the link back into the app, then the user is back in the checkout. */
    private static void browserReturns(CheckoutSheetActivity activity, String link) {
        // Opening the link with ACTION_VIEW stands for the browser's redirect. The pause and
        // resume in returnTo then bring the user back to the sheet.
        Robolectric.buildActivity(WebBrowserInteropActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        returnTo(activity);
    }

    private JSONObject approvedOrder(CheckoutSheetActivity activity) throws Exception {
        await(() -> api.requests().stream().anyMatch(r -> r.path().equals("/paypal/orders"))
                && shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(browser.getData().toString().startsWith(api.baseUrl() + "/hosted/paypal/"));
        // Gives the body the SDK sent to create the order, which carries the successUrl and
        // cancelUrl it expects the browser to follow.
        return requestBody(api, "/paypal/orders");
    }

    @Test
    public void theBrowserSuccessLinkCompletesThePayment() throws Exception {
        CheckoutSheetActivity activity = chooseRow("PAYPAL");
        JSONObject order = approvedOrder(activity);
        // The success URL must use the registered callback scheme, so the browser can hand it back
        // to the app.
        assertTrue(order.getString("successUrl").startsWith(CallbackRegistry.scheme + "://"));
        browserReturns(activity, order.getString("successUrl"));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject instrument = requestBody(api, "/pci/payment-instruments").getJSONObject("paymentInstrument");
        String orderId = instrument.getString("paypalOrderId");
        assertEquals(orderId, requestBody(api, "/paypal/order-info").getString("orderId"));
        assertEquals("payer-" + orderId + "@paypal.example", instrument.getJSONObject("externalPayerInfo").getString("email"));
        // A single tokenization call and an empty callback registry show that the success link was
        // handled once and its callback removed.
        assertEquals(1, api.requests().stream().filter(r -> r.path().equals("/pci/payment-instruments")).count());
        assertTrue(CallbackRegistry.callbacks.isEmpty());
    }

    @Test
    public void anOrderInfoErrorEndsWithTheApiError() throws Exception {
        CheckoutSheetActivity activity = chooseRow("PAYPAL");
        // The failure is armed before the browser returns, because the order-info call is only
        // made after the success link arrives.
        api.failNext("/paypal/order-info", 502);
        browserReturns(activity, approvedOrder(activity).getString("successUrl"));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error").startsWith("HTTP 502: StandInFailure"));
        assertFalse(api.requests().stream().anyMatch(r -> r.path().equals("/pci/payment-instruments")));
    }

    @Test
    public void theCancelLinkCancelsThePayment() throws Exception {
        CheckoutSheetActivity activity = chooseRow("PAYPAL");
        browserReturns(activity, approvedOrder(activity).getString("cancelUrl"));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(api.requests().stream().anyMatch(r -> r.path().equals("/pci/payment-instruments")));
    }

    private Intent startedForResult(CheckoutSheetActivity activity, int requestCode) throws Exception {
        // Waits until the sheet starts a page for result, then checks that the page was started
        // with the request code this method uses.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** The page opened for result returns to the app with the link, and the checkout ends. */
    private static void pageReturns(CheckoutSheetActivity activity, Intent page, Uri link) throws Exception {
        // The returned link travels as the data of a RESULT_OK intent, as the page would send it.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, new Intent().setData(link));
        await(activity::isFinishing);
    }

    @Test
    public void result1001SubmitsTheReturnedToken() throws Exception {
        CheckoutSheetActivity activity = chooseRow("KLARNA");
        Intent page = startedForResult(activity, 1001);
        // The token query parameter, here tok-1, becomes the instrument's token; the config id
        // klarna-config comes from the id pattern startApi gives each method.
        pageReturns(activity, page, Uri.parse(CallbackRegistry.scheme + "://klarna/success?token=tok-1"));
        JSONObject instrument = requestBody(api, "/pci/payment-instruments").getJSONObject("paymentInstrument");
        assertEquals("tok-1", instrument.getString("token"));
        assertEquals("klarna-config", instrument.getString("paymentMethodConfigId"));
        assertEquals("SUCCESS", new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getString("status"));
    }

    @Test
    public void result1001WithoutTokenPostsCompletion() throws Exception {
        CheckoutSheetActivity activity = chooseRow("KLARNA");
        Intent page = startedForResult(activity, 1001);
        pageReturns(activity, page, Uri.parse(CallbackRegistry.scheme + "://klarna/success"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Without a token the checkout still ends with RESULT_OK, but no tokenization request is
        // sent.
        assertFalse(api.requests().stream().anyMatch(r -> r.path().equals("/pci/payment-instruments")));
    }

    /** The page the stand-in serves, followed as a browser would: its link, resolved against the page. */
    private static Uri followPage(Uri page) throws Exception {
        // Reads the hosted page over HTTP and takes its first href. The href is resolved against
        // the page URL, so a relative link becomes absolute.
        String html = new String(new java.net.URL(page.toString()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*)\"").matcher(html);
        assertTrue(link.find());
        return Uri.parse(java.net.URI.create(page.toString()).resolve(link.group(1)).toString());
    }

    @Test
    public void lansarelPageResultIsPostedWithItsParams() throws Exception {
        CheckoutSheetActivity activity = chooseRow("LANSAREL");
        Intent page = startedForResult(activity, 1000);
        JSONObject session = requestBody(api, "/lansarel/sessions");
        // The session carries the method's merchantId, merchant-lansarel as startApi builds it,
        // and the order currency PLN from the test config.
        assertEquals("merchant-lansarel", session.getString("merchant_account_id"));
        assertEquals("PLN", session.getString("currency_code"));
        assertTrue(page.getData().toString().startsWith(api.baseUrl() + "/hosted/lansarel/"));
        Uri back = followPage(page.getData());
        pageReturns(activity, page, back);
        JSONObject instrument = requestBody(api, "/pci/payment-instruments").getJSONObject("paymentInstrument");
        for (String name : new String[] {"mx", "mnc", "mcc", "hashedIdentifier"}) {
            // Each of the four query values the page returned is copied unchanged into the
            // tokenized instrument.
            assertEquals(back.getQueryParameter(name), instrument.getString(name));
        }
        assertEquals("merchant-lansarel", instrument.getString("productId"));
        assertEquals("PLN", instrument.getString("currencyCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void lansarelResultLackingAValueIsStillSubmitted() throws Exception {
        CheckoutSheetActivity activity = chooseRow("LANSAREL");
        pageReturns(activity, startedForResult(activity, 1000), Uri.parse(CallbackRegistry.scheme + "://lansarel/result?mx=m1"));
        // With only mx returned, the other values are null; hashedIdentifier is left out of the
        // instrument rather than sent empty, and the payment still completes.
        assertFalse(requestBody(api, "/pci/payment-instruments").getJSONObject("paymentInstrument").has("hashedIdentifier"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
