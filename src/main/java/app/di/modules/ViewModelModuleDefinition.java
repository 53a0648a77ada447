/*
 * Fills a Koin Module with nineteen root-scope definitions: two TaggedLogger factories told apart
 * by qualifier, sixteen unqualified singles covering stores, sources, mappers, the filter, the
 * validator, the repository and the PaymentMethodsController, and a CheckoutViewModel factory.
 * Every definition follows one recipe. Take a provider object, make options, fetch the root scope
 * qualifier, and build a BeanDefinition from a kind, the shared empty list of secondary types and
 * a fresh Properties map. Then add it through CoroutineUtilsKt.addDefinition. Only the last
 * definition is afterwards handed to CoroutineUtilsKt.registerViewModel.
 */
package app.di.modules;

import app.checkout.CoroutineUtilsKt;
import app.payments.sdk.checkout.CheckoutStore;
import app.tokenization.CheckoutViewModel;
import app.tokenization.PaymentSettings;
import app.payments.sdk.data.features.methods.local.LocalMethodsSource;
import app.payments.sdk.data.features.methods.remote.RemoteMethodsMapper;
import app.payments.sdk.data.features.methods.remote.RemoteMethodsService;
import app.payments.sdk.data.features.methods.remote.RemoteMethodsSource;
import app.payments.sdk.logging.TaggedLogger;
import app.checkout.core.result.PaymentResult;
import app.payments.sdk.results.PaymentResultStore;
import app.payments.sdk.ui.base.ViewStateMapper;
import app.payments.sdk.ui.base.ViewStateStore;
import app.payments.sdk.ui.payment.methods.PaymentMethodsController;
import app.payments.sdk.ui.payment.methods.PaymentMethodsFilter;
import app.payments.sdk.ui.payment.methods.PaymentMethodsMapper;
import app.payments.sdk.ui.payment.methods.PaymentMethodsValidator;
import app.payments.sdk.ui.payment.methods.repository.PaymentMethodsRepository;
import app.payments.sdk.ui.payment.methods.repository.PaymentMethodsStore;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

/**
 * Holds no state of its own: everything it produces goes into the Module passed in, so the one
 * INSTANCE can fill any number of modules.
 */
