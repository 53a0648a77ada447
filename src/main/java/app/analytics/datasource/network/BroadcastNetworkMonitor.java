package app.analytics.datasource.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Monitors network state changes using a BroadcastReceiver for legacy Android versions.
 *
 * @property [context] the [Context].
 * @property [cm] the [ConnectivityManager] for monitoring network state.
 */
public final class BroadcastNetworkMonitor extends BaseNetworkMonitor {
    /**
     * The receiver is registered on this context and must be unregistered from the same one.
     */
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final ConnectivityReceiver receiver;

    /**
     * Creates a new broadcast network monitor.
     *
     * @param context context.
     * @param cm cm.
     */
    public BroadcastNetworkMonitor(Context context, ConnectivityManager cm) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cm, "cm");

        this.context = context;
        this.connectivityManager = cm;
        this.receiver = new ConnectivityReceiver();
    }

    @Override
    public NetworkMonitor.ConnectionState getState() {
        NetworkInfo activeNetworkInfo =
                connectivityManager.getActiveNetworkInfo();

        // Only the presence of an active NetworkInfo is checked here, not whether it is connected.
        return activeNetworkInfo != null
                ? new NetworkMonitor.ConnectionState.Connected.ConnectedLegacy(activeNetworkInfo)
                : NetworkMonitor.ConnectionState.Disconnected.INSTANCE;
    }

    @Override
    public void startMonitoring() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void stopMonitoring() {
        // unregisterReceiver throws if the receiver is not registered, so this is called only from
        // updateMonitoring.
        context.unregisterReceiver(receiver);
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context c, Intent intent) {
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(intent, "intent");

            NetworkInfo activeNetworkInfo =
                    connectivityManager.getActiveNetworkInfo();
            // It is null when the intent
            // lacks it.
            NetworkInfo extraNetworkInfo =
                    intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            NetworkMonitor.ConnectionState newState;
            // If active network is connecting or connected, consider we are connected
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

                newState = new NetworkMonitor.ConnectionState.Connected.ConnectedLegacy(
                        activeNetworkInfo);
            // If we just lost connection on the Active NetworkInfo but the extra one says otherwise, use it
            } else if (activeNetworkInfo != null && extraNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting() != extraNetworkInfo.isConnectedOrConnecting()) {
                // This branch is reached only when the active network is not connecting, so it
                // applies only when the extra one is. For example, active disconnected and extra
                // connected gives Connected with the extra's type.
                newState = new NetworkMonitor.ConnectionState.Connected.ConnectedLegacy(
                        extraNetworkInfo);
            } else {
                // As last resort, just take any non-null source and use it to ultimately determine
                // if we have a network or not.
                NetworkInfo finalInfo = (activeNetworkInfo != null) ? (activeNetworkInfo) : (extraNetworkInfo);
                // Here Connected means only that some NetworkInfo exists; its connected flag is
                // not checked. Only when both sources are null is the result Disconnected.
                newState = (finalInfo != null
                        ? new NetworkMonitor.ConnectionState.Connected.ConnectedLegacy(
                        finalInfo)
                        : NetworkMonitor.ConnectionState.Disconnected.INSTANCE);
            }
            // Listeners are notified on every broadcast, even when the state has not changed.
            notifyListeners(newState);
        }
    }
}
