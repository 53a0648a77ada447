package payments.async.params;

import io.sdk.android.domain.base.PaymentParams;

import n.c0.c.n_2;

/**
 * Input for async polling, where url is the address handed to fetchStatus. Equality and hash
 * depend on url alone.
 */
public final class AsyncMethodParams implements PaymentParams {
    public final String url;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsyncMethodParams)) {
            return false;
        }
        if (!n_2.a(this.url, ((AsyncMethodParams) other).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AsyncMethodParams(url=");
        return builder.append(this.url).append(')').toString();
    }

    public AsyncMethodParams(String url) {
        n_2.e(url, "url");
        this.url = url;
    }
}
