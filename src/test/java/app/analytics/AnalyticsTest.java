/*
 * Robolectric tests of the analytics as a whole. startApp clears androidx.startup's singleton and
 * reruns its provider, so AnalyticsInitializer builds a fresh AnalyticsRepository the way a cold
 * start would. The tests then drive a checkout against the API from startApi, count what it
 * received through received and function, and read the on-disk event cache through cacheFile.
 * Separate tests feed connectivity changes to both network monitors and throw an uncaught
 * exception through the crash reporter. Repeated startApp calls within one test model several app
 * runs that share one files directory.
 */
package app.analytics;

import static io.primer.android.CheckoutTestSupport.await;
import static io.primer.android.CheckoutTestSupport.config;
import static io.primer.android.CheckoutTestSupport.launch;
import static io.primer.android.CheckoutTestSupport.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.analytics.datasource.NetworkTypeProvider;
import app.analytics.datasource.network.BroadcastNetworkMonitor;
import app.analytics.datasource.network.CrashReporter;
import app.analytics.datasource.network.NetworkMonitor;
import app.checkout.core.analytics.data.repository.AnalyticsRepository;
import checkout.sdk.core.events.AnalyticsEvent;
import checkout.sdk.core.events.AnalyticsTracker;
import io.primer.android.CheckoutSheetActivity;
import io.primer.android.CheckoutTestBase;
import io.primer.android.analytics.AnalyticsInitializer;
import io.primer.android.analytics.data.models.CrashProperties;
import io.primer.android.analytics.data.models.NetworkType;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The analytics start from the manifest, cache the checkout's events in the file and send them to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends CheckoutTestBase {

    /**
     * This is Robolectric's application for the running test. Its files directory holds the cache
     * that cacheFile reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new start of the app: androidx.startup's provider of the manifest runs the initializers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private AnalyticsRepository startApp() throws Exception {
        Class initializer = AnalyticsInitializer.class; // a raw Initializer
        // androidx.startup keeps its AppInitializer in the private static sInstance. Clearing it
        // by reflection makes the next getInstance build a new one, so the initializers run again
        // instead of handing back components cached by the previous start.
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null); // what a new process would have
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE); // a normal permission: granted at install
        // Setting up the InitializationProvider under the library's authority runs the eager
        // initializers declared in the manifest, as a process start does.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // This checks that the analytics initializer is declared eager in the manifest.
        // initializeComponent then returns the component already cached by the new AppInitializer.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(initializer));
        return (AnalyticsRepository) AppInitializer.getInstance(app).initializeComponent(initializer);
    }

    /**
     * Counts the events received so far that match. Callers compare against exact counts, so a
     * duplicate send fails the test.
     */
    private long received(Predicate<JSONObject> event) {
        return api.analyticsEvents().stream().filter(event).count();
    }

    private static Predicate<JSONObject> function(String name) {
        // Matches events whose properties object carries the given name, such as exit or
        // paymentMethodsLoaded.
        return e -> e.optJSONObject("properties").optString("name").equals(name);
    }

    private String cacheFile() throws Exception {
        File file = new File(app.getFilesDir(), "primer-sdk/analytics-events");
        // A missing file reads as the empty string, so a wait for "[]" ends only after the file
        // has actually been written with an empty array.
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }

    @Test
    public void aCancelledCheckoutSendsItsTimerAndExitEventsWithTheDeviceData() throws Exception {
        startApp();
        api = startApi("P24");
        CheckoutSheetActivity activity = launch(config(api.issueClientToken(), true));
        // Waiting for the dialog as well as paymentMethodsLoaded makes sure the sheet is showing
        // before it is cancelled.
        await(() -> received(function("paymentMethodsLoaded")) == 1 && activity.sheet.getDialog() != null);
        // Cancelling the dialog is the user action under test. The exit event must report it as
        // DISMISSED_BY_USER.
        activity.sheet.requireDialog().cancel();
        await(() -> received(function("exit")) == 1);
        assertEquals(1, received(function("exitReason"))); // reported by the cancel, not again by the dismissal

        JSONObject exit = api.analyticsEvents().stream().filter(function("exit")).findFirst().get();
        assertEquals("DISMISSED_BY_USER", exit.getJSONObject("properties").getJSONObject("params").getString("exitReason"));
        List<String> timers = new ArrayList<>();
        // Collects the timerType of each TIMER_EVENT in arrival order. The whole checkout must
        // produce exactly one START followed by one END.
        for (JSONObject e : api.analyticsEvents()) {
            if (e.getString("eventType").equals("TIMER_EVENT")) timers.add(e.getJSONObject("properties").getString("timerType"));
        }
        assertEquals(List.of("START", "END"), timers);
        // The device block is checked for presence and plausibility only. NetworkType.valueOf
        // throws on any string that is not one of its names.
        JSONObject device = exit.getJSONObject("device");
        assertFalse(device.getString("uniqueDeviceIdentifier").isEmpty());
        assertTrue(device.getJSONObject("screen").getInt("width") > 0);
        assertNotNull(NetworkType.valueOf(device.getString("networkType")));
        assertNotNull(device.getString("batteryStatus"));
        // Sending and trimming the cache file finish after the events arrive, so the file is
        // polled rather than read once. The read's checked exception is rethrown unchecked because
        // the condition lambda cannot throw one.
        await(() -> {
            try {
                return cacheFile().equals("[]"); // everything sent has left the file
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void eventsLeftInTheFileAreSentAtTheNextStartOnlyOnce() throws Exception {
        // First run: the analytics start, but no checkout is launched.
        startApp();
        AnalyticsTracker.track(new AnalyticsEvent.SdkEvent("EARLIER_RUN")); // no checkout: nowhere to send it
        // The event must reach the cache file, because the later runs read it back from there.
        await(() -> {
            try {
                return cacheFile().contains("EARLIER_RUN");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // Second run: a fresh initialization over the same files directory must pick EARLIER_RUN
        // up from the file and send it along with this checkout's events.
        startApp();
        api = startApi("P24");
        launch(config(api.issueClientToken(), true));
        await(() -> received(function("EARLIER_RUN")) == 1 && received(function("paymentMethodsLoaded")) == 1);

        // Third run: had the second run left EARLIER_RUN in the file, it would be sent again here.
        // A count of 1 after two paymentMethodsLoaded events shows it was removed once sent.
        startApp();
        launch(config(api.issueClientToken(), true));
        await(() -> received(function("paymentMethodsLoaded")) == 2);
        assertEquals(1, received(function("EARLIER_RUN")));
        assertFalse(cacheFile().contains("EARLIER_RUN"));
    }

    @Test
    public void theNetworkMonitorsReportWifiCellularAndNone() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkTypeProvider provider = new NetworkTypeProvider(app); // API 24+: the callback monitor
        // A collector on the unconfined dispatcher runs the flow on this thread up to its first
        // suspension. That is what lets the next line already find the registered callback.
        Job collection = FlowKt.launchIn(provider.execute(), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        List<NetworkType> seen = new ArrayList<>();
        // Each transport is delivered as a capabilities change of the same network, and the state
        // is read straight after the callback returns.
        for (int transport : new int[] {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR}) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transport);
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities);
            seen.add(provider.networkTypeState.getValue().networkType);
        }
        // Losing the network must report NONE, not the last transport seen.
        callback.onLost(ShadowNetwork.newInstance(1));
        seen.add(provider.networkTypeState.getValue().networkType);
        assertEquals(List.of(NetworkType.WIFI, NetworkType.CELLULAR, NetworkType.NONE), seen);
        // Cancelling the collecting job is what unregisters the callback.
        collection.cancel(null);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty()); // the listener left: monitoring stopped

        List<NetworkType> broadcast = new ArrayList<>();
        // This monitor reacts to CONNECTIVITY_ACTION broadcasts by reading the active NetworkInfo
        // from the ConnectivityManager it is given.
        BroadcastNetworkMonitor monitor = new BroadcastNetworkMonitor(app, cm);
        // Connected states map to their networkType and every other state maps to NONE, so this
        // list compares directly with the callback results above.
        NetworkMonitor.Listener listener = state -> broadcast.add(state instanceof NetworkMonitor.ConnectionState.Connected
                ? ((NetworkMonitor.ConnectionState.Connected) state).networkType : NetworkType.NONE);
        monitor.addListener(listener);
        // Anything reported on registration is dropped, so only the three broadcast results are
        // compared.
        broadcast.clear();
        // -1 sets a null active NetworkInfo, meaning no network, which must map to NONE.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, -1}) {
            shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Broadcasts are delivered on the main looper. It is idled after each one, before the
            // next NetworkInfo is set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        monitor.removeListener(listener);
        assertEquals(List.of(NetworkType.WIFI, NetworkType.CELLULAR, NetworkType.NONE), broadcast);
    }

    @Test
    public void aThrownCrashIsRecordedThenHandedToThePreviousHandler() throws Exception {
        AnalyticsRepository repository = startApp();
        CrashReporter reporter = repository.crashReporter;
        // Starting the analytics must install the crash reporter as the process-wide default
        // handler.
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
        List<String> previous = new ArrayList<>();
        // Replacing defaultHandler takes the place of the handler that was installed before. It
        // records the message, the first stacktrace line, and whether the crash event was already
        // in the cache file when control reached it.
        reporter.defaultHandler = (thread, error) -> {
            CrashProperties crash = reporter.crashFlow.getValue();
            try {
                previous.add(error.getMessage() + " " + crash.stacktrace.get(0) + " " + cacheFile().contains("APP_CRASHED_EVENT"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        // An uncaught exception on a new thread reaches the default handler, and join waits until
        // that handler has run.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        // For "boom", the expected string shows that the first stacktrace entry equals the
        // message, and "true" shows the crash event was written to the file before the handoff.
        assertEquals(List.of("boom boom true"), previous);
        assertTrue(reporter.crashFlow.getValue().stacktrace.size() > 1);
    }
}
