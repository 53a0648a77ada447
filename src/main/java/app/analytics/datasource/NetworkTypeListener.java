/*
 * Turns connection states from a network monitor into NetworkTypeProperties and stores them in the
 * owner's networkTypeState. As a result, the owner always holds the type of the latest reported
 * network, and any state that is not Connected is stored as NONE.
 */
package app.analytics.datasource;

import io.primer.android.analytics.data.models.NetworkType;
import io.primer.android.analytics.data.models.NetworkTypeProperties;

import app.analytics.datasource.network.NetworkMonitor;

import kotlin.jvm.internal.Intrinsics;

/** Listens for network states coming from the [NetworkMonitor]. */
public final class NetworkTypeListener implements NetworkMonitor.Listener {

    public final NetworkTypeProvider owner;

    /**
     * Called when the network state changes.
     *
     * @param state the new network state.
     */
    @Override
    public void onStateChanged(NetworkMonitor.ConnectionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Any exception thrown while building or storing the properties is swallowed here. The
        // stored value then keeps its previous content, and nothing is thrown back to the monitor
        // that delivered the state.
        try {
            // A Connected state passes on the type it derived itself. For example,
            // ConnectedCapabilities with a Wi-Fi transport is stored as WIFI, while Disconnected
            // falls through to NONE.
            if (state instanceof NetworkMonitor.ConnectionState.Connected) {
                this.owner.networkTypeState.setValue(
                        new NetworkTypeProperties((
                                (NetworkMonitor.ConnectionState.Connected)state).networkType
                        ));
            } else {
                this.owner.networkTypeState.setValue(
                        new NetworkTypeProperties(NetworkType.NONE));
            }
        } catch (Exception localException) {}
    }

    public NetworkTypeListener(NetworkTypeProvider owner) {
        this.owner = owner;
    }
}
