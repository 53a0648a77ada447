/*
 * Koin definition body that exposes the settings of the PrimerConfig captured at construction,
 * without reading the scope or parameters.
 */
package app.di.modules;

import io.primer.android.model.dto.PrimerConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PrimerSettingsProvider extends Lambda implements
    Function2 {

    public final PrimerConfig config;

    public PrimerSettingsProvider(PrimerConfig config) {
        super(2);
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        DefinitionParameters it = (DefinitionParameters) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // settings is read at each invoke rather than once at construction; a null config makes
        // this line throw NullPointerException.
        return this.config.settings;
    }
}