public final class ViewModelModuleDefinition extends Lambda implements
    Function1 {

    /**
     * This shared instance is what ViewModelModuleFactory passes to createModule.
     */
    public static final ViewModelModuleDefinition INSTANCE =
        new ViewModelModuleDefinition();

    /**
     * This is the generic Function1 entry point. It casts to Module, so an argument of any other
     * type fails with ClassCastException, and it returns Unit because a Function1 must return a
     * value.
     */
    @Override
    public final Object invoke(Object obj) {
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        // A null module throws here, before any definition is built.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // PaymentViewModelFactory fetches its TaggedLogger with this same qualifier text; the two
        // strings must stay identical or that lookup finds no definition.
        StringQualifier viewModelQualifier =
            CoroutineUtilsKt.named("PRIMER_VIEW_MODEL");
        ViewModelLoggerProvider loggerDefinition = ViewModelLoggerProvider.INSTANCE;
        // makeOptions(false, false) asks for neither overriding an existing definition nor eager
        // creation, and each of the nineteen definitions gets its own Options object from its own
        // call.
        Options options2 = $this$module.makeOptions(false, false);
        // The root scope qualifier places this definition, like every other one here, in the root
        // scope rather than a named scope.
        Qualifier scopeQualifier5 = $this$module.getRootScope();
        // One empty list, which cannot change, serves as the secondary-type list of all nineteen
        // definitions, so each is reachable only by its own class.
        EmptyList secondaryTypes5 = EmptyList.INSTANCE;
        // definitionKind6 is Factory and is reused by the vault logger and CheckoutViewModel, so
        // Koin runs the provider again for each request of these three.
        Kind definitionKind6 = Kind.Factory;
        // Keyed by TaggedLogger plus the PRIMER_VIEW_MODEL qualifier.
        BeanDefinition
            <TaggedLogger> def5 = new BeanDefinition
            <>(scopeQualifier5, Reflection.getOrCreateKotlinClass(
            TaggedLogger.class), viewModelQualifier,
            loggerDefinition, definitionKind6, secondaryTypes5,
            options2, new Properties(new HashMap<>()));
        // A definition reaches the module only through this call; a BeanDefinition that is built
        // but never added cannot be resolved.
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def5);
        // This is a second TaggedLogger key with the same type and kind as the one above,
        // distinguished only by the VAULT_INTERACTOR qualifier, so the two definitions keep
        // separate keys.
        StringQualifier vaultQualifier =
            CoroutineUtilsKt.named("VAULT_INTERACTOR");
        VaultLoggerProvider vaultDefinition = VaultLoggerProvider.INSTANCE;
        Options options6 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier11 = $this$module.getRootScope();
        BeanDefinition
            <TaggedLogger> def11 = new BeanDefinition
            <>(scopeQualifier11, Reflection.getOrCreateKotlinClass(
            TaggedLogger.class), vaultQualifier, vaultDefinition,
            definitionKind6, secondaryTypes5, options6,
            new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def11);
        CheckoutStoreProvider checkoutStoreDefinition = CheckoutStoreProvider.INSTANCE;
        Options options14 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier17 = $this$module.getRootScope();
        // definitionKind18 is Single and serves the next sixteen definitions: Koin creates each
        // once and hands that same instance to every later lookup.
        Kind definitionKind18 = Kind.Single;
        // CheckoutStore, like every single below, has no qualifier, so a lookup by its class alone
        // matches it.
        BeanDefinition
            <CheckoutStore> def17 = new BeanDefinition
            <>(scopeQualifier17, Reflection.getOrCreateKotlinClass(
            CheckoutStore.class), null,
            checkoutStoreDefinition, definitionKind18,
            secondaryTypes5, options14, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def17);
        // Each block below repeats makeOptions, getRootScope and new Properties, so no two
        // definitions share an Options object or a property map. Only the empty list and the two
        // kind values are shared.
        PaymentSettingsProvider paymentSettingsDefinition = PaymentSettingsProvider.INSTANCE;
        Options options20 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier23 = $this$module.getRootScope();
        BeanDefinition
            <PaymentSettings> def23 = new BeanDefinition
            <>(scopeQualifier23, Reflection.getOrCreateKotlinClass(
            PaymentSettings.class), null,
            paymentSettingsDefinition, definitionKind18,
            secondaryTypes5, options20, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def23);
        PaymentResultProvider paymentResultDefinition = PaymentResultProvider.INSTANCE;
        Options options26 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier29 = $this$module.getRootScope();
        // PaymentResult and the PaymentResultStore after it are separate keys with separate
        // providers, each a single of its own.
        BeanDefinition
            <PaymentResult> def29 = new BeanDefinition
            <>(scopeQualifier29, Reflection.getOrCreateKotlinClass(
            PaymentResult.class), null,
            paymentResultDefinition, definitionKind18,
            secondaryTypes5, options26, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def29);
        PaymentResultStoreProvider resultDefinition = PaymentResultStoreProvider.INSTANCE;
        Options options32 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier35 = $this$module.getRootScope();
        BeanDefinition<PaymentResultStore> def35 =
            new BeanDefinition<>(scopeQualifier35,
                Reflection.getOrCreateKotlinClass(PaymentResultStore.class), null,
                resultDefinition, definitionKind18,
                secondaryTypes5, options32, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def35);
        LocalMethodsSourceProvider localSourceDefinition = LocalMethodsSourceProvider.INSTANCE;
        Options options38 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier41 = $this$module.getRootScope();
        BeanDefinition
            <LocalMethodsSource> def41 = new BeanDefinition
            <>(scopeQualifier41, Reflection.getOrCreateKotlinClass(
            LocalMethodsSource.class), null, localSourceDefinition,
            definitionKind18, secondaryTypes5, options38,
            new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def41);
        PaymentMethodsRepositoryProvider repositoryDefinition = PaymentMethodsRepositoryProvider.INSTANCE;
        Options options44 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier47 = $this$module.getRootScope();
        // Because this is a single, PaymentViewModelFactory's lookup of PaymentMethodsRepository
        // returns the same instance as any other resolver in the scope.
        BeanDefinition
            <PaymentMethodsRepository> def47 = new BeanDefinition
            <>(scopeQualifier47, Reflection.getOrCreateKotlinClass(
            PaymentMethodsRepository.class), null,
            repositoryDefinition, definitionKind18,
            secondaryTypes5, options44, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def47);
        // PaymentViewModelFactory resolves the repository above, the PRIMER_VIEW_MODEL logger,
        // PrimerConfig and EventDispatcher. This module defines neither PrimerConfig nor
        // EventDispatcher, so another loaded module has to provide both or building the controller
        // throws.
        PaymentViewModelFactory controllerDefinition = PaymentViewModelFactory.INSTANCE;
        Options options50 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier53 = $this$module.getRootScope();
        // Placing the controller after the repository is not needed for resolution: Koin finds
        // dependencies by key when the controller is created, not by their position in this list.
        BeanDefinition
            <PaymentMethodsController> def53 = new BeanDefinition
            <>(scopeQualifier53, Reflection.getOrCreateKotlinClass(
            PaymentMethodsController.class), null,
            controllerDefinition, definitionKind18,
            secondaryTypes5, options50, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def53);
        // RemoteMethodsSource, RemoteMethodsService and RemoteMethodsMapper are registered side by
        // side as three independent singles; this method passes nothing between them.
        RemoteMethodsSourceProvider remoteSourceDefinition = RemoteMethodsSourceProvider.INSTANCE;
        Options options56 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier59 = $this$module.getRootScope();
        BeanDefinition<RemoteMethodsSource> def59 =
            new BeanDefinition<>(scopeQualifier59,
                Reflection.getOrCreateKotlinClass(RemoteMethodsSource.class), null,
                remoteSourceDefinition, definitionKind18, secondaryTypes5,
                options56, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def59);
        RemoteMethodsServiceProvider remoteServiceDefinition = RemoteMethodsServiceProvider.INSTANCE;
        Options options62 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier65 = $this$module.getRootScope();
        BeanDefinition
            <RemoteMethodsService> def65 = new BeanDefinition
            <>(scopeQualifier65, Reflection.getOrCreateKotlinClass(
            RemoteMethodsService.class), null, remoteServiceDefinition,
            definitionKind18, secondaryTypes5, options62,
            new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def65);
        RemoteMethodsMapperProvider remoteMapperDefinition = RemoteMethodsMapperProvider.INSTANCE;
        Options options68 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier71 = $this$module.getRootScope();
        BeanDefinition
            <RemoteMethodsMapper> def71 = new BeanDefinition
            <>(scopeQualifier71, Reflection.getOrCreateKotlinClass(
            RemoteMethodsMapper.class), null, remoteMapperDefinition,
            definitionKind18, secondaryTypes5, options68,
            new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def71);
        // PaymentMethodsStore and PaymentMethodsMapper follow the same unqualified single pattern.
        PaymentMethodsStoreProvider storeDefinition = PaymentMethodsStoreProvider.INSTANCE;
        Options options74 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier77 = $this$module.getRootScope();
        BeanDefinition
            <PaymentMethodsStore> def77 = new BeanDefinition
            <>(scopeQualifier77, Reflection.getOrCreateKotlinClass(
            PaymentMethodsStore.class), null, storeDefinition,
            definitionKind18, secondaryTypes5, options74,
            new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def77);
        PaymentMethodsMapperProvider mapperDefinition = PaymentMethodsMapperProvider.INSTANCE;
        Options options80 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier83 = $this$module.getRootScope();
        BeanDefinition<PaymentMethodsMapper> def83 =
            new BeanDefinition<>(scopeQualifier83,
                Reflection.getOrCreateKotlinClass(PaymentMethodsMapper.class), null,
                mapperDefinition, definitionKind18, secondaryTypes5,
                options80, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def83);
        PaymentMethodsFilterProvider filterDefinition = PaymentMethodsFilterProvider.INSTANCE;
        Options options86 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier89 = $this$module.getRootScope();
        // PaymentMethodsFilter and the PaymentMethodsValidator after it are also unqualified
        // singles.
        BeanDefinition<PaymentMethodsFilter> def89 = new BeanDefinition<>(scopeQualifier89,
            Reflection.getOrCreateKotlinClass(PaymentMethodsFilter.class), null, filterDefinition,
            definitionKind18, secondaryTypes5, options86,
            new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def89);
        PaymentMethodsValidatorProvider validatorDefinition = PaymentMethodsValidatorProvider.INSTANCE;
        Options options92 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier95 = $this$module.getRootScope();
        BeanDefinition<PaymentMethodsValidator> def95 =
            new BeanDefinition<>(scopeQualifier95,
                Reflection.getOrCreateKotlinClass(PaymentMethodsValidator.class), null,
                validatorDefinition, definitionKind18, secondaryTypes5,
                options92, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def95);
        ViewStateMapperProvider viewStateMapperDefinition = ViewStateMapperProvider.INSTANCE;
        Options options98 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier101 = $this$module.getRootScope();
        BeanDefinition<ViewStateMapper> def101 =
            new BeanDefinition<>(scopeQualifier101,
                Reflection.getOrCreateKotlinClass(ViewStateMapper.class), null,
                viewStateMapperDefinition, definitionKind18, secondaryTypes5,
                options98, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def101);
        ViewStateStoreProvider viewStateStoreDefinition = ViewStateStoreProvider.INSTANCE;
        Options options104 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier107 = $this$module.getRootScope();
        // ViewStateStore closes the run of sixteen singles that began with CheckoutStore.
        BeanDefinition<ViewStateStore> def107 =
            new BeanDefinition<>(scopeQualifier107,
                Reflection.getOrCreateKotlinClass(ViewStateStore.class), null,
                viewStateStoreDefinition, definitionKind18, secondaryTypes5,
                options104, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def107);
        CheckoutViewModelProvider checkoutDefinition = CheckoutViewModelProvider.INSTANCE;
        Options options110 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier113 = $this$module.getRootScope();
        // CheckoutViewModel reuses definitionKind6, so it is a factory: unlike the singles above,
        // each request runs CheckoutViewModelProvider again and gets a new object.
        BeanDefinition
            <CheckoutViewModel> def113 =
            new BeanDefinition
                <>(scopeQualifier113, Reflection.getOrCreateKotlinClass(
                CheckoutViewModel.class), null,
                checkoutDefinition,
                definitionKind6, secondaryTypes5, options110,
                new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def113);
        // Only this definition is handed to registerViewModel, and only after addDefinition, so
        // the call receives the same BeanDefinition object the module already holds.
        CoroutineUtilsKt.registerViewModel(def113);
    }

    /**
     * Arity 1 records that invoke takes one argument, the Module.
     */
    public ViewModelModuleDefinition() {
        super(1);
    }
}
