/*
 * Shows the banks as a list in which two items count as the same when their ids match. Each row
 * shows the name at once, with a placeholder icon built from the first letter. LoadImageCoroutine
 * then loads the logo into that icon on the ImageLoader's scope, and its job is kept per ImageView
 * so that recycling the row can cancel it.
 */
package app.checkout.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.ImageLoader
import app.image.LoadImageCoroutine
import app.payment.form.BankItem
import app.payment.form.ItemBinding
import app.payment.form.TextPlaceholderDrawable
import app.payment.form.list.ItemListAdapter
import app.payment.form.list.ItemViewHolder
import kotlinx.coroutines.launch

/** Rows of the bank selection list, each a bank's logo beside its name; a click reports the bank. */
class BankListAdapter(
    private val imageLoader: ImageLoader,
    private val onClick: (BankItem) -> Unit,
) : ItemListAdapter<BankItem>({ old, new -> old.id == new.id }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<BankItem> =
        BankViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ItemViewHolder<BankItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is read at bind time and captured, so a click reports the bank this row was
        // bound to.
        val item = items[position]
        holder.itemView.setOnClickListener { onClick(item) }
    }

    /** The bank's name, and its logo loaded through the ImageLoader over the name's first letter. */
    private inner class BankViewHolder(private val binding: ItemBinding) : ItemViewHolder<BankItem>(binding.root) {

        override fun bind(item: BankItem) {
            binding.title.text = item.name
            // take(1) gives empty placeholder text when the name is empty.
            binding.icon.setImageDrawable(TextPlaceholderDrawable(binding.root.resources, item.name.take(1)))
            val load = LoadImageCoroutine(imageLoader, item.logoUrl, binding.icon)
            imageLoader.jobs[binding.icon] = imageLoader.scope.launch { load(this) }
        }

        override fun recycle() {
            binding.icon.setImageBitmap(null)
            imageLoader.cancel(binding.icon)
        }
    }
}
