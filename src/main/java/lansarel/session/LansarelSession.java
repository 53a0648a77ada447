package lansarel.session;

import n.c0.c.n_2;

/**
 * Pairs a redirect URL with its token. Equality, hash and text form all cover both fields,
 * redirectUrl first.
 */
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
        if (!n_2.a(this.redirectUrl, ((LansarelSession) other).redirectUrl)) {
            return false;
        }
        if (!n_2.a(this.token, ((LansarelSession) other).token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here or this throws. Result is redirectUrl hash times 31
        // plus token hash.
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

    public LansarelSession(String redirectUrl, String token) {
        n_2.e(redirectUrl, "redirectUrl");
        n_2.e(token, "token");
        this.redirectUrl = redirectUrl;
        this.token = token;
    }
}
