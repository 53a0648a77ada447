package app.checkout.banklist;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shows the error layout in place of the list; the Unit payload carries no data.
 */
public final class ErrorObserver implements Observer {

    public final BankSelectionFragment owner;

    public ErrorObserver(BankSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BankSelectionFragment fragment = this.owner;
        Unit it = (Unit) obj;
        KProperty<Object>[] properties = BankSelectionFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 8 is GONE and 0 is VISIBLE, the inverse of BankListObserver.
        fragment.getBaseBinding().itemList.setVisibility(8);
        View errorLayoutParent = fragment.getBaseBinding().errorLayout.errorLayoutParent;
        Intrinsics.checkNotNullExpressionValue(errorLayoutParent, "baseBinding.errorLayout.errorLayoutParent");
        errorLayoutParent.setVisibility(0);
        fragment.getBaseBinding().headerLayout.setVisibility(8);
        // 4 is the value BottomSheetBehavior uses for its collapsed state.
        fragment.setSheetState(4);
    }
}
