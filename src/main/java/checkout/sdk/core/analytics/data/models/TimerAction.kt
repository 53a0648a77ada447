package checkout.sdk.core.analytics.data.models

import io.primer.android.analytics.data.models.TimerId
import io.primer.android.analytics.data.models.TimerType

/** Starts or ends one of the analytics timers. */
class TimerAction(@JvmField val id: TimerId, @JvmField val type: TimerType)
