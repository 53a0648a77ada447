package io.primer.android.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import f.t.k0;
import f.t.s_2;
import f.t.z;

import app.payment.form.KeyboardWatcher;

public final class KeyboardVisibilityEvent$subscribe$1 implements z {
    public final KeyboardWatcher $holder;

    /**
     * Removes the global layout listener once the lifecycle owner is destroyed.
     */
    @k0(s_2.a.ON_DESTROY)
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
