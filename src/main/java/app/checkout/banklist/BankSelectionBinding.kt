/*
 * Looks up the bank selection screen's views once from the inflated root and keeps them as fields,
 * so the fragment reaches them without searching again. The retry button is searched inside the
 * included error layout's root, not the whole screen. A missing id makes requireViewById throw as
 * soon as bind runs.
 */
package app.checkout.banklist

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.macuisine.cem.members.app.R

/** The views of the bank selection screen (layout fragment_bank_selection). */
class BankSelectionBinding(
    @JvmField val root: View,
    @JvmField val backButton: ImageButton,
    @JvmField val headerLayout: View,
    @JvmField val searchInput: EditText,
    @JvmField val scrollDivider: View,
    @JvmField val itemList: RecyclerView,
    @JvmField val progressBar: View,
    @JvmField val errorLayout: ErrorLayoutBinding,
) {
    /** The included error layout (layout_bank_list_error): its root and the retry button. */
    class ErrorLayoutBinding(@JvmField val errorLayoutParent: View, @JvmField val retryButton: Button)

    /**
     * bind expects the root view of the inflated fragment_bank_selection layout, as
     * BankSelectionFragment.onViewCreated passes it.
     */
    companion object {
        /**
         * Lets Java callers write BankSelectionBinding.bind without going through Companion.
         */
        @JvmStatic
        fun bind(root: View): BankSelectionBinding {
            // The include's id replaces the id of the included layout's root.
            val error = ViewCompat.requireViewById<View>(root, R.id.error_layout)
            // Arguments follow the constructor's order; headerLayout and scrollDivider are both
            // plain View, so swapping them would still compile.
            return BankSelectionBinding(
                root,
                ViewCompat.requireViewById(root, R.id.back_button),
                ViewCompat.requireViewById(root, R.id.header_layout),
                ViewCompat.requireViewById(root, R.id.search_input),
                ViewCompat.requireViewById(root, R.id.scroll_divider),
                ViewCompat.requireViewById(root, R.id.item_list),
                ViewCompat.requireViewById(root, R.id.progress_bar),
                ErrorLayoutBinding(error, ViewCompat.requireViewById(error, R.id.retry_button)),
            )
        }
    }
}
