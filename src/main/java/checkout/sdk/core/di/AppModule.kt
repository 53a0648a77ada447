/*
 * Builds the checkout's dependency graph as a Koin setup function. Invoking it with a
 * KoinApplication registers the Android context, sets the callback scheme, then loads four
 * modules. The providers module adapts provider objects to Koin definitions through an unchecked
 * cast. The beans module constructs the rest directly, resolving constructor arguments by type
 * with get(). The interceptor reads the client token repository on every request, so the token can
 * be stored after the HTTP client exists.
 */
package checkout.sdk.core.di

import android.content.Context
import android.graphics.Color
import app.analytics.port.AnalyticsSource
import app.bank.data.BankRepository
import app.bank.selection.BankSelectionViewModel
import app.checkout.CallbackRegistry
import app.checkout.core.analytics.data.repository.AnalyticsRepository
import app.checkout.core.http.HttpClientConfig
import app.checkout.sdk.tracking.domain.AnalyticsInteractor
import app.data.token.ValidationTokenRepository
import app.data.token.repository.ClientTokenRepository
import app.di.modules.AndroidContextProvider
import app.di.modules.CheckoutSessionProvider
import app.di.modules.NetworkModule
import app.di.modules.OkHttpClientProvider
import app.di.modules.PaymentRepositoryProvider
import app.di.modules.PaymentUseCaseProvider
import app.di.modules.PrimerConfigProvider
import app.di.modules.PrimerSettingsProvider
import app.di.modules.SchedulerProvider
import app.di.modules.StateStoreFactory
import app.di.modules.ViewModelModule
import app.event.EventDispatcher
import app.payment.data.repository.PaymentMethodRepository
import app.payment.token.ClientTokenHandler
import app.payments.sdk.checkout.CheckoutStore
import app.payments.sdk.data.core.service.UtilityService
import app.payments.sdk.data.features.payment.domain.PaymentUseCase
import app.payments.sdk.data.features.payment.remote.PaymentRepository
import app.payments.sdk.logging.Logger
import app.payments.sdk.platform.android.resources.ResourceProvider
import app.tokenization.GooglePayPaymentMethodChecker
import app.tokenization.TokenizationViewModel
import checkout.sdk.core.model.JsonHolder
import com.macuisine.cem.members.app.R
import io.primer.android.DynamicColor
import io.primer.android.PrimerTheme
import io.primer.android.ResourceDimension
import io.primer.android.TextTheme
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.model.dto.PrimerSettings
import io.primer.android.payment.google.GooglePayFacade
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.definition.Definition
import org.koin.dsl.module
import payments.async.repository.AsyncStatusRepository
import payments.async.repository.HttpAsyncStatusRepository

/**
 * Everything the checkout resolves: the Android context, the config and its settings, the modules of
 * app.di.modules, the providers nothing else registers, and the beans no module provides.
 */
class AppModule(private val context: Context, private val config: PrimerConfig) : (KoinApplication) -> Unit {

    /**
     * Registers the context first so that definitions resolved later can reach it. The scheme is
     * the package name plus .primer, so com.example.shop gives com.example.shop.primer.
     */
    override fun invoke(app: KoinApplication) {
        app.androidContext(context)
        // The returning browser links use the app's own scheme, which the manifest routes to WebBrowserInteropActivity.
        CallbackRegistry.scheme = context.packageName + ".primer"
        // ImageLoaderModule builds the same module as NetworkModule (one definition), so it is loaded once.
        app.modules(listOf(ViewModelModule.moduleFactory(), NetworkModule.moduleFactory(), providers(), beans()))
    }

    /**
     * Casts a provider object to a Koin definition. At runtime only the function shape is checked,
     * not T, so a provider whose result has another type fails only when that bean is resolved or
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.definition() = this as Definition<T>

    private fun providers() = module {
        single<PrimerConfig>(definition = PrimerConfigProvider(config).definition())
        single<PrimerSettings>(definition = PrimerSettingsProvider(config).definition())
        single<ResourceProvider>(definition = AndroidContextProvider.INSTANCE.definition())
        // This is the only factory in this module, so each lookup of a Logger runs the provider
        // again instead of reusing one instance.
        factory<Logger>(definition = CheckoutSessionProvider.INSTANCE.definition())
        single<OkHttpClient>(definition = OkHttpClientProvider.INSTANCE.definition())
        single<PaymentRepository>(definition = PaymentRepositoryProvider.INSTANCE.definition())
        single<PaymentUseCase>(definition = PaymentUseCaseProvider.INSTANCE.definition())
        single<CoroutineDispatcher>(definition = SchedulerProvider.INSTANCE.definition())
        single<EventDispatcher>(definition = StateStoreFactory.INSTANCE.definition())
    }

    private fun beans() = module {
        // One theme serves the whole checkout: a bottom-sheet window whose label text is sized by
        // the app's checkout_label_text_size dimension.
        single { PrimerTheme(TextTheme(DynamicColor(Color.BLACK, Color.WHITE), ResourceDimension(R.dimen.checkout_label_text_size, null)), false, PrimerTheme.WindowMode.BOTTOM_SHEET) }
        single { ClientTokenRepository() }
        single<Interceptor> {
            val tokens = get<ClientTokenRepository>()
            // Reads the token on each request, not when the client is built. With no token the
            // request goes out unchanged; otherwise a copy is sent whose X-Client-Token header
            // replaces any existing one.
            Interceptor { chain ->
                val token = tokens.accessToken
                chain.proceed(if (token == null) chain.request() else chain.request().newBuilder().header("X-Client-Token", token).build())
            }
        }
        single { HttpClientConfig(get(), JsonHolder.json) }
        single { UtilityService() }
        // The process's analytics repository (androidx.startup's), sending to this checkout's analytics URL.
        single<AnalyticsSource> { AnalyticsRepository.forCheckout(context, get<CheckoutStore>()) }
        single { ValidationTokenRepository() }
        single { PaymentMethodRepository() }
        // ClientTokenHandler gets its own Logger tagged CLIENT_TOKEN, built here rather than taken
        // from the Logger factory.
        single { ClientTokenHandler(get(), get(), get(), get(), get(), Logger("CLIENT_TOKEN")) }
        single<AsyncStatusRepository> { HttpAsyncStatusRepository(get()) }
        // A factory, so each lookup builds a fresh BankRepository. The view models below are
        // scoped to their owner by Koin's viewModel definition.
        factory { BankRepository(get(), get(), JsonHolder.json) }
        viewModel { BankSelectionViewModel(get()) }
        single { AnalyticsInteractor() }
        single { GooglePayFacade.create(context) }
        single { GooglePayPaymentMethodChecker(get()) }
        viewModel { TokenizationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
