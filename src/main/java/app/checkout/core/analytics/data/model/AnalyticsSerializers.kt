/*
 * Registers the concrete classes behind the two polymorphic analytics bases, event records and
 * their properties. JsonProvider adds this module to the checkout's Json, so the events that the
 * repository and the sender write to the caches can be read back as these classes.
 */
package app.checkout.core.analytics.data.model

import app.checkout.analytics.data.model.AnalyticsProperties
import io.primer.android.analytics.data.models.AnalyticsContext
import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import io.primer.android.analytics.data.models.CrashProperties
import io.primer.android.analytics.data.models.FunctionProperties
import io.primer.android.analytics.data.models.MessageProperties
import io.primer.android.analytics.data.models.NetworkCallProperties
import io.primer.android.analytics.data.models.NetworkTypeProperties
import io.primer.android.analytics.data.models.TimerProperties
import io.primer.android.analytics.data.models.UIProperties
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** The subclasses of the two polymorphic analytics bases: event records and their properties. */
object AnalyticsSerializers {

    @JvmField
    val module = SerializersModule {
        // Only AnalyticsEventRequest is registered here. It is written with its SerialName
        // ANALYTICS_EVENT as the type, so a cached record decodes back to it.
        polymorphic(BaseAnalyticsEventRequest::class) {
            subclass(AnalyticsEventRequest::class)
        }
        polymorphic(AnalyticsProperties::class) {
            // kotlinx.serialization throws for a subclass that is not registered, so a properties
            // class missing from this block cannot be written where the declared type is
            // AnalyticsProperties.
            subclass(TimerProperties::class, TimerProperties.Companion.serializer())
            subclass(UIProperties::class, UIProperties.Companion.serializer())
            subclass(NetworkCallProperties::class, NetworkCallProperties.Companion.serializer())
            subclass(MessageProperties::class, MessageProperties.Companion.serializer())
            subclass(FunctionProperties::class, FunctionProperties.Companion.serializer())
            subclass(NetworkTypeProperties::class, NetworkTypeProperties.Companion.serializer())
            subclass(AnalyticsContext::class, AnalyticsContext.Companion.serializer())
            subclass(CrashProperties::class)
        }
    }
}
