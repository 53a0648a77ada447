package app.checkout.sdk.analytics.data.params

import io.primer.android.analytics.data.models.AnalyticsAction
import io.primer.android.analytics.data.models.ObjectId
import io.primer.android.analytics.data.models.ObjectType
import io.primer.android.analytics.data.models.Place
import io.primer.android.analytics.data.models.UIProperties

/** A user's interaction with the checkout's UI: what was done to which object, where, for which method. */
class UiInteractionEvent(
    @JvmField val action: AnalyticsAction,
    @JvmField val objectType: ObjectType,
    @JvmField val place: Place,
    @JvmField val objectId: ObjectId?,
    @JvmField val context: PaymentMethodContext?,
) {
    /** The analytics properties the interaction is recorded with. */
    fun toProperties(): UIProperties = UIProperties(action, objectType, place, objectId, context?.toAnalyticsContext())
}
