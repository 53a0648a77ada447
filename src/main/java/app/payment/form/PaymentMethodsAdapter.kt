/*
 * Adapter for the payment method rows. Rows are diffed as the same entry when both their remote
 * config type and id match. Every row uses one holder kind. Each bind sets a click listener that
 * hands the row's remote config to the callback.
 */
package app.payment.form

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.ImageLoader
import app.payment.form.list.ItemListAdapter
import app.payment.form.list.ItemViewHolder
import io.primer.android.PrimerTheme
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Rows of PaymentMethodsFragment; a click on a row reports that row's remote config. */
class PaymentMethodsAdapter(
    private val imageLoader: ImageLoader,
    private val theme: PrimerTheme,
    private val onClick: (PaymentMethodRemoteConfig) -> Unit,
) : ItemListAdapter<PaymentMethodItem>({ old, new -> old.remoteConfig.type == new.remoteConfig.type && old.remoteConfig.id == new.remoteConfig.id }) {

    // viewType is not consulted, because every item reports type 0.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<PaymentMethodItem> =
        IconItemViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent), imageLoader, theme)

    override fun onBindViewHolder(holder: ItemViewHolder<PaymentMethodItem>, position: Int) {
        // The superclass binds the row's content before the click listener is set.
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener { onClick(item.remoteConfig) }
    }

    /** Replaces the rows; the items delegate dispatches the difference to the list. */
    fun submit(items: List<PaymentMethodItem>) {
        // Writing through the delegate is the same as assigning the delegated items property,
        // which starts the diff.
        itemsObserver.setValue(this, delegatedProperties[0], items)
    }
}
