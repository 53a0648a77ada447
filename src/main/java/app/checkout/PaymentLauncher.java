/*
 * Contract for opening URLs and redirects from a Context, toggling a loading state, starting with
 * a PrimerConfig and WebViewCallback, and starting a payment from a token, method and intent.
 */
package app.checkout;

import android.content.Context;

import io.primer.android.PaymentMethodIntent;
import io.primer.android.model.dto.PrimerConfig;
import io.primer.android.model.dto.PrimerPaymentMethod;

public interface PaymentLauncher {

  void launchUrl(Context context, String url);

  void launchRedirect(Context context, String redirect);

  void setLoading(boolean isLoading);

  void start(PrimerConfig config, WebViewCallback callback);

  void startPayment(
      Context context,
      String token,
      PrimerPaymentMethod method,
      PaymentMethodIntent intent);
}
