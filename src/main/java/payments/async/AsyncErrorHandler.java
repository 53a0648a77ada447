package payments.async;

import app.checkout.CoroutineUtilsKt;

import n.c0.b.l_2;
import n.c0.c.n_2;
import n.c0.c.o_2;
import n.v;

/**
 * Error callback for the polling flow. It forwards the throwable and its message as an error
 * event; the message may be null.
 */
public final class AsyncErrorHandler extends o_2 implements l_2 {
    public final AsyncPaymentMethodInteractor interactor;

    @Override
    public Object invoke(Object object) {
        Throwable th = (Throwable) object;
        n_2.e(th, "it");
        this.interactor.eventDispatcher.dispatch(CoroutineUtilsKt.toErrorEvent(th, th.getMessage()));
        return v.a;
    }

    public AsyncErrorHandler(AsyncPaymentMethodInteractor asyncPaymentMethodInteractor) {
        super(1);
        this.interactor = asyncPaymentMethodInteractor;
    }
}
