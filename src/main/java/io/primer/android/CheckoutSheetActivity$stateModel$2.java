/*
 * Produces the ViewModelOwner for the state model: invoke reads the activity's ViewModelStore and
 * wraps it, with a null second argument, in a ViewModelOwner.
 */
package io.primer.android;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

public final class CheckoutSheetActivity$stateModel$2 extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = activity;
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        // An activity hands out its ViewModelStore only once attached to its application, and
        // throws IllegalStateException before that, so this must run after construction; the
        // activity only builds this lambda in its constructor.
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, null);
    }

    public CheckoutSheetActivity$stateModel$2(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
