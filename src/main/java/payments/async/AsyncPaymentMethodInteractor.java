/*
 * Drives an asynchronous payment method. execute fetches statuses from the status repository for
 * the given URL, retries under RetryPredicate and moves that upstream work onto the injected
 * dispatcher. For each emitted status it runs ExecuteSuspendLambda, which dispatches a resume
 * event, and failures are routed to AsyncErrorHandler, which dispatches an error event. Both
 * helpers read this instance's public fields, so the event dispatcher, repositories and resume
 * handler factory are shared state fixed at construction.
 */
package payments.async;

import app.checkout.CoroutineUtilsKt;
import app.payment.data.repository.PaymentMethodRepository;
import io.sdk.android.domain.base.PaymentMethodInteractor;
import io.sdk.android.domain.base.PaymentParams;
import payments.async.params.AsyncMethodParams;
import payments.async.repository.AsyncStatusRepository;
import app.event.EventDispatcher;
import io.sdk.android.token.ResumeHandlerFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AsyncPaymentMethodInteractor extends PaymentMethodInteractor {
    private static final AsyncPaymentMethodInteractorCompanion Companion = new AsyncPaymentMethodInteractorCompanion(null);
    public final EventDispatcher eventDispatcher;
    public final CoroutineDispatcher dispatcher;
    public final AsyncStatusRepository paymentMethodStatusRepository;
    public final PaymentMethodRepository paymentMethodRepository;
    public final ResumeHandlerFactory resumeHandlerFactory;

    @Override
    public Flow execute(PaymentParams params) {
        // The cast runs before the null check: an argument that is not AsyncMethodParams fails
        // with ClassCastException, while null passes the cast and is rejected by the next line.
        AsyncMethodParams asyncParams = (AsyncMethodParams) params;

        Intrinsics.checkNotNullParameter(asyncParams, "params");
        // Read inside out: fetchStatus builds the flow and retryWithDelay wraps it with the
        // predicate. flowOn confines fetching and retrying to the dispatcher, onEach attaches the
        // per-status step, and launchCollect collects with AsyncErrorHandler as the error
        // callback; its result is what execute returns.
        return CoroutineUtilsKt.launchCollect$default(FlowKt.onEach(CoroutineUtilsKt.flowOn(CoroutineUtilsKt.retryWithDelay$default(this.paymentMethodStatusRepository.fetchStatus(asyncParams.url), 0L, new RetryPredicate(null), 1, null), this.dispatcher), new ExecuteSuspendLambda(this, null)), null, new AsyncErrorHandler(this), 1);
    }

    /**
     * The dispatcher check comes after the substitution. With mask 16 a null dispatcher is
     * accepted and replaced by IO, whereas with mask 0 the given dispatcher must be non-null;
     * other mask bits are ignored.
     */
    public AsyncPaymentMethodInteractor(AsyncStatusRepository paymentMethodStatusRepository, PaymentMethodRepository paymentMethodRepository, EventDispatcher eventDispatcher, ResumeHandlerFactory resumeHandlerFactory, CoroutineDispatcher dispatcher, int mask) {
        // Bit 4 of the mask selects the default dispatcher.
        if ((mask & 16) != 0) {
            dispatcher = Dispatchers.getIO();
        }
        Intrinsics.checkNotNullParameter(paymentMethodStatusRepository, "paymentMethodStatusRepository");
        Intrinsics.checkNotNullParameter(paymentMethodRepository, "paymentMethodRepository");
        Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        Intrinsics.checkNotNullParameter(resumeHandlerFactory, "resumeHandlerFactory");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.paymentMethodStatusRepository = paymentMethodStatusRepository;
        this.paymentMethodRepository = paymentMethodRepository;
        this.eventDispatcher = eventDispatcher;
        this.resumeHandlerFactory = resumeHandlerFactory;
        this.dispatcher = dispatcher;
    }

    public static final class AsyncPaymentMethodInteractorCompanion {
        public AsyncPaymentMethodInteractorCompanion(DefaultConstructorMarker marker) {
        }
    }
}
