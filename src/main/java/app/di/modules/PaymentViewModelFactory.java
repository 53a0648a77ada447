/*
 * Koin definition body that assembles a PaymentMethodsController from four dependencies taken from
 * the requesting scope. ViewModelModuleDefinition registers it as the single
 * PaymentMethodsController of the root scope, so in that module these lookups run when a
 * controller is first built and that instance is then reused.
 */
package app.di.modules;

import app.checkout.CoroutineUtilsKt;
import app.event.EventDispatcher;
import app.payments.sdk.logging.TaggedLogger;
import app.payments.sdk.ui.payment.methods.PaymentMethodsController;
import app.payments.sdk.ui.payment.methods.repository.PaymentMethodsRepository;
import io.primer.android.model.dto.PrimerConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class PaymentViewModelFactory extends Lambda implements
    Function2 {

    public static final PaymentViewModelFactory INSTANCE =
        new PaymentViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three unqualified lookups run in the order repository, config, dispatcher; the first
        // one without a definition makes Koin throw and stops the rest.
        PaymentMethodsRepository repository =
            (PaymentMethodsRepository) $this$single.get(
                Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class),
                null, null);
        PrimerConfig primerConfig =
            (PrimerConfig) $this$single.get(
                Reflection.getOrCreateKotlinClass(PrimerConfig.class), null, null);
        EventDispatcher eventDispatcher =
            (EventDispatcher) $this$single.get(
                Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null);
        // The logger has to be fetched with this qualifier: ViewModelModuleDefinition registers
        // the PRIMER_VIEW_MODEL TaggedLogger as a factory, so this lookup yields a logger made for
        // this call.
        StringQualifier loggerQualifier = CoroutineUtilsKt.named("PRIMER_VIEW_MODEL");
        TaggedLogger logger =
            (TaggedLogger) $this$single.get(
                Reflection.getOrCreateKotlinClass(TaggedLogger.class),
                loggerQualifier, null);
        return new PaymentMethodsController(repository, primerConfig,
            eventDispatcher, logger, null, 16);
    }

    public PaymentViewModelFactory() {
        super(2);
    }
}
