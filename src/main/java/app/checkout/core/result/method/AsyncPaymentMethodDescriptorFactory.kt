package app.checkout.core.result.method

import app.checkout.core.result.PaymentMethodDescriptorFactory

/** Descriptor factory registered for an async (redirect and poll) payment method. */
class AsyncPaymentMethodDescriptorFactory : PaymentMethodDescriptorFactory
