/*
 * Asserts nothing; the printed lines are the output. With no package installed on the Robolectric
 * device, TwitterTarget falls back to a chooser, so two lines are expected.
 */
package app.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's share example: plays the React Native host. It builds a ReactApplicationContext on the
 * Robolectric application, shares a message through TwitterTarget and prints the intent started.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHostExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        new TwitterTarget(reactContext).share(new ReadableMap(Map.of(
                "message", System.getProperty("example.message", "Paid with the checkout"),
                "url", "https://example.com/order/42")));

        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("Started:      " + describe(started));
        // For a chooser, the shared intent travels in EXTRA_INTENT. For a direct launch this extra
        // is absent and only one line is printed.
        Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) {
            System.out.println("Chooser over: " + describe(inner));
        }
    }

    /**
     * Builds one line from the action followed by whichever of data, component, package and
     * EXTRA_TEXT are set, so absent parts leave no empty labels.
     */
    private static String describe(Intent intent) {
        return intent.getAction()
                + (intent.getDataString() != null ? " " + intent.getDataString() : "")
                + (intent.getComponent() != null ? " component=" + intent.getComponent().flattenToString() : "")
                + (intent.getPackage() != null ? " package=" + intent.getPackage() : "")
                + (intent.hasExtra(Intent.EXTRA_TEXT) ? " text=\"" + intent.getStringExtra(Intent.EXTRA_TEXT) + "\"" : "");
    }
}
