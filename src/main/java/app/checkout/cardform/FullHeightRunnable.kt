package app.checkout.cardform

import android.view.View
import android.view.ViewParent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Opens the sheet at full height: once the content is laid out, the sheet container (its parent)
 * peeks at the content's height and is expanded.
 */
class FullHeightRunnable(private val parent: ViewParent, private val view: View) : Runnable {

    override fun run() {
        val behavior = ((parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        behavior.peekHeight = view.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
