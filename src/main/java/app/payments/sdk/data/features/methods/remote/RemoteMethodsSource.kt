package app.payments.sdk.data.features.methods.remote

import app.payments.sdk.checkout.CheckoutStore
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Loads the remote configuration, keeps it in the CheckoutStore and gives its payment methods. */
class RemoteMethodsSource(
    private val service: RemoteMethodsService,
    private val mapper: RemoteMethodsMapper,
    private val store: CheckoutStore,
) {

    suspend fun load(): List<PaymentMethodRemoteConfig> {
        val configuration = service.fetch()
        store.configuration = configuration
        return mapper.map(configuration)
    }
}
