package io.primer.android;

import f.b.c.l_2;
import f.t.x0;
import f.t.y0;

import n.c0.b.a;
import n.c0.c.n_2;
import n.c0.c.o_2;

/**
 * Supplies the owner built from the activity's ViewModelStore, so CheckoutViewModel is kept in
 * this activity's store across configuration changes.
 */
public final class CheckoutSheetActivity$stateModel$2 extends o_2 implements a {
    public final l_2 activity;

    @Override
    public Object invoke() {
        y0 storeOwner = activity;
        n_2.e(storeOwner, "storeOwner");
        x0 viewModelStore = storeOwner.getViewModelStore();
        n_2.d(viewModelStore, "storeOwner.viewModelStore");
        return new q.c.a.b.a(viewModelStore);
    }

    public CheckoutSheetActivity$stateModel$2(l_2 activity) {
        super(0);
        this.activity = activity;
    }
}
