package io.primer.android.data.tokenization.models

import io.primer.android.model.dto.PaymentInstrumentData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tokenized payment method as the API returns it; `c` holds its instrument data. */
@Serializable
class PaymentMethodTokenInternal(
    @JvmField @SerialName("paymentInstrumentData") val c: PaymentInstrumentData? = null,
)
