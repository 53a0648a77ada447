/*
 * Handles a back click on the bank selection list. It reads the analytics interactor and the
 * shared selection view model from the owning fragment. It builds an interaction event whose
 * payment-method context depends on the current selection, and then leaves the screen.
 */
package app.checkout.banklist;

import android.view.View;

import io.primer.android.analytics.data.models.AnalyticsAction;
import io.primer.android.analytics.data.models.ObjectId;
import io.primer.android.analytics.data.models.ObjectType;
import io.primer.android.analytics.data.models.Place;
import io.primer.android.model.dto.PaymentMethodRemoteConfig;
import io.primer.android.model.dto.PaymentMethodType;

import app.checkout.sdk.analytics.data.params.PaymentMethodContext;
import app.checkout.sdk.analytics.data.params.UiInteractionEvent;
import app.checkout.sdk.payment.PaymentMethodDescriptor;
import app.checkout.sdk.tracking.domain.AnalyticsInteractor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Records the back click for analytics, then pops the parent fragment manager's back stack.
 */
public final class BackClickListener implements View.OnClickListener {

    public final BankSelectionFragment owner;

    public BackClickListener(BankSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodRemoteConfig config;
        PaymentMethodType paymentMethodType;
        BankSelectionFragment fragment = this.owner;
        KProperty<Object>[] properties = BankSelectionFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsInteractor analytics = fragment.getAnalyticsInteractor();
        AnalyticsAction analyticsAction = AnalyticsAction.CLICK;
        ObjectType objectType = ObjectType.BUTTON;
        Place place = Place.BANK_SELECTION_LIST;
        ObjectId objectId = ObjectId.BACK;
        // This is the current value of the selectedPaymentMethod LiveData, which can be null when
        // no method has been chosen.
        PaymentMethodDescriptor it = (PaymentMethodDescriptor) fragment.getSelectionViewModel().selectedPaymentMethod.getValue();
        PaymentMethodContext context = null;
        // The context stays null if any link in the chain is null: no descriptor, no config, or a
        // config without a type. The event is still tracked in that case, just without a
        // payment-method context.
        if (!(it == null || (config = it.config) == null || (paymentMethodType = config.getType()) == null)) {
            context = new PaymentMethodContext(paymentMethodType);
        }
        // Tracking happens before popBackStack, while the fragment and its selection are still reachable.
        analytics.track(new UiInteractionEvent(analyticsAction, objectType, place, objectId, context));
        // Fragment-manager popBackStack is asynchronous: it queues the pop instead of running it
        // immediately.
        fragment.getParentFragmentManager().popBackStack();
    }
}
