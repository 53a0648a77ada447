package app.event.types

import io.primer.android.data.token.model.ClientTokenIntent

/** A client token was stored whose intent is reported without payment method details. */
class IntentReadyEvent(
    @JvmField val intent: ClientTokenIntent,
    @JvmField val source: String,
)
