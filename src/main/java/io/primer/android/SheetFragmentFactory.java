/*
 * A Function0 that returns the same fragment on every invoke, so pushSheetFragment can pass an
 * already-built fragment where a fragment factory is expected.
 */
package io.primer.android;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SheetFragmentFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public SheetFragmentFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
