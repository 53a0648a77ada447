/*
 * Click handler that makes its owning BankSelectionFragment reload. It keeps no state apart from
 * the owner reference.
 */
package app.checkout.banklist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ActionClickListener implements View.OnClickListener {

    public final BankSelectionFragment owner;

    public ActionClickListener(BankSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BankSelectionFragment fragment = this.owner;
        KProperty<Object>[] properties = BankSelectionFragment.delegatedProperties;
        // This throws if the owner is null, so reload never runs on a missing fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.reload();
    }
}
