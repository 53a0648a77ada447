/*
 * Describes a payment method by its type, its handling module and whether it can be vaulted.
 */
package app.checkout;

import io.primer.android.model.dto.PaymentMethodType;

public interface PaymentMethod {
  PaymentMethodType getType();

  PaymentModule getModule();

  boolean getCanBeVaulted();
}
