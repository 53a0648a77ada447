/*
 * Each invoke hands ViewModelModuleDefinition to CoroutineUtilsKt.createModule and returns the
 * resulting Koin Module, the one ViewModelModule exposes.
 */
package app.di.modules;

import app.checkout.CoroutineUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelModuleFactory extends Lambda implements
    Function0 {

    public static final ViewModelModuleFactory INSTANCE =
        new ViewModelModuleFactory();

    @Override
    public final Object invoke() {
        return CoroutineUtilsKt.createModule(false, false,
            ViewModelModuleDefinition.INSTANCE, 3);
    }

    public ViewModelModuleFactory() {
        super(0);
    }
}
