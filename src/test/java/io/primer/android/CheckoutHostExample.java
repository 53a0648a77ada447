/*
 * Runs the checkout as a host app would and prints what the user would see. It starts
 * PaymentApiStandIn with the method types from the example.methods property and launches
 * CheckoutSheetActivity through CheckoutStartTest's helpers. Once the method list has rendered, it
 * prints each button label and each row title. If example.press names a button, it clicks that
 * button, waits for the activity to finish and prints the result code and extras.
 */
package io.primer.android;

import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.startApi;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.macuisine.cem.members.app.R;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.PaymentApiStandIn;

/**
 * The README's start: plays the host app. It starts the API stand-in, launches CheckoutSheetActivity
 * with a config pointing at it, and prints what the sheet shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutHostExample {

    @Test
    public void run() throws Exception {
        // Each comma-separated entry becomes one configured method; without the property, three
        // types are used.
        PaymentApiStandIn api = startApi(System.getProperty("example.methods", "P24,TRUSTLY,PAYMENT_CARD").split(","));
        try {
            System.out.println("API stand-in at " + api.baseUrl());
            CheckoutSheetActivity activity = CheckoutStartTest.launchWithMethods(api);
            Fragment methods = CheckoutStartTest.methodsFragment(activity);
            ViewGroup buttons = methods.requireView().findViewById(R.id.payment_methods_buttons);
            RecyclerView list = methods.requireView().findViewById(R.id.payment_methods_list);
            // await idles the main looper between checks, so rows bound during layout appear;
            // printing starts only once the child count matches the adapter's item count.
            await(() -> list.getChildCount() == list.getAdapter().getItemCount());
            System.out.println("The sheet shows:");
            for (int i = 0; i < buttons.getChildCount(); i++) {
                System.out.println("  button: " + ((Button) buttons.getChildAt(i)).getText());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  row:    " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
            }
            String press = System.getProperty("example.press");
            // When example.press is unset, the press != null test ends the loop at once; matching
            // ignores case, so "trustly" presses a button labelled "Trustly".
            for (int i = 0; press != null && i < buttons.getChildCount(); i++) {
                if (((Button) buttons.getChildAt(i)).getText().toString().equalsIgnoreCase(press)) {
                    System.out.println("Pressing " + press);
                    buttons.getChildAt(i).performClick();
                    await(activity::isFinishing);
                    ShadowActivity host = shadowOf(activity);
                    System.out.println("Result code " + host.getResultCode() + ": " + host.getResultIntent().getExtras());
                }
            }
        } finally {
            // This runs in finally, so a failed wait still destroys the activities and stops the
            // API.
            CheckoutTestSupport.destroyAll();
            api.stop();
        }
    }
}
