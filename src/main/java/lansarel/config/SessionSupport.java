package lansarel.config;

import n.c0.c.g_2;

public final class SessionSupport {
    /**
     * Shared instance whose constructor ignores its marker argument, so null is passed.
     */
    public static final SessionSupportCompanion Companion = new SessionSupportCompanion(null);

    public static final class SessionSupportCompanion {
        public SessionSupportCompanion(g_2 marker) {
        }
    }
}
