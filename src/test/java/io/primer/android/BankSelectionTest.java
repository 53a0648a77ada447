/*
 * Tests the bank list screen that a bank-based method opens. openBankSelection clicks the single
 * method row and returns the BankSelectionFragment once its view exists, and shownBanks reads the
 * titles of the rows currently laid out. Tests compare against BANKS and check which of the
 * header, list, progress and error views are visible. Failures are injected on the banks path with
 * failNext and lifted with clearFailures, so a retry can be seen failing first and succeeding
 * later.
 */
package io.primer.android;

import static io.primer.android.CheckoutStartTest.launchWithMethods;
import static io.primer.android.CheckoutStartTest.methodsFragment;
import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.banklist.BankSelectionFragment;
import app.payment.form.PaymentMethodsFragment;
import checkout.sdk.core.events.AnalyticsEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.macuisine.cem.members.app.R;
import io.primer.android.analytics.data.models.AnalyticsAction;
import io.primer.android.analytics.data.models.ObjectId;
import io.primer.android.analytics.data.models.ObjectType;
import io.primer.android.analytics.data.models.Place;
import io.primer.android.analytics.data.models.UIProperties;
import io.primer.android.model.dto.PaymentMethodType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bank-based method (DOTPAY): its bank list screen, the filter, retry after a failure, back, and paying. */
@RunWith(RobolectricTestRunner.class)
public class BankSelectionTest extends CheckoutTestBase {

    /**
     * The banks in the order the screen is expected to show them. Positions in this list double as
     * row positions.
     */
    private static final List<String> BANKS = List.of("PKO Bank Polski", "Bank Pekao", "mBank", "ING Bank Śląski",
            "Santander Bank Polska", "Bank Millennium");

