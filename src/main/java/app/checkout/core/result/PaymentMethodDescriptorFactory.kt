package app.checkout.core.result

/** Common type of the per-method descriptor factories kept in [PaymentResult]. */
interface PaymentMethodDescriptorFactory
