package checkout.sdk.core.payment

import androidx.fragment.app.Fragment

/** Shows the fragment that the factory builds in the sheet. */
class PushFragmentAction(
    @JvmField val factory: () -> Fragment,
    @JvmField val addToBackStack: Boolean,
) : BasePaymentMethod()
