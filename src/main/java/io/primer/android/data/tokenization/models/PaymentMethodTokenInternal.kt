package io.primer.android.data.tokenization.models

import io.primer.android.model.dto.PaymentInstrumentData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tokenized payment method as the API returns it, with its instrument data. */
@Serializable
class PaymentMethodTokenInternal(
    /** The token the API issued for the instrument; payments are made with it. */
    @JvmField val token: String? = null,
    /** The payment method type the instrument was tokenized for. */
    @JvmField @SerialName("paymentMethodType") val type: String? = null,
    @JvmField val paymentInstrumentData: PaymentInstrumentData? = null,
)
