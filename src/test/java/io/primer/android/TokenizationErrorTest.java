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

import checkout.sdk.core.events.AnalyticsEvent;
import com.macuisine.cem.members.app.R;
import io.primer.android.model.dto.CheckoutExitReason;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed tokenization, as ErrorUiHandler and ShowErrorRunnable report it. */
@RunWith(RobolectricTestRunner.class)
public class TokenizationErrorTest extends CheckoutTestBase {

    /** A failed tokenization ends the checkout once, with the error for the host. */
    @Test
    public void aFailedTokenizationIsShownAsTheCheckoutError() throws Exception {
        api = startApi("P24");
        api.failNext("/pci/payment-instruments", 500);
        CheckoutSheetActivity activity = launchWithMethods(api);
        ViewGroup buttons = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_buttons);
        buttons.getChildAt(0).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error").contains("StandInFailure"));
        List<CheckoutExitReason> exits = tracked.stream().filter(e -> e instanceof AnalyticsEvent.ExitEvent)
                .map(e -> ((AnalyticsEvent.ExitEvent) e).payload.reason).collect(Collectors.toList());
        assertEquals(List.of(CheckoutExitReason.ERROR), exits);
        assertFalse(api.requests().stream().anyMatch(r -> r.path().equals("/payments")));
    }
}
