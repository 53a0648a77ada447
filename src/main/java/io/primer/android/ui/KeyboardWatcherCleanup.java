/*
 * Removes a keyboard watcher's global layout listener from its view when the observed lifecycle
 * reaches ON_DESTROY, so the listener does not stay on the view's tree observer after its owner
 * ends.
 */
package io.primer.android.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.payment.form.KeyboardWatcher;

public final class KeyboardWatcherCleanup implements LifecycleObserver {
    public final KeyboardWatcher watcher;

    /**
     * Removes the global layout listener once the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        View view = watcher.viewRef.get();
        ViewTreeObserver.OnGlobalLayoutListener listener = watcher.listenerRef.get();
        // Either reference can yield null; then there is nothing to detach and the removal is
        // skipped.
        if (view != null && listener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public KeyboardWatcherCleanup(KeyboardWatcher holder) {
        this.watcher = holder;
    }
}
