/*
 * Shows or hides the progress bar from a Boolean loading flag, and hides the error panel for
 * either value.
 */
package app.checkout.banklist;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LoadingVisibilityObserver implements Observer {

    public final BankSelectionFragment owner;

    public LoadingVisibilityObserver(BankSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BankSelectionFragment fragment = this.owner;
        Boolean it = (Boolean) obj;
        KProperty<Object>[] properties = BankSelectionFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // True maps to VISIBLE and false to GONE. A null flag fails the check above before any
        // view changes.
        fragment.getBaseBinding().progressBar.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
        View errorLayoutParent = fragment.getBaseBinding().errorLayout.errorLayoutParent;
        Intrinsics.checkNotNullExpressionValue(errorLayoutParent, "baseBinding.errorLayout.errorLayoutParent");
        // This also runs for false, so a loading-finished signal that arrives after ErrorObserver
        // hides the error panel again.
        errorLayoutParent.setVisibility(View.GONE);
    }
}
