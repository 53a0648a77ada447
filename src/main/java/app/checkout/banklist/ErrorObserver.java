/*
 * Reacts to an error signal whose Unit payload carries no data. It hides the bank list and header,
 * shows the error panel, and collapses the bottom sheet.
 */
package app.checkout.banklist;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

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
        // The inverse of BankListObserver.
        fragment.getBaseBinding().itemList.setVisibility(View.GONE);
        View errorLayoutParent = fragment.getBaseBinding().errorLayout.errorLayoutParent;
        Intrinsics.checkNotNullExpressionValue(errorLayoutParent, "baseBinding.errorLayout.errorLayoutParent");
        errorLayoutParent.setVisibility(View.VISIBLE);
        fragment.getBaseBinding().headerLayout.setVisibility(View.GONE);
        // Collapsing returns the sheet to its peek height. SelectionObserver expands it again when
        // a true selection flag arrives.
        fragment.setSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
