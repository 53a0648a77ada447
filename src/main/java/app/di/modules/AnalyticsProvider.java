/*
 * Koin definition body that answers every request with a new AnalyticsStore and reads nothing from
 * the scope or parameters, so whether callers share one store depends only on the kind it is
 * registered under.
 */
package app.di.modules;

import app.payments.sdk.analytics.data.local.AnalyticsStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AnalyticsProvider extends Lambda implements
    Function2 {

    public static final AnalyticsProvider INSTANCE =
        new AnalyticsProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        // Both checks throw before anything is built if Koin passes a null scope or null
        // parameters.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AnalyticsStore();
    }

    public AnalyticsProvider() {
        super(2);
    }
}
