package payments.async;

import app.checkout.CoroutineUtilsKt;
import payments.async.params.AsyncStatus;
import io.sdk.android.events.models.ResumeEvent;

import n.c0.b.p_2;
import n.v;
import n.z.d;
import n.z.k.a.e_2;
import n.z.k.a.i_2;

@e_2(c = "io.primer.android.domain.payments.async.AsyncPaymentMethodInteractor$execute$2", f = "AsyncPaymentMethodInteractor.kt", l = {}, m = "invokeSuspend")
public final class ExecuteSuspendLambda extends i_2 implements p_2 {
    public Object L$0;
    public final AsyncPaymentMethodInteractor interactor;

    @Override
    public Object invoke(Object object, Object object2) {
        AsyncStatus asyncStatus = (AsyncStatus) object;
        // Each call builds a fresh instance, so L$0 is never shared between emitted statuses.
        ExecuteSuspendLambda asyncPaymentMethodInteractor = new ExecuteSuspendLambda(this.interactor, (d) object2);

        asyncPaymentMethodInteractor.L$0 = asyncStatus;
        v result = v.a;

        asyncPaymentMethodInteractor.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);

        AsyncStatus asyncStatus = (AsyncStatus) this.L$0;

        AsyncPaymentMethodInteractor asyncPaymentMethodInteractor = this.interactor;
        // The payment method type is read when each status arrives, not when execute started. A
        // change in between selects a different handler.
        asyncPaymentMethodInteractor.eventDispatcher.dispatch(new ResumeEvent(asyncStatus.resumeToken, asyncPaymentMethodInteractor.resumeHandlerFactory.createHandler(asyncPaymentMethodInteractor.paymentMethodRepository.getPaymentMethod().type)));
        return v.a;
    }

    public ExecuteSuspendLambda(AsyncPaymentMethodInteractor asyncPaymentMethodInteractor, d<? super ExecuteSuspendLambda> dVar) {
        super(2, (d) dVar);
        this.interactor = asyncPaymentMethodInteractor;
    }

    @Override
    public final d<v> create(Object obj, d<?> dVar) {
        ExecuteSuspendLambda asyncPaymentMethodInteractor = new ExecuteSuspendLambda(this.interactor, (d) dVar);
        asyncPaymentMethodInteractor.L$0 = obj;
        return (d<v>) (d) asyncPaymentMethodInteractor;
    }
}
