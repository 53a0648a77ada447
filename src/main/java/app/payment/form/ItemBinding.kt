/*
 * Inflates the payment method row layout and finds its icon and title views in one step.
 */
package app.payment.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.macuisine.cem.members.app.R

/** The views of a payment method row (layout item_payment_method): an icon beside a title. */
class ItemBinding(
    @JvmField val root: View,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemBinding {
            // Passing attachToRoot false applies the parent's layout params, while leaving the
            // RecyclerView to add the row itself.
            val root = inflater.inflate(R.layout.item_payment_method, parent, false)
            // requireViewById throws IllegalArgumentException if the layout lacks either id, so a
            // renamed view fails here on inflation.
            return ItemBinding(root, ViewCompat.requireViewById(root, R.id.icon), ViewCompat.requireViewById(root, R.id.title))
        }
    }
}
