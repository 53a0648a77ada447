/*
 * Koin definition body that builds a PaymentUseCase from a PaymentRepository and a UtilityService,
 * both resolved from the requesting scope.
 */
package app.di.modules;

import app.payments.sdk.data.core.service.UtilityService;
import app.payments.sdk.data.features.payment.domain.PaymentUseCase;
import app.payments.sdk.data.features.payment.remote.PaymentRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PaymentUseCaseProvider extends Lambda implements
    Function2 {

    public static final PaymentUseCaseProvider INSTANCE =
        new PaymentUseCaseProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so the repository is resolved before the
        // service. Each is looked up by type with no qualifier; if either has no definition, Koin
        // throws and no use case is created.
        return new PaymentUseCase(
            (PaymentRepository) $this$single.get(
                Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, null),
            (UtilityService) $this$single.get(
                Reflection.getOrCreateKotlinClass(UtilityService.class), null,
                null));
    }

    public PaymentUseCaseProvider() {
        super(2);
    }
}
