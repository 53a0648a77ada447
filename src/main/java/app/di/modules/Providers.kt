/*
 * Koin definition functions for the checkout's network and view-model graph. Koin calls each
 * object with the resolving scope. Most build a new instance with no dependencies. The rest pull
 * their dependencies from that scope with get(), so anything they ask for must already be
 * resolvable there. How often an object is built depends on how its definition is registered, not
 * on these functions.
 */
package app.di.modules

import app.checkout.core.http.HttpClientConfig
import app.checkout.core.result.PaymentResult
import app.data.token.repository.ClientTokenRepository
import app.image.ImageLoader
import app.payment.token.ClientTokenHandler
import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.data.features.methods.local.LocalMethodsSource
import app.payments.sdk.data.features.methods.remote.RemoteMethodsMapper
import app.payments.sdk.data.features.methods.remote.RemoteMethodsService
import app.payments.sdk.data.features.methods.remote.RemoteMethodsSource
import app.payments.sdk.logging.TaggedLogger
import app.payments.sdk.results.PaymentResultStore
import app.payments.sdk.ui.base.ViewStateMapper
import app.payments.sdk.ui.base.ViewStateStore
import app.payments.sdk.ui.payment.methods.PaymentMethodsController
import app.payments.sdk.ui.payment.methods.PaymentMethodsFilter
import app.payments.sdk.ui.payment.methods.PaymentMethodsMapper
import app.payments.sdk.ui.payment.methods.PaymentMethodsValidator
import app.payments.sdk.ui.payment.methods.repository.PaymentMethodsRepository
import app.payments.sdk.ui.payment.methods.repository.PaymentMethodsStore
import app.tokenization.CheckoutViewModel
import app.tokenization.PaymentSettings
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.model.dto.PrimerSettings
import java.util.Currency
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// The Koin definitions NetworkModuleDefinition and ViewModelModuleDefinition register.

/** The OkHttpClient that loads payment method icons (`named("IMAGE_LOADING_CLIENT")`). */
object ImageLoadingClientProvider : (Scope, DefinitionParameters) -> OkHttpClient {
    /**
     * A plain builder gives default timeouts and no interceptors, so icon requests do not pass
     * through any interceptor another client is built with.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient = OkHttpClient.Builder().build()
}

/** An ImageLoader on the icon client. */
object ImageLoaderProvider : (Scope, DefinitionParameters) -> ImageLoader {
    /**
     * The lookup uses the same qualifier name as the icon client's definition. If the two names
     * ever differ, Koin fails here at resolution instead of picking another OkHttpClient.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ImageLoader =
        ImageLoader(scope.get<OkHttpClient>(named("IMAGE_LOADING_CLIENT")))
}

/** The view models' logger, tag "PRIMER_VIEW_MODEL". */
object ViewModelLoggerProvider : (Scope, DefinitionParameters) -> TaggedLogger {
    /**
     * Each call returns a new logger with the fixed tag.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TaggedLogger = TaggedLogger("PRIMER_VIEW_MODEL")
}

/** The vault interactor's logger, tag "VAULT_INTERACTOR". */
object VaultLoggerProvider : (Scope, DefinitionParameters) -> TaggedLogger {
    /**
     * The tag differs from the view models' logger, so the two sources can be told apart in the
     * log.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TaggedLogger = TaggedLogger("VAULT_INTERACTOR")
}

object CheckoutStoreProvider : (Scope, DefinitionParameters) -> CheckoutStore {
    /**
     * Each call returns a new, empty store; anything that needs a shared store has to get it
     * through a single registration.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckoutStore = CheckoutStore()
}

object PaymentSettingsProvider : (Scope, DefinitionParameters) -> PaymentSettings {
    /**
     * The settings' currency code goes through Currency.getInstance, which accepts ISO 4217 codes.
     * For example, "EUR" yields the euro, while an unknown code such as "XYZ" throws
     * IllegalArgumentException when this definition is resolved.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentSettings =
        PaymentSettings(Currency.getInstance(scope.get<PrimerSettings>().requireCurrency()))
}

object PaymentResultProvider : (Scope, DefinitionParameters) -> PaymentResult {
    /**
     * Each call returns a new, empty PaymentResult.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentResult = PaymentResult()
}

object PaymentResultStoreProvider : (Scope, DefinitionParameters) -> PaymentResultStore {
    /**
     * Each call returns a new, empty result store.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentResultStore = PaymentResultStore()
}

object LocalMethodsSourceProvider : (Scope, DefinitionParameters) -> LocalMethodsSource {
    /**
     * The local source is built without dependencies.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalMethodsSource = LocalMethodsSource()
}

object PaymentMethodsRepositoryProvider : (Scope, DefinitionParameters) -> PaymentMethodsRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentMethodsRepository =
        PaymentMethodsRepository(scope.get(), scope.get(), scope.get())
}

object RemoteMethodsSourceProvider : (Scope, DefinitionParameters) -> RemoteMethodsSource {
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteMethodsSource =
        RemoteMethodsSource(scope.get(), scope.get(), scope.get())
}

object RemoteMethodsServiceProvider : (Scope, DefinitionParameters) -> RemoteMethodsService {
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteMethodsService =
        RemoteMethodsService(scope.get<HttpClientConfig>(), scope.get<ClientTokenRepository>())
}

object RemoteMethodsMapperProvider : (Scope, DefinitionParameters) -> RemoteMethodsMapper {
    /**
     * The mapper is built without dependencies.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteMethodsMapper = RemoteMethodsMapper()
}

object PaymentMethodsStoreProvider : (Scope, DefinitionParameters) -> PaymentMethodsStore {
    /**
     * Each call returns a new, empty methods store.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentMethodsStore = PaymentMethodsStore()
}

object PaymentMethodsMapperProvider : (Scope, DefinitionParameters) -> PaymentMethodsMapper {
    /**
     * The mapper is built without dependencies.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentMethodsMapper = PaymentMethodsMapper()
}

object PaymentMethodsFilterProvider : (Scope, DefinitionParameters) -> PaymentMethodsFilter {
    /**
     * The filter's single dependency is resolved by its constructor parameter type.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentMethodsFilter = PaymentMethodsFilter(scope.get())
}

object PaymentMethodsValidatorProvider : (Scope, DefinitionParameters) -> PaymentMethodsValidator {
    /**
     * The validator is built without dependencies.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentMethodsValidator = PaymentMethodsValidator()
}

object ViewStateMapperProvider : (Scope, DefinitionParameters) -> ViewStateMapper {
    /**
     * The mapper is built without dependencies.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewStateMapper = ViewStateMapper()
}

object ViewStateStoreProvider : (Scope, DefinitionParameters) -> ViewStateStore {
    /**
     * Each call returns a new, empty view-state store.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewStateStore = ViewStateStore()
}

/** The checkout's view model, on the controller, the client token handler and the config. */
object CheckoutViewModelProvider : (Scope, DefinitionParameters) -> CheckoutViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckoutViewModel =
        CheckoutViewModel(
            scope.get<PaymentMethodsController>(),
            scope.get<ClientTokenHandler>(),
            scope.get<PrimerConfig>(),
        )
}
