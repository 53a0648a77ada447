package checkout.sdk.core.events

import android.os.Handler
import android.os.Looper
import app.tokenization.CheckoutViewModel
import java.util.concurrent.CopyOnWriteArrayList

/** Process-wide analytics bus: every tracked event reaches each subscribed handler. */
object AnalyticsTracker {

    private val handlers = CopyOnWriteArrayList<EventHandler>()

    @JvmStatic
    fun track(event: AnalyticsEvent) = handlers.forEach { it.onEvent(event) }

    @JvmStatic
    fun subscribe(handler: EventHandler): EventSubscription {
        handlers.add(handler)
        return EventSubscription(handler)
    }

    /**
     * The checkout view model receives every event on its events LiveData, each one set on the main
     * thread in turn (postValue would keep only the last of several quick events).
     */
    @JvmStatic
    fun subscribe(viewModel: CheckoutViewModel): EventSubscription {
        val main = Handler(Looper.getMainLooper())
        return subscribe(EventHandler { event -> main.post { viewModel.events.value = event } })
    }

    class EventSubscription(private val handler: EventHandler) {
        fun dispose(@Suppress("UNUSED_PARAMETER") notify: Boolean) {
            handlers.remove(handler)
        }
    }
}
