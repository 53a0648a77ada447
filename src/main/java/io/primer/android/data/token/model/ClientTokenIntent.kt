package io.primer.android.data.token.model

/**
 * What a client token was issued for: a checkout, vaulting, or the return from one payment
 * method's redirect (one `<TYPE>_REDIRECTION` per redirecting PaymentMethodType).
 */
enum class ClientTokenIntent {
    CHECKOUT,
    VAULT,
    PAYPAL_REDIRECTION,
    KLARNA_REDIRECTION,
    LANSAREL_REDIRECTION,
    P24_REDIRECTION,
    TRUSTLY_REDIRECTION,
}
