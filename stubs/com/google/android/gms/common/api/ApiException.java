package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ApiException: a Play services call that failed, with its
 * status code (16 = CANCELED, the user closed the sheet). The real one is built from a Status.
 */
public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
