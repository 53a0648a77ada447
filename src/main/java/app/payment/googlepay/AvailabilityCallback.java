package app.payment.googlepay;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

/**
 * Listener for the Google Pay availability check. It resumes the continuation with the reported
 * availability, or with false when the check fails with an {@link ApiException}.
 *
 * @param <TResult> it's {@link Boolean} actually
 */
public final class AvailabilityCallback<TResult> implements OnCompleteListener<TResult> {
    public final Continuation<Boolean> continuation;

    /**
     * @param continuation continuation resumed with the availability value
     */
    public AvailabilityCallback(Continuation<? super Boolean> continuation) {
        // The cast is unchecked. The continuation is only ever resumed with Boolean values.
        this.continuation = (Continuation<Boolean>) continuation;
    }

    @Override
    public final void onComplete(Task<TResult> completedTask) {
        try {
            // Only an ApiException failure turns into false. A null result resumes nothing. Other
            // task failures are thrown out of onComplete.
            Boolean isAvailable = (Boolean) completedTask.getResult(ApiException.class);
            if (isAvailable != null) {
                continuation
                    .resumeWith(isAvailable.booleanValue());
            }
        } catch (ApiException e) {
            continuation
                .resumeWith(Boolean.FALSE);
        }
    }
}
