/*
 * Exposes ViewModelModuleFactory as a Function0 whose invoke yields a Koin Module.
 */
package app.di.modules;

import kotlin.jvm.functions.Function0;
import org.koin.core.module.Module;

public final class ViewModelModule {

    public static final Function0<Module> moduleFactory =
        ViewModelModuleFactory.INSTANCE;
}
