/*
 * Drives the asynchronous methods end to end. pressButton launches the checkout and clicks a
 * payment_methods_buttons child by position; each test then waits for the activity to finish and
 * inspects the requests the API recorded. The success case counts status polls and looks for the
 * resume call. The failure case makes a status poll fail with 500 and expects an error result with
 * no resume. The last test calls RetryPredicate directly.
 */
package io.primer.android;

import static io.primer.android.CheckoutStartTest.launchWithMethods;
import static io.primer.android.CheckoutStartTest.methodsFragment;
import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.macuisine.cem.members.app.R;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payments.async.RetryPredicate;
import standin.api.PaymentApiStandIn;

/** P24 and Trustly: tokenize, create the payment, poll its status, resume it, report the result. */
@RunWith(RobolectricTestRunner.class)
public class AsyncPaymentTest extends CheckoutTestBase {

    private CheckoutSheetActivity pressButton(int index) throws Exception {
        CheckoutSheetActivity activity = launchWithMethods(api);
        ViewGroup buttons = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_buttons);
        // Button positions follow the methods given to startApi: 0 is P24 and 1 is TRUSTLY.
        buttons.getChildAt(index).performClick();
        return activity;
    }

    @Test
    public void pressingP24PaysAndReportsTheResult() throws Exception {
        api = startApi("P24", "TRUSTLY");
        CheckoutSheetActivity activity = pressButton(0);
        await(activity::isFinishing);

        JSONObject instrument = CheckoutTestSupport.paidOffSession(api, activity, "P24");
        JSONObject sessionInfo = instrument.getJSONObject("sessionInfo");
        assertEquals("pl-PL", sessionInfo.getString("locale"));
        assertEquals("ANDROID", sessionInfo.getString("platform"));
        // The redirection URL is sent as an empty string rather than left out.
        assertEquals("", sessionInfo.getString("redirectionUrl"));
        long polls = api.requests().stream().filter(r -> r.path().startsWith("/payment-status/")).count();
        // One poll more than PENDING_POLLS is expected: the pending answers, then the one carrying
        // the resume token.
        assertEquals(PaymentApiStandIn.PENDING_POLLS + 1, polls);
        assertTrue(api.requests().stream().anyMatch(r -> r.path().endsWith("/resume")));
    }

    @Test
    public void aFailingStatusEndsWithError() throws Exception {
        api = startApi("P24", "TRUSTLY");
        // RetryPredicate keeps polling only on a pending status or an IOException. The 500 must
        // therefore end the flow rather than be retried.
        api.failNext("/payment-status/", 500);
        CheckoutSheetActivity activity = pressButton(1);
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error").contains("StandInFailure"));
        assertFalse(api.requests().stream().anyMatch(r -> r.path().endsWith("/resume")));
    }

    /** A network failure is retried like a pending status; an API error is not (aFailingStatusEndsWithError would not end). */
    @Test
    public void pollingRetriesANetworkFailure() throws Exception {
        // runBlocking supplies the continuation that the suspend invoke needs when called from
        // Java. A result of true means an IOException is retried.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RetryPredicate(null).invoke(new IOException("connection reset"), continuation)));
    }
}
