/*
 * Receives a new bank list, hands it to the list adapter, and switches the fragment to its content
 * state, with the list and header shown and the error panel removed. ErrorObserver toggles the
 * same three views the opposite way, so whichever fires last decides what is visible.
 */
package app.checkout.banklist;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.payment.form.list.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BankListObserver implements Observer {

    public final BankSelectionFragment owner;

    public BankListObserver(BankSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BankSelectionFragment fragment = this.owner;
        List it = (List) obj;
        KProperty<Object>[] properties = BankSelectionFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The adapter is resolved through the fragment's first delegated property.
        ItemListAdapter adapter = fragment.adapterDelegate.getValue(fragment, BankSelectionFragment.delegatedProperties[0]);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        // Replaces the adapter's items with the whole new list through its delegated property. A
        // null list fails the checks above before it gets here.
        adapter.itemsObserver.setValue(adapter, ItemListAdapter.delegatedProperties[0], it);
        fragment.getBaseBinding().itemList.setVisibility(View.VISIBLE);
        View errorLayoutParent = fragment.getBaseBinding().errorLayout.errorLayoutParent;
        Intrinsics.checkNotNullExpressionValue(errorLayoutParent, "baseBinding.errorLayout.errorLayoutParent");
        // GONE, rather than INVISIBLE, gives the error panel's space back to the list.
        errorLayoutParent.setVisibility(View.GONE);
        fragment.getBaseBinding().headerLayout.setVisibility(View.VISIBLE);
    }
}
