package io.primer.android.data.tokenization.models;

import kotlinx.serialization.KSerializer;

import app.checkout.CoroutineUtilsKt;

import n.g_2;
import n.h_2;

import o.c.j_2;

@j_2
public abstract class TokenizationRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * Companion.serializer() reads this holder on every call. The serializer itself is built by
     * TokenizationRequest$Companion$serializerLazy$1.
     */
    public static final g_2<KSerializer<Object>> serializerLazy = CoroutineUtilsKt.lazy(h_2.PUBLICATION, TokenizationRequest$Companion$serializerLazy$1.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TokenizationRequest> serializer() {
            return (KSerializer) TokenizationRequest.serializerLazy.getValue();
        }

        public Companion(n.c0.c.g_2 marker) {
            this();
        }
    }

    public TokenizationRequest() {
    }

    /**
     * The serializer-path constructor. The mask is unused because this class has no fields of its
     * own.
     */
    public TokenizationRequest(int i) {
    }
}
