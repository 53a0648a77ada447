/*
 * Observes payment-method tokens for a CardFormFragment and checks only that its host is non-null
 * when a token arrives.
 */
package app.checkout.cardform;

import androidx.lifecycle.Observer;

import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal;

import kotlin.jvm.internal.Intrinsics;

public final class TokenObserver implements Observer {

    public final CardFormFragment host;

    public TokenObserver(CardFormFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        CardFormFragment host = this.host;
        // This cast throws ClassCastException if a value of another type is delivered.
        PaymentMethodTokenInternal it = (PaymentMethodTokenInternal) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");
    }
}
