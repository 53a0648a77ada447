package io.primer.android.model.dto

import kotlinx.serialization.Serializable

/** Why the checkout closed: the user dismissed it, it ended on an error, or the payment completed. */
@Serializable
enum class CheckoutExitReason {
    DISMISSED_BY_USER,
    ERROR,
    CHECKOUT_COMPLETE,
}
