package io.primer.android.model.dto

import java.util.Currency

/** An amount of money: [minorUnits] (cents, grosze) of the ISO 4217 currency [currencyCode]. */
class MonetaryAmount private constructor(@JvmField val minorUnits: Int, @JvmField val currencyCode: String) {

    override fun toString(): String = "MonetaryAmount(minorUnits=$minorUnits, currencyCode=$currencyCode)"

    companion object {
        /** The amount, or null when [currency] is missing or no ISO 4217 code. */
        fun of(currency: String?, minorUnits: Int): MonetaryAmount? {
            if (currency == null) return null
            return try {
                MonetaryAmount(minorUnits, Currency.getInstance(currency).currencyCode)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
