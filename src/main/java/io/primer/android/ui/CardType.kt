package io.primer.android.ui

import app.payment.form.CardLengths
import app.payment.form.DigitPatterns

/** Card networks and their number rules; [Companion.detect] detects the network from a number's first digits. */
class CardType private constructor() {

    /**
     * A card network: its display name, the number lengths it allows, the positions after which its
     * digits are grouped, its CVV length, and the number prefixes (as ranges of leading digits) that
     * name it.
     */
    enum class Type(
        @JvmField val displayName: String,
        @JvmField val lengths: List<Int>,
        @JvmField val gaps: List<Int>,
        @JvmField val cvvLength: Int,
        private val prefixes: List<IntRange>,
    ) {
        VISA("Visa", CardLengths.lengths16_18_19, CardLengths.triple4To12, 3, listOf(4..4)),
        MASTERCARD("Mastercard", CardLengths.length16, CardLengths.triple4To12, 3, listOf(51..55, 2221..2720)),
        AMEX("American Express", CardLengths.length15, CardLengths.pair4To10, 4, listOf(34..34, 37..37)),
        DINERS_CLUB("Diners Club", CardLengths.lengths14_16_19, CardLengths.pair4To10, 3, listOf(300..305, 36..36, 38..39)),
        DISCOVER("Discover", CardLengths.lengths16And19, CardLengths.triple4To12, 3, listOf(6011..6011, 644..649, 65..65)),
        JCB("JCB", CardLengths.lengths16To19, CardLengths.triple4To12, 3, listOf(2131..2131, 1800..1800, 3528..3589)),
        UNIONPAY("UnionPay", CardLengths.lengths16To19, CardLengths.triple4To12, 3, listOf(62..62)),
        MAESTRO("Maestro", CardLengths.allLengths, CardLengths.triple4To12, 3, listOf(50..50, 56..59, 63..63, 67..67));

        /**
         * How many leading digits of [digits] a prefix of this network matches: the prefix's length
         * when the number is at least that long and inside the range, -1 when a shorter number could
         * still become one of this network's (0 when it is empty), null when it cannot.
         */
        internal fun match(digits: String): Int? {
            var best: Int? = null
            for (range in prefixes) {
                val size = range.first.toString().length
                if (digits.length >= size) {
                    if (digits.substring(0, size).toInt() in range) best = maxOf(best ?: size, size)
                } else {
                    // The size-digit numbers that begin with the typed digits.
                    val scale = pow10(size - digits.length)
                    val low = (digits.ifEmpty { "0" }.toInt()) * scale
                    if (low <= range.last && low + scale - 1 >= range.first && best == null) best = -1
                }
            }
            return best
        }
    }

    /** A detection result: the [network], or null when the digits name none or could still name several. */
    class Detected(@JvmField val network: Type?) {
        override fun toString(): String = "CardType.Detected(network=$network)"
    }

    companion object {
        /**
         * The network of [number] (non-digits ignored): the one whose prefix matches the most leading
         * digits; while no prefix is complete, the only network the digits could still become.
         */
        fun detect(number: String): Detected {
            val digits = DigitPatterns.nonDigit.replace(number, "")
            if (digits.isEmpty()) return Detected(null)
            val matches = Type.values().mapNotNull { type -> type.match(digits)?.let { type to it } }
            val complete = matches.filter { it.second > 0 }
            val found = when {
                complete.isNotEmpty() -> complete.maxByOrNull { it.second }!!.first
                matches.size == 1 -> matches.single().first
                else -> null
            }
            return Detected(found)
        }

        private fun pow10(n: Int): Int {
            var value = 1
            repeat(n) { value *= 10 }
            return value
        }
    }
}
