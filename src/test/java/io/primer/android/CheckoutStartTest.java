/*
 * Checks how CheckoutSheetActivity starts from a config. With UI, the sheet's methods screen
 * splits the configured types into buttons and list rows. Without UI, a lone method runs through
 * to payment while the window ignores touches. Cancelling the sheet mid-poll must report exactly
 * one exit, and unknown or malformed client tokens must end the activity with RESULT_CANCELED and
 * an error extra. Other tests reuse its static helpers methodsFragment and launchWithMethods to
 * reach the methods screen.
 */
package io.primer.android;

import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.config;
import static io.primer.android.CheckoutTestSupport.launch;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.cardform.CheckoutBottomSheet;
import checkout.sdk.core.events.AnalyticsEvent;
import com.macuisine.cem.members.app.R;
import io.primer.android.model.dto.CheckoutExitReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.PaymentApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CheckoutStartTest extends CheckoutTestBase {

    /**
     * Returns null while the sheet is unset or not yet added, so await can poll it safely;
     * otherwise it finds the fragment in the sheet's content container.
     */
    static Fragment methodsFragment(CheckoutSheetActivity activity) {
        CheckoutBottomSheet sheet = activity.sheet;
        return sheet == null || !sheet.isAdded() ? null : sheet.getChildFragmentManager().findFragmentById(R.id.checkout_sheet_content);
    }

    /**
     * Issues a fresh client token for each launch and sets showUI to true.
     */
    static CheckoutSheetActivity launchWithMethods(PaymentApiStandIn api) throws Exception {
        return launchWithMethods(config(api.issueClientToken(), true));
    }

    /** Launches the checkout with the config and waits for the sheet's payment methods screen. */
    static CheckoutSheetActivity launchWithMethods(String config) throws Exception {
        CheckoutSheetActivity activity = launch(config);
        // Waits for the fragment's view as well as the fragment, because callers go straight to
        // requireView, which throws while the view is null.
        await(() -> methodsFragment(activity) != null && methodsFragment(activity).getView() != null);
        return activity;
    }

    @Test
    public void sheetListsTheConfiguredMethods() throws Exception {
        api = startApi("P24", "TRUSTLY", "PAYMENT_CARD");
        CheckoutSheetActivity activity = launchWithMethods(api);
        Fragment fragment = methodsFragment(activity);
        ViewGroup buttons = fragment.requireView().findViewById(R.id.payment_methods_buttons);
        RecyclerView list = fragment.requireView().findViewById(R.id.payment_methods_list);
        // With P24, TRUSTLY and PAYMENT_CARD configured, the screen should show two buttons and
        // one row; the row appears only after RecyclerView layout, hence the wait.
        await(() -> list.getChildCount() == 1);
        assertEquals(2, buttons.getChildCount());
        assertEquals("P24", ((Button) buttons.getChildAt(0)).getText().toString());
        assertEquals("Trustly", ((Button) buttons.getChildAt(1)).getText().toString());
        assertEquals("Payment Card", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutUiTheOnlyMethodStartsAndPays() throws Exception {
        api = startApi("P24");
        CheckoutSheetActivity activity = launch(config(api.issueClientToken(), false));
        // Masking with touchFlags ignores every other window flag and requires both touch flags to
        // be set.
        int touchFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        assertEquals(touchFlags, activity.getWindow().getAttributes().flags & touchFlags);
        await(activity::isFinishing);
        // No fragments at all means the sheet was never shown on this path.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        CheckoutTestSupport.paidOffSession(api, activity, "P24");
    }

    @Test
    public void cancellingTheSheetWhilePollingExitsOnceAsDismissedByUser() throws Exception {
        api = startApi("TRUSTLY");
        CheckoutSheetActivity activity = launchWithMethods(api);
        ViewGroup buttons = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_buttons);
        await(() -> buttons.getChildCount() == 1);
        buttons.getChildAt(0).performClick();
        // The cancel waits until a /payment-status/ request has reached the API, so it lands while
        // the flow is polling.
        await(() -> api.requests().stream().anyMatch(r -> r.path().startsWith("/payment-status/")));
        activity.sheet.requireDialog().cancel();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Counting rather than just finding the events makes a second exit report fail the test as
        // well as a missing one.
        long exits = tracked.stream().filter(e -> e instanceof AnalyticsEvent.ExitEvent).count();
        assertEquals(1, exits);
        AnalyticsEvent.ExitEvent exit = (AnalyticsEvent.ExitEvent) tracked.stream()
                .filter(e -> e instanceof AnalyticsEvent.ExitEvent).findFirst().get();
        assertEquals(CheckoutExitReason.DISMISSED_BY_USER, exit.payload.reason);
        assertTrue(tracked.stream().anyMatch(e -> e instanceof AnalyticsEvent.TimerEvent
                && ((AnalyticsEvent.TimerEvent) e).durationMillis != null));
    }

    @Test
    public void anUnknownClientTokenIsRefused() throws Exception {
        api = startApi("P24");
        // Same JSON shape as a real token, encoded with NO_WRAP so no line breaks enter it, but
        // its access token was never issued, so the API refuses it and the error extra carries the
        // 401.
        String token = android.util.Base64.encodeToString(new org.json.JSONObject().put("accessToken", "never-issued")
                .put("configurationUrl", api.baseUrl() + "/configuration").put("intent", "CHECKOUT").toString().getBytes(),
                android.util.Base64.NO_WRAP);
        CheckoutSheetActivity activity = launch(config(token, true));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error").contains("401"));
        assertNull(methodsFragment(activity));
        // The absence of a LoadEvent shows no method list was loaded after the refusal.
        assertFalse(tracked.stream().anyMatch(e -> e instanceof AnalyticsEvent.LoadEvent));
    }

    @Test
    public void aMalformedClientTokenEndsWithAnError() throws Exception {
        api = startApi("P24");
        // noUrl leaves out configurationUrl; together with the empty string and plain text, it
        // covers three tokens that cannot yield a configuration address.
        String noUrl = android.util.Base64.encodeToString(new org.json.JSONObject().put("accessToken", "a").put("intent", "CHECKOUT")
                .toString().getBytes(), android.util.Base64.NO_WRAP);
        // Each round launches a new activity; all stay registered until tearDown destroys them.
        for (String token : new String[] {"", "not base64 or json", noUrl}) {
            CheckoutSheetActivity activity = launch(config(token, true));
            await(activity::isFinishing);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertTrue(shadowOf(activity).getResultIntent().hasExtra("error"));
        }
        // An empty request log shows that all three tokens were rejected before any network call.
        assertTrue(api.requests().isEmpty());
    }
}
