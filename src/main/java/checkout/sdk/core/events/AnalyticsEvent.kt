/*
 * Defines the closed set of events that AnalyticsTracker carries, so a when over them can match
 * each kind. Each subclass only holds its payload in public fields.
 */
package checkout.sdk.core.events

import checkout.sdk.core.analytics.data.models.TimerAction
import checkout.sdk.core.model.exit.ExitReasonPayload
import io.primer.android.model.dto.CheckoutExitReason
import io.primer.android.model.dto.PaymentMethodType

/** The events of the checkout's analytics bus (AnalyticsTracker). */
sealed class AnalyticsEvent {
    class ExitEvent(@JvmField val payload: ExitReasonPayload) : AnalyticsEvent()
    class ExitReasonEvent(@JvmField val reason: CheckoutExitReason) : AnalyticsEvent()
    class IntentReadyEvent(@JvmField val event: app.event.types.IntentReadyEvent) : AnalyticsEvent()
    class TokenReadyEvent(@JvmField val event: app.event.types.TokenReadyEvent) : AnalyticsEvent()
    class SdkEvent(@JvmField val name: String) : AnalyticsEvent()
    class PaymentEvent(@JvmField val status: String, @JvmField val paymentId: String?) : AnalyticsEvent()
    class LoadEvent(@JvmField val methods: List<PaymentMethodType>) : AnalyticsEvent()
    class ClickEvent(@JvmField val type: PaymentMethodType) : AnalyticsEvent()
    /**
     * durationMillis is nullable, so a timer event may carry no duration.
     */
    class TimerEvent(@JvmField val action: TimerAction, @JvmField val durationMillis: Long?) : AnalyticsEvent()
    class ErrorEvent(@JvmField val error: Throwable) : AnalyticsEvent()
    class UiEvent(@JvmField val properties: io.primer.android.analytics.data.models.UIProperties) : AnalyticsEvent()
    /**
     * The constructor is private, so LAUNCHED is the one instance and no other name can be created
     * from outside.
     */
    class PaymentMethodEvents private constructor(@JvmField val name: String) : AnalyticsEvent() { companion object { @JvmField val LAUNCHED = PaymentMethodEvents("LAUNCHED") } }
}
