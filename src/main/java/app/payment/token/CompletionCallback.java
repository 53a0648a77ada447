/*
 * Adapts a Kotlin two-argument completion function to ResultCallback.
 */
package app.payment.token;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionCallback implements ResultCallback {

    public final Function2<String, Error, Unit> completion;

    public CompletionCallback(Function2<? super String, ? super Error, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.completion = (Function2<String, Error, Unit>) completion;
    }

    @Override
    public void onResult(String clientToken) {
        // The error slot is always null, so this adapter only ever reports success.
        completion.invoke(clientToken, null);
    }
}
