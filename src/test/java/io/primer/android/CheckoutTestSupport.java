package io.primer.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.api.PaymentApiStandIn;

/** Starts the API stand-in and CheckoutSheetActivity as a host app would, and waits on the main looper. */
public final class CheckoutTestSupport {

    private CheckoutTestSupport() {
    }

    public static PaymentApiStandIn startApi(String... types) throws Exception {
        JSONArray methods = new JSONArray();
        for (String type : types) {
            methods.put(new JSONObject().put("id", type.toLowerCase() + "-config").put("type", type)
                    .put("options", new JSONObject().put("merchantId", "merchant-" + type.toLowerCase())));
        }
        PaymentApiStandIn api = new PaymentApiStandIn(methods);
        api.start();
        return api;
    }

    public static String config(String clientToken, boolean showUI) throws Exception {
        return new JSONObject().put("clientToken", clientToken).put("settings", new JSONObject()
                .put("order", new JSONObject().put("currencyCode", "PLN").put("amount", 1250))
                .put("options", new JSONObject().put("showUI", showUI).put("locale", "pl-PL"))).toString();
    }

    private static final List<ActivityController<CheckoutSheetActivity>> LAUNCHED = new ArrayList<>();

    /** Launches the checkout as the host does: CheckoutSheetActivity with the "config" extra. */
    public static CheckoutSheetActivity launch(String config) {
        ActivityController<CheckoutSheetActivity> controller =
                Robolectric.buildActivity(CheckoutSheetActivity.class, intent(config)).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }

    /** The user comes back to the checkout (from the browser): the activity pauses and resumes. */
    static void returnTo(CheckoutSheetActivity activity) {
        for (ActivityController<CheckoutSheetActivity> controller : LAUNCHED) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    /** The body of the first request the stand-in got for the path. */
    static JSONObject requestBody(PaymentApiStandIn api, String path) throws Exception {
        return new JSONObject(api.requests().stream().filter(r -> r.path().equals(path)).findFirst().get().body());
    }

    /**
     * The checkout ended with RESULT_OK and a SUCCESS payment, paid off-session with the type's config;
     * gives the payment instrument the SDK tokenized.
     */
    static JSONObject paidOffSession(PaymentApiStandIn api, CheckoutSheetActivity activity, String type) throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("SUCCESS", new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("result")).getString("status"));
        JSONObject instrument = requestBody(api, "/pci/payment-instruments").getJSONObject("paymentInstrument");
        assertEquals("OFF_SESSION_PAYMENT", instrument.getString("type"));
        assertEquals(type, instrument.getString("paymentMethodType"));
        assertEquals(type.toLowerCase() + "-config", instrument.getString("paymentMethodConfigId"));
        return instrument;
    }

    /** Destroys the launched activities, so their view models leave the process-wide analytics bus. */
    static void destroyAll() {
        for (ActivityController<CheckoutSheetActivity> controller : LAUNCHED) {
            controller.pause().stop().destroy();
        }
        LAUNCHED.clear();
    }

    static Intent intent(String config) {
        return new Intent(RuntimeEnvironment.getApplication(), CheckoutSheetActivity.class).putExtra("config", config);
    }

    /** Runs the main looper until the condition holds; background HTTP calls post their results there. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}
