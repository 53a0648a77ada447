/*
 * Robolectric tests of the share targets. Each test builds a target over a ReactApplicationContext
 * and inspects the activity intent it starts. An installed package gets a direct SEND; otherwise,
 * in these cases, the target opens a market VIEW or a chooser over a web VIEW.
 * ShareChooserReceiver's static receiver and callbacks carry the chooser's result back to the
 * test: setUp routes success into successes, and tearDown clears all three.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;


import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetsTest {

    private Application app;
    private ReactApplicationContext context;
    /**
     * The argument array of each success call is kept, so tests can check both how often it ran
     * and what it received.
     */
    private final List<Object[]> successes = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        context = new ReactApplicationContext(app);
        // Set before any share, so a chooser result during the test lands in successes.
        ShareChooserReceiver.successCallback = successes::add;
    }

    @After
    public void tearDown() {
        // The receiver's state is static and outlives Robolectric's per-test application.
        ShareChooserReceiver.receiver = null;
        ShareChooserReceiver.successCallback = null;
        ShareChooserReceiver.errorCallback = null;
    }

    @Test
    public void installedTargetGetsTheSendIntent() {
        // Installing the package makes the target share directly instead of falling back.
        install("com.snapchat.android");
        new SnapchatTarget(context).share(args("message", "Hi", "url", "https://x.example"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(new ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity"),
                started.getComponent());
        // The message and url are joined with a single space into EXTRA_TEXT.
        assertEquals("Hi https://x.example", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void missingTargetWithMarketUrlOpensTheMarket() {
        // With the package missing and no url given, this target opens its store listing.
        new WhatsAppTarget(context).share(args("message", "Hi"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.whatsapp", started.getDataString());
    }

    @Test
    public void missingTargetWithUrlTemplateOpensTheChooser() {
        new TwitterTarget(context).share(args("message", "Hi there", "url", "https://x.example"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // The message and url are percent-encoded into the template's text and url parameters. The
        // space becomes %20, and the url's colon and slashes become %3A and %2F.
        assertEquals("https://twitter.com/intent/tweet?text=Hi%20there&url=https%3A%2F%2Fx.example",
                inner.getDataString());
    }

    @Test
    public void chosenComponentCallsSuccessOnce() throws Exception {
        new TwitterTarget(context).share(args("message", "Hi"));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // API 35 files the sender under EXTRA_CHOOSER_RESULT_INTENT_SENDER when its chooser-result flag is on.
        IntentSender sender = chooser.hasExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
                ? chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
                : chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // A pick shaped as the chooser reports it, with the chosen component in
        // EXTRA_CHOSEN_COMPONENT.
        Intent pick = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.browser", "com.browser.Main"));

        // Firing the sender models the system reporting the pick. The main looper is idled so the
        // resulting broadcast is handled.
        sender.sendIntent(app, 0, pick, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A second delivery, sent straight to the receiver's action rather than through the
        // sender, must not produce a second success.
        app.sendBroadcast(new Intent(ShareChooserReceiver.action).setPackage(app.getPackageName())
                .putExtras(pick));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, successes.size());
        // Success receives true and the chosen component flattened as package/class.
        assertEquals(List.of(true, "com.browser/com.browser.Main"), List.of(successes.get(0)));
    }

    @Test
    public void broadcastWithAnotherTokenCallsNothing() {
        // Creating the sender registers ShareChooserReceiver.receiver. A broadcast whose
        // receiver_token differs from that receiver's hashCode must call neither callback.
        ShareChooserReceiver.createIntentSender(context);
        app.sendBroadcast(new Intent(ShareChooserReceiver.action).setPackage(app.getPackageName())
                .putExtra("receiver_token", ShareChooserReceiver.receiver.hashCode() + 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(successes.isEmpty());
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Pairs the arguments in order as key, value, key, value. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static ReadableMap args(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new ReadableMap(map);
    }
}