    /** Launches the checkout and clicks the DOTPAY row; returns once the bank screen's view exists. */
    private BankSelectionFragment openBankSelection(CheckoutSheetActivity activity) throws Exception {
        RecyclerView rows = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_list);
        // Even in the test that also offers P24, the list must hold exactly one row, so clicking
        // row 0 chooses DOTPAY.
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // The fragment swap and its view creation happen asynchronously, so both are awaited
        // before the cast.
        await(() -> methodsFragment(activity) instanceof BankSelectionFragment && methodsFragment(activity).getView() != null);
        return (BankSelectionFragment) methodsFragment(activity);
    }

    private static RecyclerView bankList(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.item_list);
    }

    /**
     * Only rows the RecyclerView has laid out are read, so a full match with BANKS needs all six
     * rows on screen.
     */
    private static List<String> shownBanks(Fragment fragment) {
        RecyclerView list = bankList(fragment);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    private static boolean visible(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void choosingTheBankMethodShowsTheStandInsBanks() throws Exception {
        api = startApi("P24", "DOTPAY");
        CheckoutSheetActivity activity = launchWithMethods(api);
        BankSelectionFragment fragment = openBankSelection(activity);
        // Waiting for the full count avoids reading the list while it is empty or still loading.
        await(() -> shownBanks(fragment).size() == BANKS.size());

        assertEquals(BANKS, shownBanks(fragment));
        assertTrue(visible(fragment, R.id.header_layout));
        assertTrue(!visible(fragment, R.id.progress_bar) && !visible(fragment, R.id.error_layout));
        // The banks request is posted with both the config id and the method type in its body.
        JSONObject request = CheckoutTestSupport.requestBody(api, "/payment-method-configs/dotpay-config/banks");
        assertEquals("dotpay-config", request.getString("paymentMethodConfigId"));
        assertEquals("DOTPAY", request.getString("paymentMethod"));
    }

    @Test
    public void typingAFilterNarrowsTheBanks() throws Exception {
        api = startApi("DOTPAY");
        BankSelectionFragment fragment = openBankSelection(launchWithMethods(api));
        await(() -> shownBanks(fragment).size() == BANKS.size());

        EditText search = fragment.requireView().findViewById(R.id.search_input);
        // The filter matches case-insensitively anywhere in the name. "POL" keeps only the two
        // names containing "Pol"; "mBank" and "ING Bank Śląski" drop out.
        search.setText("POL");
        await(() -> shownBanks(fragment).size() == 2);
        assertEquals(List.of("PKO Bank Polski", "Santander Bank Polska"), shownBanks(fragment));
        // An empty filter brings every bank back.
        search.setText("");
        await(() -> shownBanks(fragment).size() == BANKS.size());
    }

    @Test
    public void aFailingListShowsTheErrorAndRetryLoadsIt() throws Exception {
        api = startApi("DOTPAY");
        // The injected failure stays in place until clearFailures, so the first retry below also
        // fails.
        api.failNext("/payment-method-configs/", 500);
        CheckoutSheetActivity activity = launchWithMethods(api);
        BankSelectionFragment fragment = openBankSelection(activity);
        await(() -> visible(fragment, R.id.error_layout));

        assertTrue(!visible(fragment, R.id.item_list) && !visible(fragment, R.id.header_layout));
        assertTrue(!visible(fragment, R.id.progress_bar));
        // The keyboard showing expands the sheet; a failed load collapses it again.
        BottomSheetBehavior<?> sheet = ((BottomSheetDialog) activity.sheet.requireDialog()).getBehavior();
        // Setting keyboardVisible directly drives the sheet to expanded without a real keyboard.
        activity.getStateModel().keyboardVisible.setValue(true);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        fragment.requireView().findViewById(R.id.retry_button).performClick();
        // A count of two banks requests means the retry ran. The error layout showing again marks
        // its failure, after which the sheet must be collapsed.
        await(() -> api.requests().stream().filter(r -> r.path().endsWith("/banks")).count() == 2
                && visible(fragment, R.id.error_layout));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        api.clearFailures();
        fragment.requireView().findViewById(R.id.retry_button).performClick();
        await(() -> shownBanks(fragment).size() == BANKS.size());
        assertTrue(visible(fragment, R.id.item_list) && visible(fragment, R.id.header_layout));
        assertTrue(!visible(fragment, R.id.error_layout) && !visible(fragment, R.id.progress_bar));
        // Three requests in all: the first load and two retries.
        assertEquals(3, api.requests().stream().filter(r -> r.path().endsWith("/banks")).count());
    }

    @Test
    public void backPopsTheScreenAndRecordsTheInteraction() throws Exception {
        api = startApi("DOTPAY");
        CheckoutSheetActivity activity = launchWithMethods(api);
        BankSelectionFragment fragment = openBankSelection(activity);
        // Back on the bank screen must return to the methods list and track a UI event.
        fragment.requireView().findViewById(R.id.back_button).performClick();
        await(() -> methodsFragment(activity) instanceof PaymentMethodsFragment);

        // The first UiEvent in tracked is taken to be the back click.
        UIProperties back = tracked.stream().filter(e -> e instanceof AnalyticsEvent.UiEvent)
                .map(e -> ((AnalyticsEvent.UiEvent) e).properties).findFirst().get();
        assertEquals(AnalyticsAction.CLICK, back.action);
        assertEquals(ObjectType.BUTTON, back.objectType);
        assertEquals(Place.BANK_SELECTION_LIST, back.place);
        assertEquals(ObjectId.BACK, back.objectId);
        assertEquals(PaymentMethodType.DOTPAY, back.context.paymentMethodType);
        // The analytics send it to the API as a UI event.
        await(() -> api.analyticsEvents().stream().anyMatch(e -> e.optString("eventType").equals("UI_EVENT")
                && e.optJSONObject("properties").optString("place").equals("BANK_SELECTION_LIST")));
    }

    @Test
    public void choosingABankPaysWithItAsTheIssuer() throws Exception {
        api = startApi("DOTPAY");
        CheckoutSheetActivity activity = launchWithMethods(api);
        BankSelectionFragment fragment = openBankSelection(activity);
        await(() -> shownBanks(fragment).size() == BANKS.size());
        // indexOf gives mBank's row, 2, which holds only while rows follow the order of BANKS.
        bankList(fragment).getChildAt(BANKS.indexOf("mBank")).performClick();
        await(activity::isFinishing);

        JSONObject instrument = CheckoutTestSupport.paidOffSession(api, activity, "DOTPAY");
        // The issuer is sent as mbank, not as the displayed name mBank.
        assertEquals("mbank", instrument.getJSONObject("sessionInfo").getString("issuer"));
        // Exactly one payment is created for the click.
        assertEquals(1, api.requests().stream().filter(r -> r.path().equals("/payments")).count());
    }
}
