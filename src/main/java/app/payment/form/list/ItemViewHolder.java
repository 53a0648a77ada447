/*
 * Base view holder for typed items. Subclasses must implement bind and may override recycle, which
 * does nothing by default.
 */
package app.payment.form.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T extends TypedItem> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    public void recycle() {}
}
