package io.primer.android.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.payment.form.KeyboardWatcher;

public final class KeyboardVisibilityEvent$subscribe$1 implements LifecycleObserver {
    public final KeyboardWatcher $holder;

    /**
     * Removes the global layout listener once the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        KeyboardWatcher watcher = $holder;
        View view = watcher.viewRef.get();
        ViewTreeObserver.OnGlobalLayoutListener listener = watcher.listenerRef.get();
        // Either reference may be empty by now; then there is nothing to detach, and the call is
        // skipped.
        if (view != null && listener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public KeyboardVisibilityEvent$subscribe$1(KeyboardWatcher holder) {
        this.$holder = holder;
    }
}
