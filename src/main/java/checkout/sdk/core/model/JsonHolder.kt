/*
 * Holds one shared Json configuration that tolerates extra fields, leaves nulls out of its output
 * and knows both tokenization request subclasses.
 */
package checkout.sdk.core.model

import io.primer.android.data.tokenization.models.TokenizationCheckoutRequest
import io.primer.android.data.tokenization.models.TokenizationRequest
import io.primer.android.data.tokenization.models.TokenizationVaultRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/** The Json every part of the checkout decodes and encodes with. */
object JsonHolder {
    @JvmField
    val json = Json {
        // Fields the models lack are skipped instead of failing the decode.
        ignoreUnknownKeys = true
        // Null properties are left out of encoded JSON, and absent nullable fields decode as null.
        explicitNulls = false
        serializersModule = SerializersModule {
            // Lets a value typed as TokenizationRequest encode with a class discriminator and
            // decode back to the right subclass.
            polymorphic(TokenizationRequest::class) {
                subclass(TokenizationCheckoutRequest::class, javaSerializer(TokenizationCheckoutRequest::class.java))
                subclass(TokenizationVaultRequest::class, javaSerializer(TokenizationVaultRequest::class.java))
            }
        }
    }

    /** The hand-written serializer of a Java model, found through its Companion. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> javaSerializer(type: Class<T>) = serializer(type) as KSerializer<T>
}
