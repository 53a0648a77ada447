package io.primer.android.model;

import io.primer.android.data.configuration.model.Configuration;

import java.util.Map;
import java.util.Objects;

import n.c0.c.g_2;
import n.c0.c.n_2;

public final class APIEndpoint {

    public static final Companion Companion = new Companion(null);

    public enum Target {
        CORE,
        PCI
    }

    public static final class Companion {

        public Companion(g_2 marker) {
        }

        /**
         * Only Target.PCI selects pciUrl. Every other target, including any added later, gets
         * coreUrl. The map and flags arguments do not affect the result.
         */
        public static String buildUrl(Companion companion, Configuration configuration,
                Target target, String pathname, Map map, int flags) {
            Objects.requireNonNull(companion);
            n_2.e(configuration, "session");
            n_2.e(target, "target");
            n_2.e(pathname, "pathname");
            return n_2.k(target == Target.PCI ? configuration.pciUrl : configuration.coreUrl, pathname);
        }
    }
}
