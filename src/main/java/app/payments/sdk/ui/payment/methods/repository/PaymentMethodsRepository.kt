/*
 * Fetches the remote payment methods on the first load, keeps only the types LocalMethodsSource
 * supports, and caches that list in PaymentMethodsStore so later loads return it without another
 * fetch.
 */
package app.payments.sdk.ui.payment.methods.repository

import app.payments.sdk.data.features.methods.local.LocalMethodsSource
import app.payments.sdk.data.features.methods.remote.RemoteMethodsSource
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** The payment methods the remote configuration offers and the SDK supports, loaded once. */
class PaymentMethodsRepository(
    private val remote: RemoteMethodsSource,
    private val local: LocalMethodsSource,
    private val store: PaymentMethodsStore,
) {

    suspend fun load(): List<PaymentMethodRemoteConfig> {
        // A cached empty list is still non-null, so it also ends the load here and no new fetch is
        // made.
        store.methods?.let { return it }
        val supported = local.supported()
        val methods = remote.load().filter { it.type in supported }
        store.methods = methods
        return methods
    }
}
