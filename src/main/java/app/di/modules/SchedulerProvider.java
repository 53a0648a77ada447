/*
 * Koin definition body that hands out the static Schedulers.scheduler field instead of creating a
 * scheduler.
 */
package app.di.modules;

import app.payments.sdk.threading.Schedulers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SchedulerProvider extends Lambda implements
    Function2 {

    public static final SchedulerProvider INSTANCE =
        new SchedulerProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The field is read when invoke runs, so the result is whatever object it holds then, the
        // same one every other reader of the field sees.
        return Schedulers.scheduler;
    }

    public SchedulerProvider() {
        super(2);
    }
}
