package com.google.android.gms.tasks;

/** Stand-in for Google Play services' Tasks: completed tasks, with a result or a failure. */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>(result, null) {};
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<TResult>(null, exception) {};
    }
}
