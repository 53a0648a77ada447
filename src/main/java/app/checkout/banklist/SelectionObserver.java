/*
 * Expands the owning fragment's bottom sheet when a Boolean selection flag arrives true. A false
 * flag leaves the sheet as it is.
 */
package app.checkout.banklist;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class SelectionObserver implements Observer {

    public final BankSelectionFragment host;

    public SelectionObserver(BankSelectionFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        BankSelectionFragment host = this.host;
        // Unboxing throws on a null value before the host check runs.
        boolean it = ((Boolean) obj).booleanValue();
        Objects.requireNonNull(host);
        if (it) {
            host.setSheetState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
