/*
 * Supplies, on first request, a polymorphic serializer for the abstract TokenizationRequest type,
 * with that class as the base and no class annotations. The single INSTANCE is the initializer
 * handed to TokenizationRequest.serializerLazy.
 */
package io.primer.android.data.tokenization.models;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import kotlinx.serialization.PolymorphicSerializer;

// Builds the polymorphic serializer for TokenizationRequest on first use.
public final class TokenizationRequest$Companion$serializerLazy$1 extends Lambda implements Function0 {
    public static final TokenizationRequest$Companion$serializerLazy$1 INSTANCE = new TokenizationRequest$Companion$serializerLazy$1();

    @Override
    public Object invoke() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(TokenizationRequest.class);
        // An empty array means no class annotations affect the resulting serializer.
        Annotation[] annotations = new Annotation[0];
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(annotations, "classAnnotations");
        // PolymorphicSerializer chooses the concrete subclass serializer from the subclasses
        // registered in the format's SerializersModule.
        PolymorphicSerializer serializer = new PolymorphicSerializer<>(baseClass, annotations);
        return serializer;
    }

    public TokenizationRequest$Companion$serializerLazy$1() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }
}
