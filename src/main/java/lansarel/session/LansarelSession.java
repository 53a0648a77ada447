/*
 * Immutable value pairing a redirect URL with a token. Equality, hashing and text form are all
 * derived from both fields, in the order redirectUrl then token. It is the item emitted by
 * SessionGateway.createSession.
 */
package lansarel.session;

import kotlin.jvm.internal.Intrinsics;

public final class LansarelSession {
    public final String redirectUrl;
    public final String token;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LansarelSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectUrl, ((LansarelSession) other).redirectUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, ((LansarelSession) other).token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as redirectUrl.hashCode() * 31 + token.hashCode(), wrapping on int
        // overflow; for redirectUrl "a" (97) and token "b" (98) that is 97 * 31 + 98 = 3105.
        int result = this.redirectUrl.hashCode();
        return this.token.hashCode() + (result * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LansarelSession(redirectUrl=");
        builder.append(this.redirectUrl);
        builder.append(", token=");
        return builder.append(this.token).append(')').toString();
    }

    /**
     * Both arguments are checked before assignment, so a null rejects construction and hashCode
     * can dereference the fields without its own null checks.
     */
    public LansarelSession(String redirectUrl, String token) {
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        Intrinsics.checkNotNullParameter(token, "token");
        this.redirectUrl = redirectUrl;
        this.token = token;
    }
}
