/*
 * Listener for token retrieval: start, error, or the client token.
 */
package app.payment.token;

public interface TokenListener {
    void onStart();

    void onError(Error error);

    void onToken(String clientToken);
}
