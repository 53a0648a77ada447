package app.event.types

/** A client token was stored for a payment; carries the method type and the token's reference and source. */
class TokenReadyEvent(
    @JvmField val paymentMethodType: String,
    @JvmField val reference: String,
    @JvmField val source: String,
)
