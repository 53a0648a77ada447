package io.primer.android.model.dto

import java.util.Currency

/** An amount of money: [a] minor units (cents, grosze) of the ISO 4217 currency [b]. */
class MonetaryAmount private constructor(@JvmField val a: Int, @JvmField val b: String) {

    override fun toString(): String = "MonetaryAmount(a=$a, b=$b)"

    companion object {
        /** The amount, or null when [currency] is missing or no ISO 4217 code. */
        fun a(currency: String?, minorUnits: Int): MonetaryAmount? {
            if (currency == null) return null
            return try {
                MonetaryAmount(minorUnits, Currency.getInstance(currency).currencyCode)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
