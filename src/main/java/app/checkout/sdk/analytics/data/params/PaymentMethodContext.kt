package app.checkout.sdk.analytics.data.params

import io.primer.android.analytics.data.models.AnalyticsContext
import io.primer.android.model.dto.PaymentMethodType

/** The payment method a UI interaction concerns; sent as an AnalyticsContext with only its type. */
class PaymentMethodContext(@JvmField val paymentMethodType: PaymentMethodType) {
    fun toAnalyticsContext(): AnalyticsContext = AnalyticsContext(paymentMethodType, null, null, null, 14)
}
