/*
 * Fills a Koin Module with two root-scope definitions: a single OkHttpClient reachable only
 * through the IMAGE_LOADING_CLIENT qualifier, and an unqualified ImageLoader built anew for each
 * request. Each one is a BeanDefinition assembled from a provider object, a kind, its own options
 * and its own property map, then added to the module's definition set.
 */
package app.di.modules;

import app.checkout.CoroutineUtilsKt;
import app.image.ImageLoader;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

public final class NetworkModuleDefinition extends Lambda implements
    Function1 {

    public static final NetworkModuleDefinition INSTANCE =
        new NetworkModuleDefinition();

    /**
     * This is the generic Function1 entry point. It casts the argument to Module, so an argument
     * of any other type fails with ClassCastException, and it returns Unit because a Function1
     * must return a value.
     */
    @Override
    public final Object invoke(Object obj) {
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // A lookup must name this qualifier to reach the OkHttpClient; an unqualified get for
        // OkHttpClient does not match this definition.
        StringQualifier imageLoadingQualifier =
            CoroutineUtilsKt.named("IMAGE_LOADING_CLIENT");
        ImageLoadingClientProvider clientDefinition = ImageLoadingClientProvider.INSTANCE;
        Options options2 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier5 = $this$module.getRootScope();
        // One empty list, reused by both definitions, binds neither of them to any extra type.
        EmptyList secondaryTypes5 = EmptyList.INSTANCE;
        Kind definitionKind6 = Kind.Single;
        BeanDefinition<OkHttpClient> def5 =
            new BeanDefinition<>(scopeQualifier5,
                Reflection.getOrCreateKotlinClass(OkHttpClient.class),
                imageLoadingQualifier, clientDefinition,
                definitionKind6, secondaryTypes5, options2, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def5);
        ImageLoaderProvider imageLoaderDefinition = ImageLoaderProvider.INSTANCE;
        Options options6 = $this$module.makeOptions(false, false);
        Qualifier scopeQualifier11 = $this$module.getRootScope();
        // Factory kind: Koin calls ImageLoaderProvider again for every ImageLoader requested
        // instead of caching one.
        Kind definitionKind12 = Kind.Factory;
        BeanDefinition<ImageLoader> def11 =
            new BeanDefinition<>(scopeQualifier11,
                Reflection.getOrCreateKotlinClass(ImageLoader.class), null,
                imageLoaderDefinition, definitionKind12,
                secondaryTypes5, options6, new Properties(new HashMap<>()));
        CoroutineUtilsKt.addDefinition($this$module.getDefinitions(), def11);
    }

    public NetworkModuleDefinition() {
        super(1);
    }
}
