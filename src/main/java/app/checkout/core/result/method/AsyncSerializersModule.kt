/*
 * Lets a Json that includes this module encode and decode an AsyncPaymentMethod where the declared
 * type is PaymentMethod, as CardSerializersModule does for Card.
 */
package app.checkout.core.result.method

import app.checkout.PaymentMethod
import io.primer.android.payment.async.AsyncPaymentMethod
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/** Serializers module registering [AsyncPaymentMethod] as a polymorphic subclass of [PaymentMethod]. */
object AsyncSerializersModule {
    @JvmField
    val module: SerializersModule = SerializersModule {
        polymorphic(PaymentMethod::class) {
            subclass(AsyncPaymentMethod::class, AsyncPaymentMethod.Companion.serializer())
        }
    }
}
