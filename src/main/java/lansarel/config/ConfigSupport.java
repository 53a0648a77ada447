/*
 * Holds one shared, empty companion instance created at class load; its constructor ignores the
 * marker argument, which is passed as null.
 */
package lansarel.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigSupport {
    public static final ConfigSupportCompanion Companion = new ConfigSupportCompanion(null);

    public static final class ConfigSupportCompanion {
        public ConfigSupportCompanion(DefaultConstructorMarker marker) {
        }
    }
}
