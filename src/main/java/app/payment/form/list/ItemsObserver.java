package app.payment.form.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.payment.form.diff.ItemDiffCallback;

import kotlin.jvm.functions.Function2;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * An observable list property that dispatches the difference between the old and the new items
 * to the respective adapter whenever the items change.
 */
public final class ItemsObserver extends ObservableProperty {
    public final ItemListAdapter adapter;
    public final Function2 compare;

    public ItemsObserver(Object capturedInitialValue, Object initialValue, ItemListAdapter adapter, Function2 compare) {
        super(initialValue);
        this.adapter = adapter;
        this.compare = compare;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        List newList = (List) newValue;
        List oldList = (List) oldValue;
        ItemDiffCallback callback = new ItemDiffCallback(compare, oldList, newList);
        // With detectMoves true, moved items are reported as moves. The diff runs on the calling
        // thread, which costs more on long lists.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, true);
        // Dispatching only the differences, rather than a full refresh, lets RecyclerView animate
        // single inserts, removals and moves.
        result.dispatchUpdatesTo(adapter);
    }
}
