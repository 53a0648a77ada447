/*
 * Koin definition body that wraps the Android Context reachable from the requesting scope in a new
 * ResourceProvider.
 */
package app.di.modules;

import android.content.Context;
import app.payments.sdk.platform.android.resources.ResourceProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AndroidContextProvider extends Lambda implements
    Function2 {

    public static final AndroidContextProvider INSTANCE =
        new AndroidContextProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context is looked up by type alone, with no qualifier and no parameters; if the
        // scope can resolve no Context, Koin throws and no ResourceProvider is created.
        return new ResourceProvider((Context) $this$single.get(
                Reflection.getOrCreateKotlinClass(Context.class), null,
                null));
    }

    public AndroidContextProvider() {
        super(2);
    }
}
