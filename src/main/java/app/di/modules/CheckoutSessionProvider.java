/*
 * Koin definition body that returns a new Logger tagged CHECKOUT_SESSION on every call, reading
 * nothing from the scope or parameters.
 */
package app.di.modules;

import app.payments.sdk.logging.Logger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CheckoutSessionProvider extends Lambda implements
    Function2 {

    public static final CheckoutSessionProvider INSTANCE =
        new CheckoutSessionProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$factory = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The tag is fixed here, so every Logger this body makes carries the same tag whoever
        // requested it.
        return new Logger("CHECKOUT_SESSION");
    }

    public CheckoutSessionProvider() {
        super(2);
    }
}
