package io.primer.android.data.token.model

/** What a client token was issued for: a checkout or vaulting. */
enum class ClientTokenIntent {
    CHECKOUT,
    VAULT,
}
