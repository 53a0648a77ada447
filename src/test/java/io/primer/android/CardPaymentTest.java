/*
 * Tests the card form. openCardForm launches the checkout with the card as its only listed method,
 * clicks that row and returns the CardFormFragment; pay fills number, expiry and CVV and submits.
 * bodies parses the recorded request bodies for a path, and indexOf finds a path in recorded
 * order. The 3DS tests, switched on with setThreeDsRequired, use that order to check that
 * authentication, and any continuation, fall between tokenization and the payment. The last test
 * calls CardFormPresenter's static checks and expiry helpers directly.
 */
package io.primer.android;

import static io.primer.android.CheckoutStartTest.launchWithMethods;
import static io.primer.android.CheckoutStartTest.methodsFragment;
import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.cardform.CardFormFragment;
import app.checkout.cardform.CardFormPresenter;
import app.payment.form.FormErrorState;
import com.google.android.material.textfield.TextInputLayout;
import com.macuisine.cem.members.app.R;
import io.primer.android.ui.CardType;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.PaymentApiStandIn;

/** The card form: network and surcharge as the number is typed, its checks, tokenization, 3DS and the payment. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest extends CheckoutTestBase {

    /**
     * Both numbers pass the Luhn check: one Visa and one Mastercard.
     */
    private static final String VISA = "4242424242424242";
    private static final String MASTERCARD = "5555555555554444";
    /**
     * A sixteen-digit Visa-prefixed number whose last four digits are the ones the API answers
     * with a 3DS challenge.
     */
    private static final String VISA_CHALLENGED = "400000000000" + PaymentApiStandIn.THREE_DS_CHALLENGE_LAST4;

    /**
     * Set by openCardForm and then read by pay and the assertions, so openCardForm must run first.
     */
    private CheckoutSheetActivity activity;

    /** Launches the checkout offering the card, and chooses it: the sheet then shows the card form. */
    private Fragment openCardForm() throws Exception {
        return openCardForm(CheckoutTestSupport.config(api.issueClientToken(), true));
    }

    private Fragment openCardForm(String config) throws Exception {
        activity = launchWithMethods(config);
        RecyclerView list = methodsFragment(activity).requireView().findViewById(R.id.payment_methods_list);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        await(() -> methodsFragment(activity) instanceof CardFormFragment && methodsFragment(activity).getView() != null);
        return methodsFragment(activity);
    }

    private static TextInputLayout field(Fragment form, int id) {
        return form.requireView().findViewById(id);
    }

    private static EditText input(Fragment form, int id) {
        return field(form, id).getEditText();
    }

    private List<JSONObject> bodies(String pathPart) {
        // A body that is not JSON fails the test with AssertionError instead of being skipped.
        return api.requests().stream().filter(r -> r.path().contains(pathPart)).map(r -> {
            try {
                return new JSONObject(r.body());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).collect(Collectors.toList());
    }

    private static String expiry() {
        // Always December, with the current year plus three taken mod 100 and zero-padded. A year
        // ending in 98 gives 12/01, so the expiry stays in the future.
        return String.format("12/%02d", (Calendar.getInstance().get(Calendar.YEAR) + 3) % 100);
    }

    /** Fills the form with the number, a future expiry and a CVV, waits for the session action, and pays. */
    private void pay(Fragment form, String number) throws Exception {
        input(form, R.id.card_form_card_number).setText(number);
        input(form, R.id.card_form_card_expiry).setText(expiry());
        input(form, R.id.card_form_card_cvv).setText("123");
        await(() -> form.requireView().findViewById(R.id.card_form_submit).isEnabled());
        form.requireView().findViewById(R.id.card_form_submit).performClick();
        // isFinishing becomes true on success and on error alike, so pay returns for both
        // outcomes.
        await(activity::isFinishing);
    }

    @Test
    public void typingVisaClearingAndTypingMastercardSwitchesNetworkSurchargeAndSession() throws Exception {
        api = startApi("PAYMENT_CARD");
        Fragment form = openCardForm();
        TextInputLayout number = field(form, R.id.card_form_card_number);
        // Typed digit by digit: the network is known from the first digit, and later digits change nothing.
        for (char digit : VISA.toCharArray()) {
            number.getEditText().append(String.valueOf(digit));
        }
        // All sixteen digits produce a single actions request: the selection is sent once, not
        // once per digit.
        await(() -> bodies("/client-session/actions").size() == 1);
        // The UI update from the action's answer is posted to the main looper, so the looper is
        // idled before helper and suffix are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Visa", number.getHelperText().toString());
        String visaSuffix = number.getSuffixText().toString();
        // The surcharge suffix starts with "+" and holds 1.09 with either decimal separator, since
        // the locale may print 1,09.
        assertTrue(visaSuffix, visaSuffix.startsWith("+") && visaSuffix.replace(',', '.').contains("1.09"));

        // Clearing unselects the network and its surcharge, and so does "5" (Mastercard or Maestro); "55" is Mastercard.
        number.getEditText().setText("");
        // Clearing the field adds exactly one request, the UNSELECT.
        await(() -> bodies("/client-session/actions").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(android.text.TextUtils.isEmpty(number.getSuffixText()));
        assertNull(number.getHelperText());
        for (char digit : MASTERCARD.toCharArray()) {
            number.getEditText().append(String.valueOf(digit));
        }
        // Mastercard adds two requests, an UNSELECT at "5" and the MASTERCARD selection at "55",
        // taking the count from 2 to 4.
        await(() -> bodies("/client-session/actions").size() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mastercard", number.getHelperText().toString());
        String mastercardSuffix = number.getSuffixText().toString();
        assertTrue(mastercardSuffix, mastercardSuffix.replace(',', '.').contains("1.39"));

        List<JSONObject> actions = bodies("/client-session/actions");
        JSONObject first = actions.get(0).getJSONArray("actions").getJSONObject(0);
        assertEquals("SELECT_PAYMENT_METHOD", first.getString("type"));
        assertEquals("PAYMENT_CARD", first.getJSONObject("params").getString("paymentMethodType"));
        assertEquals("VISA", first.getJSONObject("params").getJSONObject("binData").getString("network"));
        assertEquals("UNSELECT_PAYMENT_METHOD", actions.get(1).getJSONArray("actions").getJSONObject(0).getString("type"));
        // Both the clearing and the lone "5" unselect, so the second and third requests are both
        // UNSELECT.
        assertEquals("UNSELECT_PAYMENT_METHOD", actions.get(2).getJSONArray("actions").getJSONObject(0).getString("type"));
        assertEquals("MASTERCARD", actions.get(3).getJSONArray("actions").getJSONObject(0)
                .getJSONObject("params").getJSONObject("binData").getString("network"));

        // The host's result carries the session as the last action left it.
        pay(form, MASTERCARD);
        // The session in the result reflects the last action: Mastercard, with surcharge 139, the
        // 1.39 of the suffix counted in hundredths.
        JSONObject session = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("session"));
        assertEquals("MASTERCARD", session.getJSONObject("selectedPaymentMethod").getString("network"));
        assertEquals(139, session.getInt("surcharge"));
    }

    @Test
    public void aNumberOfALengthItsNetworkDoesNotAllowShowsItsErrorAndDoesNotTokenize() throws Exception {
        api = startApi("PAYMENT_CARD");
        Fragment form = openCardForm();
        // The first 15 digits of the Visa number. The submit button still enables, so the length
        // is judged only on submit.
        input(form, R.id.card_form_card_number).setText(VISA.substring(0, 15));
        input(form, R.id.card_form_card_expiry).setText(expiry());
        input(form, R.id.card_form_card_cvv).setText("123");
        await(() -> form.requireView().findViewById(R.id.card_form_submit).isEnabled());
        form.requireView().findViewById(R.id.card_form_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.card_form_error_number_length),
                field(form, R.id.card_form_card_number).getError().toString());
        assertNull(field(form, R.id.card_form_card_expiry).getError());
        assertNull(field(form, R.id.card_form_card_cvv).getError());
        // No tokenization request goes out, and the checkout stays open for correction.
        assertTrue(bodies("/pci/payment-instruments").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aValidCardTokenizesAndCompletes() throws Exception {
        api = startApi("PAYMENT_CARD");
        pay(openCardForm(), VISA);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject payment = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertEquals("SUCCESS", payment.getString("status"));
        JSONObject instrument = bodies("/pci/payment-instruments").get(0).getJSONObject("paymentInstrument");
        assertEquals(VISA, instrument.getString("number"));
        // The expiry 12/yy is sent as the month "12".
        assertEquals("12", instrument.getString("expirationMonth"));
        assertEquals("123", instrument.getString("cvv"));
        // Without setThreeDsRequired, no 3DS request is made.
        assertTrue(bodies("/pci/3ds/").isEmpty());
    }

    @Test
    public void withThreeDsAFrictionlessCardIsAuthenticatedBeforeThePayment() throws Exception {
        api = startApi("PAYMENT_CARD");
        api.setThreeDsRequired(true);
        JSONObject config = new JSONObject(CheckoutTestSupport.config(api.issueClientToken(), true));
        // Adds a customer with a billing address to the settings. The 3DS begin request must carry
        // its names and city.
        config.getJSONObject("settings").put("customer", new JSONObject().put("firstName", "Ann").put("lastName", "Nowak")
                .put("billingAddress", new JSONObject().put("addressLine1", "Rynek 1").put("city", "Kraków")
                        .put("countryCode", "PL").put("postalCode", "31-001")));
        pay(openCardForm(config.toString()), VISA);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> paths = api.requests().stream().map(PaymentApiStandIn.Recorded::path).collect(Collectors.toList());
        int auth = indexOf(paths, "/auth");
        assertTrue(auth > indexOf(paths, "/pci/payment-instruments") && auth < indexOf(paths, "/payments"));
        // A frictionless card needs no /continue call.
        assertEquals(-1, indexOf(paths, "/continue"));
        JSONObject begin = bodies("/auth").get(0);
        assertEquals("PLN", begin.getString("currencyCode"));
        assertEquals(1250, begin.getInt("amount"));
        JSONObject address = begin.getJSONObject("billingAddress");
        assertEquals("Ann", address.getString("firstName"));
        assertEquals("Nowak", address.getString("lastName"));
        assertEquals("Kraków", address.getString("city"));
    }

    @Test
    public void withThreeDsAChallengedCardContinuesBeforeThePayment() throws Exception {
        api = startApi("PAYMENT_CARD");
        api.setThreeDsRequired(true);
        pay(openCardForm(), VISA_CHALLENGED);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> paths = api.requests().stream().map(PaymentApiStandIn.Recorded::path).collect(Collectors.toList());
        int resume = indexOf(paths, "/continue");
        // The challenged card adds /continue after /auth and before the payment.
        assertTrue(resume > indexOf(paths, "/auth") && resume < indexOf(paths, "/payments"));
    }

    @Test
    public void aFailingThreeDsEndsWithErrorAndNoPayment() throws Exception {
        api = startApi("PAYMENT_CARD");
        api.setThreeDsRequired(true);
        // The first 3DS request fails with 500, and the flow must end without creating a payment.
        api.failNext("/pci/3ds/", 500);
        pay(openCardForm(), VISA);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("error").contains("StandInFailure"));
        assertTrue(bodies("/payments").isEmpty());
    }

    /**
     * Returns the index of the first recorded path containing part, or -1 if none does. For
     * "/payments" only the exact path matches, so longer paths such as a payment's /resume are
     * passed over.
     */
    private static int indexOf(List<String> paths, String part) {
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).contains(part) && !(part.equals("/payments") && !paths.get(i).equals("/payments"))) {
                return i;
            }
        }
        return -1;
    }

    /** The checks the form runs on submit (a wrong length is shown above) and the expiry as it is typed. */
    @Test
    public void numberExpiryAndCvvChecks() {
        // This number differs from the Visa number only in its last digit, which breaks the
        // checksum and gives the generic number error.
        assertEquals(new FormErrorState(R.string.card_form_error_number), CardFormPresenter.numberError("4242424242424241"));
        // An empty number is reported as required rather than invalid.
        assertEquals(new FormErrorState(R.string.card_form_error_required), CardFormPresenter.numberError(""));
        Calendar may2030 = Calendar.getInstance();
        may2030.set(2030, Calendar.MAY, 15);
        // An expiry month already over on the day passed in gives the expiry error.
        assertEquals(new FormErrorState(R.string.card_form_error_expiry), CardFormPresenter.expiryError("04/30", may2030));
        // A three-digit CVV is rejected for AMEX.
        assertEquals(new FormErrorState(R.string.card_form_error_cvv), CardFormPresenter.cvvError("123", CardType.Type.AMEX));
        // A first digit above 1 cannot start a month, so "4" becomes "04/". "13" cannot be month
        // 13, so it becomes "01/3", while "123" reads as month 12 followed by year digit 3.
        assertEquals("04/", CardFormPresenter.formatExpiry("4"));
        assertEquals("01/3", CardFormPresenter.formatExpiry("13"));
        assertEquals("12/3", CardFormPresenter.formatExpiry("123"));
        // parseExpiry reads MMYY digits into month and full year, so "0131" becomes January 2031.
        assertEquals(new kotlin.Pair<>(1, 2031), CardFormPresenter.parseExpiry("0131"));
        assertNull(CardFormPresenter.parseExpiry("13/30"));
    }
}
