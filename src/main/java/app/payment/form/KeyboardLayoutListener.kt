package app.payment.form

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's layout and reports to the sheet when the soft keyboard appears or goes:
 * the keyboard is taken as showing when it hides more than a quarter of the decor view.
 */
class KeyboardLayoutListener(
    private val decorView: View,
    private val listener: SheetListener,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    private var keyboardShown: Boolean? = null

    override fun onGlobalLayout() {
        val height = decorView.rootView.height
        if (height == 0) return
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val shown = height - visibleFrame.bottom > height / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            listener.setKeyboardVisible(shown)
        }
    }
}
