package io.primer.android.model.dto

import kotlinx.serialization.Serializable

/**
 * Instrument details of a tokenized payment method. [qrCodeId] is an id whose part after the last
 * `_` names the payment method type (ClientTokenHandler reads it).
 */
@Serializable
class PaymentInstrumentData(
    @JvmField val qrCodeId: String? = null,
)
