package io.primer.android.data.tokenization.models;

import java.lang.annotation.Annotation;

import n.c0.b.a;
import n.c0.c.e0;
import n.c0.c.n_2;
import n.c0.c.o_2;
import n.h0.c;
import n.x.l_2;

import o.c.e_2;

// Builds the polymorphic serializer for TokenizationRequest on first use.
public final class TokenizationRequest$Companion$serializerLazy$1 extends o_2 implements a {
    public static final TokenizationRequest$Companion$serializerLazy$1 INSTANCE = new TokenizationRequest$Companion$serializerLazy$1();

    @Override
    public Object invoke() {
        c baseClass = e0.a(TokenizationRequest.class);
        // An empty array, so the serializer built for the TokenizationRequest base class carries
        // no class annotations.
        Annotation[] annotations = new Annotation[0];
        n_2.e(baseClass, "baseClass");
        n_2.e(annotations, "classAnnotations");
        e_2 serializer = new e_2<>(baseClass);
        serializer.b = l_2.c(annotations);
        return serializer;
    }

    public TokenizationRequest$Companion$serializerLazy$1() {
        super(0);
    }
}
