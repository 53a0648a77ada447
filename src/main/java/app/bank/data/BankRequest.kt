package app.bank.data

import io.primer.android.model.dto.PaymentMethodType
import kotlinx.serialization.Serializable

/** Asks for the banks of one payment method config; the region narrows them when the host gives one. */
@Serializable
data class BankRequest(
    val paymentMethodConfigId: String,
    val paymentMethod: PaymentMethodType,
    val region: String?,
)
