/*
 * Builds request URLs by choosing a base URL from the configuration according to the target and
 * appending a path.
 */
package io.primer.android.model;

import io.primer.android.data.configuration.model.Configuration;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class APIEndpoint {

    public static final Companion Companion = new Companion(null);

    public enum Target {
        CORE,
        PCI
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Joins configuration.pciUrl for PCI, or coreUrl for CORE, with pathname by plain
         * concatenation, so no slash is added between them. The map and flags arguments are not
         * read.
         */
        public static String buildUrl(Companion companion, Configuration configuration,
                Target target, String pathname, Map map, int flags) {
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(configuration, "session");
            Intrinsics.checkNotNullParameter(target, "target");
            Intrinsics.checkNotNullParameter(pathname, "pathname");
            return Intrinsics.stringPlus(target == Target.PCI ? configuration.pciUrl : configuration.coreUrl, pathname);
        }
    }
}
