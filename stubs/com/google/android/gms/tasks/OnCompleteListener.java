package com.google.android.gms.tasks;

/** Stand-in for Google Play services' OnCompleteListener: told once its Task has completed. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
