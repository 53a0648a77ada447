package io.primer.android;

import androidx.fragment.app.Fragment;

import n.c0.b.a;
import n.c0.c.o_2;

/**
 * Factory that returns the same fragment on every call, so pushSheetFragment can use a fragment
 * the caller built.
 */
public final class CheckoutSheetActivity$pushSheetFragment$1 extends o_2 implements a {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public CheckoutSheetActivity$pushSheetFragment$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
