package app.payments.sdk.data.features.methods.remote

import io.primer.android.data.configuration.model.Configuration
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Takes the payment methods out of a remote configuration. */
class RemoteMethodsMapper {

    fun map(configuration: Configuration): List<PaymentMethodRemoteConfig> = configuration.paymentMethods
}
