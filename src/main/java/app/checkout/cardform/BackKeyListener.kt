package app.checkout.cardform

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key on the sheet's dialog: goes back a screen inside the sheet while its child back stack
 * has entries; otherwise the dialog handles it (and is cancelled).
 */
class BackKeyListener(private val sheet: CheckoutBottomSheet) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || !sheet.isAdded) return false
        val fragments = sheet.childFragmentManager
        if (fragments.backStackEntryCount == 0) return false
        if (event.action == KeyEvent.ACTION_UP) fragments.popBackStack()
        return true
    }
}
