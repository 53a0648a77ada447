package app.tokenization

import java.util.Currency

/** Settings handed to each PaymentModule: the currency the checkout's order is paid in. */
class PaymentSettings(@JvmField val currency: Currency)
