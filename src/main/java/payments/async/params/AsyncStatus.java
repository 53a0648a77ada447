/*
 * Immutable status item from AsyncStatusRepository holding one non-null resume token, which
 * ExecuteSuspendLambda copies into each ResumeEvent; equality, hashing and toString use only the
 * token.
 */
package payments.async.params;

import kotlin.jvm.internal.Intrinsics;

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
        if (!Intrinsics.areEqual(this.resumeToken, ((AsyncStatus) other).resumeToken)) {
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

    /**
     * Null is rejected here, so the token read when building a ResumeEvent is never null.
     */
    public AsyncStatus(String resumeToken) {
        Intrinsics.checkNotNullParameter(resumeToken, "resumeToken");
        this.resumeToken = resumeToken;
    }
}
