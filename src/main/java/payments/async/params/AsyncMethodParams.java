/*
 * Immutable PaymentParams carrying the non-null status URL that
 * AsyncPaymentMethodInteractor.execute passes to the status repository; equality, hashing and text
 * form depend only on that URL.
 */
package payments.async.params;

import io.sdk.android.domain.base.PaymentParams;

import kotlin.jvm.internal.Intrinsics;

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
        if (!Intrinsics.areEqual(this.url, ((AsyncMethodParams) other).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the URL string's hash, so params with equal URLs hash alike and
        // compare equal.
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AsyncMethodParams(url=");
        return builder.append(this.url).append(')').toString();
    }

    public AsyncMethodParams(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
