package lansarel.config;

import n.c0.c.g_2;

public final class ConfigSupport {
    /**
     * Shared instance whose constructor ignores its marker argument, so null is passed.
     */
    public static final ConfigSupportCompanion Companion = new ConfigSupportCompanion(null);

    public static final class ConfigSupportCompanion {
        public ConfigSupportCompanion(g_2 marker) {
        }
    }
}
