/*
 * Each invoke hands NetworkModuleDefinition to CoroutineUtilsKt.createModule and returns the
 * resulting Koin Module; NetworkModuleFactory passes the same definition body.
 */
package app.di.modules;

import app.checkout.CoroutineUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageLoaderModuleFactory extends Lambda implements Function0 {

    public static final ImageLoaderModuleFactory INSTANCE =
        new ImageLoaderModuleFactory();

    @Override
    public final Object invoke() {
        return CoroutineUtilsKt.createModule(false, false,
            NetworkModuleDefinition.INSTANCE, 3);
    }

    public ImageLoaderModuleFactory() {
        super(0);
    }
}
