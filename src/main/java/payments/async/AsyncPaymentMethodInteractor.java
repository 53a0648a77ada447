package payments.async;

import app.checkout.CoroutineUtilsKt;
import io.sdk.android.data.payments.repository.PaymentMethodRepository;
import io.sdk.android.domain.base.PaymentMethodInteractor;
import io.sdk.android.domain.base.PaymentParams;
import payments.async.params.AsyncMethodParams;
import payments.async.repository.AsyncStatusRepository;
import io.sdk.android.events.EventDispatcher;
import io.sdk.android.token.ResumeHandlerFactory;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.a.e0;
import o.a.q0;
import o.a.r2.e_2;
import o.a.r2.g0;

/**
 * Polls the status for a URL and dispatches a resume event for each status received. Any failure
 * is reported as an error event instead.
 */
public final class AsyncPaymentMethodInteractor extends PaymentMethodInteractor {
    private static final AsyncPaymentMethodInteractorCompanion Companion = new AsyncPaymentMethodInteractorCompanion(null);
    public final EventDispatcher eventDispatcher;
    public final e0 dispatcher;
    public final AsyncStatusRepository paymentMethodStatusRepository;
    public final PaymentMethodRepository paymentMethodRepository;
    public final ResumeHandlerFactory resumeHandlerFactory;

    @Override
    public e_2 execute(PaymentParams params) {
        // Any other PaymentParams type fails on this cast.
        AsyncMethodParams asyncParams = (AsyncMethodParams) params;

        n_2.e(asyncParams, "params");
        // Retries wrap only the status fetch. flowOn places that fetch and its retries on
        // dispatcher. ExecuteSuspendLambda then handles each status, and AsyncErrorHandler
        // receives failures.
        return CoroutineUtilsKt.launchCollect$default(new g0(CoroutineUtilsKt.flowOn(CoroutineUtilsKt.retryWithDelay$default(this.paymentMethodStatusRepository.fetchStatus(asyncParams.url), 0L, new RetryPredicate(null), 1, null), this.dispatcher), new ExecuteSuspendLambda(this, null)), null, new AsyncErrorHandler(this), 1);
    }

    public AsyncPaymentMethodInteractor(AsyncStatusRepository paymentMethodStatusRepository, PaymentMethodRepository paymentMethodRepository, EventDispatcher eventDispatcher, ResumeHandlerFactory resumeHandlerFactory, e0 dispatcher, int i) {
        // Bit 4 of the mask selects the default dispatcher.
        if ((i & 16) != 0) {
            dispatcher = q0.c;
        }
        // Runs after the mask may have replaced dispatcher, so with bit 4 set the passed value is
        // ignored.
        n_2.e(paymentMethodStatusRepository, "paymentMethodStatusRepository");
        n_2.e(paymentMethodRepository, "paymentMethodRepository");
        n_2.e(eventDispatcher, "eventDispatcher");
        n_2.e(resumeHandlerFactory, "resumeHandlerFactory");
        n_2.e(dispatcher, "dispatcher");
        this.paymentMethodStatusRepository = paymentMethodStatusRepository;
        this.paymentMethodRepository = paymentMethodRepository;
        this.eventDispatcher = eventDispatcher;
        this.resumeHandlerFactory = resumeHandlerFactory;
        this.dispatcher = dispatcher;
    }

    public static final class AsyncPaymentMethodInteractorCompanion {
        public AsyncPaymentMethodInteractorCompanion(g_2 marker) {
        }
    }
}
