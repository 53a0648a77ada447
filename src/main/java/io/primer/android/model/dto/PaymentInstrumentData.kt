package io.primer.android.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Instrument details of a tokenized payment method. `q` is an id whose part after the last `_`
 * names the payment method type (ClientTokenHandler reads it).
 */
@Serializable
class PaymentInstrumentData(
    @JvmField @SerialName("qrCodeId") val q: String? = null,
)
