package payments.async.params;

import n.c0.c.n_2;

/**
 * One polling result holding only resumeToken, which alone defines equality and hash. The token is
 * passed unchanged into the ResumeEvent.
 */
public final class AsyncStatus {
    public final String resumeToken;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsyncStatus)) {
            return false;
        }
        if (!n_2.a(this.resumeToken, ((AsyncStatus) other).resumeToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.resumeToken.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AsyncStatus(resumeToken=");
        return builder.append(this.resumeToken).append(')').toString();
    }

    public AsyncStatus(String resumeToken) {
        n_2.e(resumeToken, "resumeToken");
        this.resumeToken = resumeToken;
    }
}
