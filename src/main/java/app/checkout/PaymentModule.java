/*
 * Contract for a payment module: initialise it with a Context and Configuration, set its
 * PaymentSettings, and register a PaymentResult listener.
 */
package app.checkout;

import android.content.Context;

import app.checkout.core.result.PaymentResult;
import app.tokenization.PaymentSettings;
import io.primer.android.data.configuration.model.Configuration;

public interface PaymentModule {
  void initialize(Context context, Configuration config);

  void setSettings(PaymentSettings settings);

  void setResultListener(PaymentResult listener);
}
