/*
 * Stand-in for the Google Pay side of a device, behind the Play services stand-ins (PaymentsClient):
 * the card networks its wallet holds, what the user does in the payment sheet, and the payment data
 * Google Pay returns, with a gateway token computed from the request it was given. It records every
 * payment data request so tests can inspect what the SDK asked for.
 */
package standin.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.WalletConstants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletStandIn {

    /** What the user does once the payment sheet shows. */
    public enum UserChoice { PAY, DISMISS }

    /** Play services status codes the stand-in answers with. */
    public static final int DEVELOPER_ERROR = 10;
    public static final int ERROR = 13;
    public static final int CANCELED = 16;

    private static final List<String> ALL_NETWORKS = List.of("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA");

    private static volatile Set<String> deviceNetworks = new LinkedHashSet<>(ALL_NETWORKS);
    private static volatile UserChoice userChoice = UserChoice.PAY;
    private static final List<JSONObject> paymentDataRequests = new CopyOnWriteArrayList<>();

    private WalletStandIn() {
    }

    /** A device whose wallet holds cards of every Google Pay network, and a user who pays. */
    public static void reset() {
        deviceNetworks = new LinkedHashSet<>(ALL_NETWORKS);
        userChoice = UserChoice.PAY;
        paymentDataRequests.clear();
    }

    /** The card networks the device's wallet holds (none: Google Pay cannot pay on it). */
    public static void deviceHolds(String... networks) {
        deviceNetworks = new LinkedHashSet<>(List.of(networks));
    }

    public static void userChooses(UserChoice choice) {
        userChoice = choice;
    }

    /** The payment data requests received, oldest first. */
    public static List<JSONObject> paymentDataRequests() {
        return List.copyOf(paymentDataRequests);
    }

    /** The token Google Pay's gateway tokenization gives for a request: computed from the request alone. */
    public static String tokenFor(String requestJson, int environment) throws JSONException {
        JSONObject request = new JSONObject(requestJson);
        JSONObject card = cardMethod(request);
        JSONObject parameters = card.getJSONObject("tokenizationSpecification").getJSONObject("parameters");
        JSONObject transaction = request.getJSONObject("transactionInfo");
        JSONObject message = new JSONObject()
                .put("gateway", parameters.getString("gateway"))
                .put("gatewayMerchantId", parameters.getString("gatewayMerchantId"))
                .put("paymentMethod", "CARD")
                .put("cardNetwork", network(card))
                .put("totalPrice", transaction.getString("totalPrice"))
                .put("currencyCode", transaction.getString("currencyCode"))
                .put("environment", environment == WalletConstants.ENVIRONMENT_TEST ? "TEST" : "PRODUCTION");
        return new JSONObject()
                .put("protocolVersion", "ECv2")
                .put("signature", Base64.getEncoder().encodeToString(sha256(requestJson)))
                .put("signedMessage", message.toString())
                .toString();
    }

    /** Ready when a CARD method of the request allows an auth method and a network the device holds. */
    public static boolean isReadyToPay(String requestJson) {
        try {
            JSONArray methods = new JSONObject(requestJson).getJSONArray("allowedPaymentMethods");
            for (int i = 0; i < methods.length(); i++) {
                JSONObject method = methods.getJSONObject(i);
                if ("CARD".equals(method.optString("type"))
                        && method.getJSONObject("parameters").getJSONArray("allowedAuthMethods").length() > 0
                        && network(method) != null) {
                    return true;
                }
            }
            return false;
        } catch (JSONException malformed) {
            return false;
        }
    }

    /** The PaymentData JSON the sheet returns when the user pays; a failure as Play services reports it. */
    public static String loadPaymentData(String requestJson, int environment) throws ApiException {
        String network;
        try {
            JSONObject request;
            JSONObject card;
            request = new JSONObject(requestJson);
            paymentDataRequests.add(request);
            card = cardMethod(request);
            JSONObject transaction = request.getJSONObject("transactionInfo");
            if (request.getInt("apiVersion") != 2 || transaction.getString("currencyCode").isEmpty()
                    || Double.isNaN(Double.parseDouble(transaction.getString("totalPrice")))
                    || !"PAYMENT_GATEWAY".equals(card.getJSONObject("tokenizationSpecification").getString("type"))) {
                throw new ApiException(DEVELOPER_ERROR, "Invalid payment data request");
            }
            network = network(card);
        } catch (JSONException | NumberFormatException invalid) {
            throw new ApiException(DEVELOPER_ERROR, "Invalid payment data request: " + invalid.getMessage());
        }
        if (network == null) {
            throw new ApiException(ERROR, "No card of an allowed network");
        }
        if (userChoice == UserChoice.DISMISS) {
            throw new ApiException(CANCELED, "The user closed the payment sheet");
        }
        try {
            String token = tokenFor(requestJson, environment);
            String lastFour = String.format("%04d", Math.floorMod(token.hashCode(), 10000));
            return new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("paymentMethodData", new JSONObject()
                            .put("type", "CARD")
                            .put("description", network + " •••• " + lastFour)
                            .put("info", new JSONObject().put("cardNetwork", network).put("cardDetails", lastFour))
                            .put("tokenizationData", new JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token)))
                    .toString();
        } catch (JSONException invalid) {
            throw new ApiException(DEVELOPER_ERROR, "Invalid payment data request: " + invalid.getMessage());
        }
    }

    private static JSONObject cardMethod(JSONObject request) throws JSONException {
        JSONArray methods = request.getJSONArray("allowedPaymentMethods");
        for (int i = 0; i < methods.length(); i++) {
            if ("CARD".equals(methods.getJSONObject(i).optString("type"))) {
                return methods.getJSONObject(i);
            }
        }
        throw new JSONException("No CARD payment method");
    }

    /** The first network the method allows that the device holds, or null. */
    private static String network(JSONObject card) throws JSONException {
        JSONArray allowed = card.getJSONObject("parameters").getJSONArray("allowedCardNetworks");
        for (int i = 0; i < allowed.length(); i++) {
            if (deviceNetworks.contains(allowed.getString(i))) {
                return allowed.getString(i);
            }
        }
        return null;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException missing) {
            throw new IllegalStateException(missing);
        }
    }
}
