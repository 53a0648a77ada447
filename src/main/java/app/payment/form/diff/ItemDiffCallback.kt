package app.payment.form.diff

import androidx.recyclerview.widget.DiffUtil

/** Diffs two item lists: [compare] says whether two items are the same entry, equals whether it changed. */
class ItemDiffCallback(
    private val compare: (Any?, Any?) -> Boolean,
    private val oldItems: List<*>,
    private val newItems: List<*>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItems[oldItemPosition], newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
