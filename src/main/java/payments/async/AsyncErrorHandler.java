/*
 * Turns a Throwable raised while collecting the async status flow into an error event, built from
 * the throwable and its message. It dispatches that event on the interactor's event dispatcher,
 * then returns Unit.
 */
package payments.async;

import app.checkout.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AsyncErrorHandler extends Lambda implements Function1 {
    public final AsyncPaymentMethodInteractor interactor;

    @Override
    public Object invoke(Object object) {
        Throwable th = (Throwable) object;
        Intrinsics.checkNotNullParameter(th, "it");
        this.interactor.eventDispatcher.dispatch(CoroutineUtilsKt.toErrorEvent(th, th.getMessage()));
        return Unit.INSTANCE;
    }

    public AsyncErrorHandler(AsyncPaymentMethodInteractor asyncPaymentMethodInteractor) {
        // Arity one: it is called with the single failure.
        super(1);
        this.interactor = asyncPaymentMethodInteractor;
    }
}
