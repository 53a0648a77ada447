/*
 * Supplies the TokenizationViewModel behind CheckoutSheetActivity's sessionModelDelegate: invoke
 * asks CoroutineUtilsKt.getViewModel for that class, passing the activity and the owner factory
 * built by CheckoutSheetActivity$sessionModel$2.
 */
package io.primer.android;

import app.checkout.CoroutineUtilsKt;
import app.tokenization.TokenizationViewModel;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

public final class CheckoutSheetActivity$sessionModel$1 extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public final Function0 ownerFactory;

    @Override
    public Object invoke() {
        // The owner factory is passed without being invoked, so when the activity's store is read
        // is left to getViewModel; the other two arguments are null.
        return CoroutineUtilsKt.getViewModel(activity, null, ownerFactory, Reflection.getOrCreateKotlinClass(TokenizationViewModel.class), null);
    }

    public CheckoutSheetActivity$sessionModel$1(AppCompatActivity activity, Qualifier qualifier, Function0 ownerFactory, Function0 parameters) {
        super(0);
        this.activity = activity;
        this.ownerFactory = ownerFactory;
    }
}
