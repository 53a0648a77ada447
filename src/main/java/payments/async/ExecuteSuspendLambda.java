/*
 * Per-status step of the interactor's flow: given an AsyncStatus, it dispatches a ResumeEvent
 * carrying the status's resume token and a resume handler made for the current payment method
 * type. invoke and create each bind the status to a fresh instance, and invokeSuspend then does
 * the work without suspending.
 */
package payments.async;

import app.checkout.CoroutineUtilsKt;
import payments.async.params.AsyncStatus;
import io.sdk.android.events.models.ResumeEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.primer.android.domain.payments.async.AsyncPaymentMethodInteractor$execute$2", f = "AsyncPaymentMethodInteractor.kt", l = {}, m = "invokeSuspend")
public final class ExecuteSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object status;
    public final AsyncPaymentMethodInteractor interactor;

    @Override
    public Object invoke(Object object, Object completion) {
        AsyncStatus asyncStatus = (AsyncStatus) object;
        // Each call builds a fresh instance, so status is never shared between emitted statuses.
        ExecuteSuspendLambda lambda = new ExecuteSuspendLambda(this.interactor, (Continuation) completion);

        lambda.status = asyncStatus;
        Unit result = Unit.INSTANCE;

        // invokeSuspend runs at once on the calling thread with Unit as its input, and its return
        // value is dropped; invoke itself always returns Unit.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtilsKt.throwOnFailure(obj);

        // The cast happens here rather than when status is stored, so if create is handed an
        // object that is not an AsyncStatus, the failure only surfaces at this point.
        AsyncStatus asyncStatus = (AsyncStatus) this.status;

        AsyncPaymentMethodInteractor asyncPaymentMethodInteractor = this.interactor;
        // The payment method type is looked up for every status, not once per execute, so a
        // repository change between emissions changes the handler used for later events.
        asyncPaymentMethodInteractor.eventDispatcher.dispatch(new ResumeEvent(asyncStatus.resumeToken, asyncPaymentMethodInteractor.resumeHandlerFactory.createHandler(asyncPaymentMethodInteractor.paymentMethodRepository.getPaymentMethod().type)));
        return Unit.INSTANCE;
    }

    public ExecuteSuspendLambda(AsyncPaymentMethodInteractor asyncPaymentMethodInteractor, Continuation<? super ExecuteSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.interactor = asyncPaymentMethodInteractor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ExecuteSuspendLambda lambda = new ExecuteSuspendLambda(this.interactor, (Continuation) completion);
        // Mirrors invoke: the new instance holds its own status, leaving this one untouched.
        lambda.status = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }
}
