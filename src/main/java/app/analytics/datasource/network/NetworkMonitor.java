package app.analytics.datasource.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import io.primer.android.analytics.data.models.NetworkType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Monitors network connectivity state and notifies listeners of any changes.
 */
public interface NetworkMonitor {

    /**
     * Holds the single Companion instance.
     */
    Companion Companion = NetworkMonitor.Companion.INSTANCE;

    /**
     * Retrieves the current connection state.
     *
     * @return the current state of the network as a [ConnectionState].
     */
    ConnectionState getState();

    /**
     * Adds a listener to be notified of changes in the network state.
     *
     * @param listener the listener to add.
     */
    void addListener(Listener listener);

    /**
     * Removes a listener from receiving updates about the network state.
     *
     * @param listener the listener to remove.
     */
    void removeListener(Listener listener);

    /**
     * Represents the current state of the network connection. There are two primary states:
     * - `Connected`: Indicates an active network connection with details about the type of
     * connection (e.g., Wi-Fi, Cellular, etc.).
     * - `Disconnected`: Indicates that the device is not connected to any network.
     *
     */
    abstract class ConnectionState {
        /**
         * With a private constructor, only classes nested in NetworkMonitor can extend it:
         * Connected and Disconnected.
         */
        private ConnectionState() {

        }

        /**
         * Represents an active network connection.
         *
         * @property networkType The type of the connected network, such as Wi-Fi, Cellular, or
         * Ethernet.
         */
        public static abstract class Connected extends ConnectionState {

            /**
             * The network type is derived once, in the subclass constructor, and never changes
             * afterwards.
             */
            public final NetworkType networkType;

            /**
             * Default constructor.
             *
             * @property [networkType] the network type based on the capabilities of the network.
             */
            private Connected(NetworkType networkType) {
                super();
                this.networkType = networkType;
            }

            /**
             * Represents an active network connection based on network capabilities.
             */
            public static final class ConnectedCapabilities extends Connected {
                private final NetworkCapabilities networkCapabilities;

                /**
                 * Creates the state from the network capabilities.
                 *
                 * @property [networkCapabilities] the network capabilities.
                 */
                public ConnectedCapabilities(NetworkCapabilities networkCapabilities) {

                    // Transports are checked in priority order: Wi-Fi, then cellular, then
                    // Ethernet. A network that has both Wi-Fi and cellular transports becomes
                    // WIFI. Any other transport becomes OTHER.
                    super(
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    ? NetworkType.WIFI
                                    : networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                            )
                                    ? NetworkType.CELLULAR
                                    : networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_ETHERNET
                            )
                                            ? NetworkType.ETHERNET
                                            : NetworkType.OTHER
                    );
                    // The argument must be non-null; a null one already fails inside the super
                    // call above.
                    Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                    Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
                    this.networkCapabilities = networkCapabilities;
                }

                /**
                 * Equality and hash use only the capabilities object, not the derived network
                 * type.
                 */
                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof ConnectedCapabilities)) {
                        return false;
                    }
                    ConnectedCapabilities another = (ConnectedCapabilities) other;
                    if (!Intrinsics.areEqual(networkCapabilities, another.networkCapabilities)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    return networkCapabilities.hashCode();
                }

                @Override
                public String toString() {
                    return "Connected(networkCapabilities=" + networkCapabilities + ')';
                }
            }

            /**
             * Represents an active network connection based on legacy network information.
             */
            public static final class ConnectedLegacy extends Connected {
                private final NetworkInfo networkInfo;

                /**
                 * Creates the state from the network info.
                 *
                 * @property [networkInfo] the network info.
                 */
                public ConnectedLegacy(NetworkInfo networkInfo) {
                    // The legacy types map as follows: TYPE_WIFI to WIFI, TYPE_MOBILE to CELLULAR
                    // and TYPE_ETHERNET to ETHERNET. Every other type becomes OTHER, including
                    // mobile variants that are not exactly TYPE_MOBILE.
                    super(
                            networkInfo.getType() != ConnectivityManager.TYPE_WIFI
                                    && networkInfo.getType() != ConnectivityManager.TYPE_MOBILE
                                    ? networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET
                                            ? NetworkType.ETHERNET
                                            : NetworkType.OTHER
                                    : networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                                            ? NetworkType.CELLULAR
                                            : NetworkType.WIFI
                    );
                    // The argument must be non-null; a null one already fails inside the super
                    // call above.
                    Intrinsics.checkNotNullParameter(networkInfo, "networkInfo");
                    Intrinsics.checkNotNullParameter(networkInfo, "<this>");
                    this.networkInfo = networkInfo;
                }

                /**
                 * Equality and hash use only the NetworkInfo object.
                 */
                @Override
                public boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof ConnectedLegacy)) {
                        return false;
                    }
                    ConnectedLegacy another = (ConnectedLegacy) other;
                    if (!Intrinsics.areEqual(networkInfo, another.networkInfo)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    return networkInfo.hashCode();
                }

                @Override
                public String toString() {
                    return "ConnectedLegacy(networkInfo=" + networkInfo + ')';
                }
            }
        }

        /**
         * Represents a disconnected network state.
         */
        public static final class Disconnected extends ConnectionState {

            /**
             * Shared instance used by all monitors shown here. Disconnected does not override
             * equals, so other instances compare by identity; check it with instanceof.
             */
            public static final Disconnected INSTANCE = new Disconnected();

            public Disconnected() {
                super();
            }
        }
    }

    /**
     * A listener interface for receiving notifications when the network state changes.
     */
    interface Listener {

        /**
         * Called when the network state changes.
         *
         * @param state the new network state, which can be either `Connected` or `Disconnected`.
         */
        void onStateChanged(ConnectionState state);
    }

    /**
     * The companion object of `NetworkMonitor`.
     */
    final class Companion {

        /**
         * The only instance; the private constructor prevents others.
         */
        public static final Companion INSTANCE = new Companion();

        private Companion() {

        }
    }
}
