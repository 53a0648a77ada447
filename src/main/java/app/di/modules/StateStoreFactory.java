/*
 * Koin definition body that returns a new EventDispatcher on every invoke, reading nothing from
 * the scope or parameters.
 */
package app.di.modules;

import app.event.EventDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class StateStoreFactory extends Lambda implements
    Function2 {

    public static final StateStoreFactory INSTANCE =
        new StateStoreFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Sharing depends on registration: under a single kind, every scope lookup of
        // EventDispatcher, such as the one in PaymentViewModelFactory, gets the one instance made
        // here.
        return new EventDispatcher(null, 1);
    }

    public StateStoreFactory() {
        super(2);
    }
}
