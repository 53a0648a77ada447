package app.checkout.banklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the scroll divider from the RecyclerView scroll state; 0 is SCROLL_STATE_IDLE.
 */
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    public final BankSelectionFragment owner;

    public ScrollVisibilityListener(BankSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        View view = this.owner.getBaseBinding().scrollDivider;
        int visibility = View.VISIBLE;
        // Hidden while the list is idle, shown while it scrolls
        int idle = newState == RecyclerView.SCROLL_STATE_IDLE ? 1 : 0;
        if (idle == 1) {
            // Invisible keeps the divider's space, so the list does not shift when it
            // hides.
            visibility = View.INVISIBLE;
        } else if (idle != 0) {
            throw new NoWhenBranchMatchedException();
        }
        view.setVisibility(visibility);
    }
}
