package app.payment.form

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/** Weakly holds the watched view and its layout listener, so a subscription keeps neither alive. */
class KeyboardWatcher(view: View, listener: KeyboardLayoutListener) {
    @JvmField
    val viewRef: WeakReference<View> = WeakReference(view)

    @JvmField
    val listenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> = WeakReference(listener)
}
