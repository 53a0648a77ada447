package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import standin.wallet.WalletStandIn;

/**
 * Stand-in for Google Play services' AutoResolveHelper: once the task completes, its outcome comes
 * back to the activity's onActivityResult under the request code: RESULT_OK with the PaymentData
 * JSON in the Intent, RESULT_CANCELED when the user closed the sheet, RESULT_ERROR otherwise.
 */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> deliver(activity, requestCode, done));
    }

    private static <TResult> void deliver(Activity activity, int requestCode, Task<TResult> done) {
        if (activity.isDestroyed()) {
            return;
        }
        Exception failure = done.getException();
        int resultCode;
        Intent data = null;
        if (failure == null) {
            resultCode = Activity.RESULT_OK;
            data = new Intent();
            if (done.getResult() instanceof PaymentData) {
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) done.getResult()).toJson());
            }
        } else if (failure instanceof ApiException && ((ApiException) failure).getStatusCode() == WalletStandIn.CANCELED) {
            resultCode = Activity.RESULT_CANCELED;
        } else {
            resultCode = RESULT_ERROR;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException thrown) {
            Throwable cause = thrown.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException thrown) {
            throw new IllegalStateException(thrown);
        }
    }
}
