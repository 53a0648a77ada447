package checkout.sdk.core.model.exit

import io.primer.android.model.dto.CheckoutExitReason

/** Why the checkout ended, as tracked with the exit event. */
class ExitReasonPayload(@JvmField val reason: CheckoutExitReason)
