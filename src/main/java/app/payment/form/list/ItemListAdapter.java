/*
 * Provides a RecyclerView adapter whose list of items lives in an observable delegate, and every
 * read of the items goes through that delegate. Whenever the delegate's value changes, it diffs
 * the old and new lists and sends the changes to this adapter. Each item's type becomes its view
 * type, binding hands the item at a position to its holder, and recycling calls the holder's
 * recycle hook.
 */
package app.payment.form.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class ItemListAdapter<T extends TypedItem> extends RecyclerView.Adapter<ItemViewHolder<T>> {

    /**
     * Property reference for items, passed to the delegate's getValue because Kotlin delegated
     * properties need one.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(ItemListAdapter.class, "items", "getItems()Ljava/util/List;", 0)
    };

    public final ReadWriteProperty itemsObserver;

    public ItemListAdapter(Function2<? super T, ? super T, Boolean> compare) {
        super();
        EmptyList initialItems = EmptyList.INSTANCE;
        // Starts from the empty list, so the item count is zero until the value first changes, and
        // compare is handed on to the diff callback.
        this.itemsObserver = new ItemsObserver(initialItems, initialItems, this, compare);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    @SuppressWarnings("unchecked")
    public final List<T> getItems() {
        return (List<T>) itemsObserver.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        holder.bind(getItems().get(position));
    }

    @Override
    public void onViewRecycled(ItemViewHolder<T> holder) {
        // The base adapter's handling runs first, then the holder's own cleanup.
        super.onViewRecycled(holder);
        holder.recycle();
    }
}
