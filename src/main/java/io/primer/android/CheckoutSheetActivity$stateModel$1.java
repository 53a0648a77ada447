package io.primer.android;

import app.checkout.CoroutineUtilsKt;
import app.tokenization.CheckoutViewModel;

import f.b.c.l_2;

import n.c0.b.a;
import n.c0.c.e0;
import n.c0.c.o_2;

/**
 * Resolves CheckoutViewModel by class, using the given owner factory. The qualifier and parameters
 * arguments are accepted but not kept.
 */
public final class CheckoutSheetActivity$stateModel$1 extends o_2 implements a {
    public final l_2 activity;
    public final a ownerFactory;

    @Override
    public Object invoke() {
        return CoroutineUtilsKt.getViewModel(activity, null, ownerFactory, e0.a(CheckoutViewModel.class), null);
    }

    public CheckoutSheetActivity$stateModel$1(l_2 activity, q.c.b.j.a qualifier, a ownerFactory, a parameters) {
        super(0);
        this.activity = activity;
        this.ownerFactory = ownerFactory;
    }
}
