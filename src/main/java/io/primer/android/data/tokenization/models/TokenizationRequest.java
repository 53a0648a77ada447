/*
 * Declares the abstract base for tokenization request payloads and exposes one polymorphic
 * serializer for it, built lazily on the first call to Companion.serializer(). Subclasses such as
 * TokenizationCheckoutRequest call the int constructor from their own deserialization path.
 */
package io.primer.android.data.tokenization.models;

import kotlinx.serialization.KSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class TokenizationRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * Requests PUBLICATION mode, in which concurrent first calls may each run the initializer but
     * only one result is kept.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = CoroutineUtilsKt.lazy(LazyThreadSafetyMode.PUBLICATION, TokenizationRequest$Companion$serializerLazy$1.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TokenizationRequest> serializer() {
            // Unchecked cast from KSerializer<Object>, backed by the base class given to the
            // PolymorphicSerializer.
            return (KSerializer) TokenizationRequest.serializerLazy.getValue();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public TokenizationRequest() {
    }

    /**
     * Ignores the mask because this class has no fields to verify.
     */
    public TokenizationRequest(int i) {
    }
}
