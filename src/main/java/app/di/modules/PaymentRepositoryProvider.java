/*
 * Koin definition body that builds a PaymentRepository around the HttpClientConfig resolved from
 * the requesting scope.
 */
package app.di.modules;

import app.payments.sdk.data.features.payment.remote.PaymentRepository;
import app.checkout.core.http.HttpClientConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PaymentRepositoryProvider extends Lambda implements
    Function2 {

    public static final PaymentRepositoryProvider INSTANCE =
        new PaymentRepositoryProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // HttpClientConfig is looked up by type only and again on each invoke, so whether
        // repositories share one config depends on how it is registered; a missing definition
        // makes Koin throw before any repository exists.
        return new PaymentRepository(
            (HttpClientConfig) $this$single.get(Reflection.getOrCreateKotlinClass(
                HttpClientConfig.class), null, null));
    }

    public PaymentRepositoryProvider() {
        super(2);
    }
}
