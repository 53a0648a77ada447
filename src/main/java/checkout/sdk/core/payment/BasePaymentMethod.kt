package checkout.sdk.core.payment

/** A sheet action: what choosing a payment method asks CheckoutSheetActivity to do. */
abstract class BasePaymentMethod
