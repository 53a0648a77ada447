package app.checkout.core.result.card

import app.checkout.PaymentMethod
import io.primer.android.payment.card.Card
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/** Serializers module registering [Card] as a polymorphic subclass of [PaymentMethod]. */
object CardSerializersModule {
    @JvmField
    val module: SerializersModule = SerializersModule {
        polymorphic(PaymentMethod::class) {
            subclass(Card::class, Card.Companion.serializer())
        }
    }
}
