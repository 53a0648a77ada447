/*
 * Each invoke hands NetworkModuleDefinition to CoroutineUtilsKt.createModule and returns the
 * resulting Koin Module; ImageLoaderModuleFactory passes the same definition body.
 */
package app.di.modules;

import app.checkout.CoroutineUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkModuleFactory extends Lambda implements Function0 {

    public static final NetworkModuleFactory INSTANCE =
        new NetworkModuleFactory();

    @Override
    public final Object invoke() {
        return CoroutineUtilsKt.createModule(false, false,
            NetworkModuleDefinition.INSTANCE, 3);
    }

    public NetworkModuleFactory() {
        super(0);
    }
}
