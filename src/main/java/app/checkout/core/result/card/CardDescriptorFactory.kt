package app.checkout.core.result.card

import app.checkout.core.result.PaymentMethodDescriptorFactory

/** Descriptor factory registered for the card payment method. */
class CardDescriptorFactory : PaymentMethodDescriptorFactory
