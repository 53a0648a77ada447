/*
 * Receives a client token once one is available.
 */
package app.payment.token;

public interface ResultCallback {



    void onResult(String clientToken);
}
