/*
 * Exposes a single empty companion object, built once at class load with a null marker that its
 * constructor never reads.
 */
package lansarel.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionSupport {
    public static final SessionSupportCompanion Companion = new SessionSupportCompanion(null);

    public static final class SessionSupportCompanion {
        public SessionSupportCompanion(DefaultConstructorMarker marker) {
        }
    }
}
