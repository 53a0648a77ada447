/*
 * Serves as the lazy initializer for the bottom sheet's theme. On invoke, it fetches the default
 * PrimerTheme binding from the Koin container that is reachable from the given component.
 */
package app.checkout.cardform;

import android.content.ComponentCallbacks;

import io.primer.android.PrimerTheme;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ThemeResolver extends Lambda<PrimerTheme> implements Function0<PrimerTheme> {

    public final ComponentCallbacks callbacks;

    @Override
    public final PrimerTheme invoke() {
        return (PrimerTheme) CoroutineUtilsKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(PrimerTheme.class), null, null);
    }

    public ThemeResolver(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // super(0) declares a function that takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }
}
