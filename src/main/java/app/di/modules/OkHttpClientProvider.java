/*
 * Koin definition body that builds an OkHttpClient with three application interceptors: a
 * ScopeInterceptor bound to the requesting scope, an HttpLoggingInterceptor, and the Interceptor
 * the scope supplies. OkHttp runs application interceptors in the order they are added, so each
 * request meets them in that order.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OkHttpClientProvider extends Lambda implements
    Function2 {

    public static final OkHttpClientProvider INSTANCE =
        new OkHttpClientProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        OkHttpClient.Builder builder =
            new OkHttpClient.Builder();
        builder = builder.addInterceptor(new ScopeInterceptor($this$single));

        HttpLoggingInterceptor logging =
            new HttpLoggingInterceptor();
        // At Level NONE the logging interceptor passes calls through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The third interceptor is resolved by type with no qualifier; if the scope has none, Koin
        // throws before build runs.
        OkHttpClient client =
            builder.addInterceptor(logging)
                .addInterceptor(
                    (Interceptor) $this$single.get(
                        Reflection.getOrCreateKotlinClass(Interceptor.class),
                        null, null))
                .build();

        // This throws if build returned null, and the message quotes the builder expression.
        Intrinsics.checkNotNullExpressionValue(client,
            "Builder()\n              \u2026\n                .build()");
        return client;
    }

    public OkHttpClientProvider() {
        super(2);
    }
}
