/*
 * Tracks the system's default network through a ConnectivityManager callback. getState reads the
 * capabilities of the active network on demand, and while monitoring is on, the inner callback
 * pushes a new state to all listeners whenever the capabilities change or the network is lost. The
 * base class decides when the callback is registered and unregistered.
 */
package app.analytics.datasource.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

/**
 * Monitors network state changes using the ConnectivityManager's NetworkCallback.
 *
 * @property [cm] the [ConnectivityManager] for network monitoring.
 */
public final class CallbackNetworkMonitor extends BaseNetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public final DefaultNetworkCallback networkCallback;

    public CallbackNetworkMonitor(ConnectivityManager cm) {
        super();
        Intrinsics.checkNotNullParameter(cm, "cm");
        this.connectivityManager = cm;
        this.networkCallback = new DefaultNetworkCallback();
    }

    @Override
    public NetworkMonitor.ConnectionState getState() {
        // If no capabilities come back for the active network, the state is reported as
        // Disconnected rather than Connected.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.getActiveNetwork()
        );
        return networkCapabilities != null
                ? new NetworkMonitor.ConnectionState.Connected.ConnectedCapabilities(
                        networkCapabilities
                )
                : NetworkMonitor.ConnectionState.Disconnected.INSTANCE;
    }

    @Override
    public void startMonitoring() {
        // This is called only from updateMonitoring on a not-monitoring to monitoring transition.
        // The same callback object is therefore registered once and later unregistered once.
        connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
    }

    @Override
    public void stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }

    public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            Intrinsics.checkNotNullParameter(network, "network");
            Intrinsics.checkNotNullParameter(capabilities, "capabilities");
            // The network type is derived again from each new set of capabilities, checking Wi-Fi
            // first, then cellular, then Ethernet. For example, capabilities listing both Wi-Fi
            // and cellular transports give WIFI.
            CallbackNetworkMonitor.this.notifyListeners(
                    new NetworkMonitor.ConnectionState.Connected.ConnectedCapabilities(
                            capabilities
                    )
            );
        }

        @Override
        public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            // A lost network is always reported as the shared Disconnected instance, no matter
            // which network was lost.
            CallbackNetworkMonitor.this.notifyListeners(
                    NetworkMonitor.ConnectionState.Disconnected.INSTANCE
            );
        }
    }
}
