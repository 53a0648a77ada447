/*
 * Holds the listener set shared by the network monitors and decides when platform monitoring runs.
 * Monitoring starts when the first listener is added and stops once the last one is removed, with
 * isMonitoring keeping each start paired with one stop. Subclasses supply getState and call
 * notifyListeners when they see a change.
 */
package app.analytics.datasource.network;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** Base class for monitoring network changes and managing listeners. */
public abstract class BaseNetworkMonitor implements NetworkMonitor {
    /**
     * Listeners are kept in insertion order, so they are notified in the order they were added.
     * Adding the same listener a second time does not create a second entry.
     */
    public final Set<Listener> listeners = new LinkedHashSet<>();
    public boolean isMonitoring;

    /** Starts the network monitoring. */
    public abstract void startMonitoring();

    /** Stops the network monitoring. */
    public abstract void stopMonitoring();

    /** Starts or stops monitoring depending on whether there are listeners. */
    public final void updateMonitoring() {
        // Acts only on a transition. With two listeners, removing one leaves monitoring running,
        // and removing the second stops it exactly once.
        if (isMonitoring && listeners.isEmpty()) {
            stopMonitoring();
            isMonitoring = false;
        } else if (!isMonitoring && !listeners.isEmpty()) {
            startMonitoring();
            isMonitoring = true;
        }
    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
        ConnectionState state = getState();
        // The new listener receives the current state right away, before monitoring starts, so it
        // never waits for the first change to learn the state.
        listener.onStateChanged(state);
        updateMonitoring();
    }

    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
        updateMonitoring();
    }

    public final void notifyListeners(ConnectionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Iterator<Listener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            Listener listener = iterator.next();
            listener.onStateChanged(state);
        }
    }
}
