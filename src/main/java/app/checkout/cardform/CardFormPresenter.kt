package app.checkout.cardform

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.payment.form.CardLengths
import app.payment.form.DigitPatterns
import app.payment.form.FormErrorState
import app.payment.form.InputPatterns
import app.payments.sdk.checkout.CheckoutStore
import app.tokenization.CheckoutViewModel
import app.tokenization.TokenizationViewModel
import checkout.sdk.core.di.KoinHolder
import com.google.android.material.textfield.TextInputLayout
import com.macuisine.cem.members.app.R
import io.primer.android.model.dto.PrimerConfig
import io.primer.android.payment.card.Card
import io.primer.android.ui.CardType
import java.util.Calendar

/**
 * The card form's logic: the detected network (kept up to date by CardNumberWatcher), the expiry
 * formatting, the checks of the number, expiry and CVV, and the submit that tokenizes the card.
 */
class CardFormPresenter(
    val binding: CardFormBinding,
    val checkoutViewModel: CheckoutViewModel,
    private val tokenizationViewModel: TokenizationViewModel,
) {
    /** The network detected from the number typed so far; CardNumberWatcher sets it. */
    @JvmField
    var cardType: CardType.Detected? = null

    /** The payment method the form pays with; its module is set up when the form starts. */
    @JvmField
    val card = Card()

    private var pendingActions = 0
    private var paying = false

    fun getLocalConfig(): PrimerConfig = checkoutViewModel.config

    /** Wires the fields and the submit button, and sets up the card's module. */
    fun start() {
        val koin = KoinHolder.koin.koin
        card.module.setSettings(koin.get())
        card.module.setResultListener(koin.get())
        koin.get<CheckoutStore>().configuration?.let { card.module.initialize(binding.root.context.applicationContext, it) }
        binding.cardFormCardNumber.editText!!.addTextChangedListener(CardNumberWatcher(this))
        val expiry = binding.cardFormCardExpiry.editText!!
        expiry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val formatted = formatExpiry(s.toString())
                if (formatted != s.toString()) s.replace(0, s.length, formatted)
            }
        })
        onCardTypeChanged()
        binding.cardFormSubmit.setOnClickListener { submit() }
    }

    /** The detected network changed: its name shows under the number and the CVV takes its length. */
    fun onCardTypeChanged() {
        val type = cardType?.network
        binding.cardFormCardNumber.helperText = type?.displayName
        binding.cardFormCardCvv.editText!!.filters = arrayOf(InputFilter.LengthFilter(type?.cvvLength ?: 4))
    }

    /** A client-session action was sent; the form cannot be submitted until it is answered. */
    fun onActionStarted() {
        pendingActions++
        updateSubmit()
    }

    /** A client-session action was answered; a failed one leaves the surcharge unapplied, so none is shown. */
    fun onActionCompleted(error: Throwable?) {
        pendingActions--
        if (error != null) binding.cardFormCardNumber.suffixText = null
        updateSubmit()
    }

    private fun updateSubmit() {
        binding.cardFormSubmit.isEnabled = pendingActions == 0 && !paying
    }

    /** Checks the fields; when all hold, the card's details go into the selected method and it is tokenized. */
    fun submit() {
        val digits = DigitPatterns.nonDigit.replace(text(binding.cardFormCardNumber), "")
        val expiryText = text(binding.cardFormCardExpiry)
        val cvv = text(binding.cardFormCardCvv).trim()
        val type = CardType.detect(digits).network
        val errors = listOf(
            show(binding.cardFormCardNumber, numberError(digits)),
            show(binding.cardFormCardExpiry, expiryError(expiryText, Calendar.getInstance())),
            show(binding.cardFormCardCvv, cvvError(cvv, type)),
        )
        if (errors.any { it }) return
        val state = checkoutViewModel.selectedPaymentMethod.value ?: return
        val (month, year) = parseExpiry(expiryText)!!
        state.putParam("number", digits)
        state.putParam("cvv", cvv)
        state.putParam("expirationMonth", String.format("%02d", month))
        state.putParam("expirationYear", year.toString())
        paying = true
        updateSubmit()
        tokenizationViewModel.startTokenization(state)
        tokenizationViewModel.submit()
    }

    private fun text(layout: TextInputLayout) = layout.editText!!.text.toString()

    /** Shows the error's label on the field (or clears it); true when there is an error. */
    private fun show(layout: TextInputLayout, error: FormErrorState?): Boolean {
        layout.error = error?.let { layout.context.getString(it.labelId) }
        return error != null
    }

    companion object {
        /**
         * The error of a card number (digits only), or null when it can be tokenized: it must have a
         * length its network allows (any of CardLengths.allLengths when no network is detected) and
         * pass the Luhn check.
         */
        @JvmStatic
        fun numberError(digits: String): FormErrorState? {
            if (digits.isEmpty()) return FormErrorState(R.string.card_form_error_required)
            val lengths = CardType.detect(digits).network?.lengths ?: CardLengths.allLengths
            if (digits.length !in lengths) return FormErrorState(R.string.card_form_error_number_length)
            if (!luhn(digits)) return FormErrorState(R.string.card_form_error_number)
            return null
        }

        /** The error of a CVV for the network: three or four digits, as many as the network asks for. */
        @JvmStatic
        fun cvvError(cvv: String, type: CardType.Type?): FormErrorState? {
            if (cvv.isEmpty()) return FormErrorState(R.string.card_form_error_required)
            if (!InputPatterns.cvvPattern.matches(cvv) || (type != null && cvv.length != type.cvvLength)) {
                return FormErrorState(R.string.card_form_error_cvv)
            }
            return null
        }

        /** The error of an expiry date: a month and year that have not passed by [today]. */
        @JvmStatic
        fun expiryError(text: String, today: Calendar): FormErrorState? {
            if (text.isBlank()) return FormErrorState(R.string.card_form_error_required)
            val (month, year) = parseExpiry(text) ?: return FormErrorState(R.string.card_form_error_expiry)
            val thisYear = today.get(Calendar.YEAR)
            if (year < thisYear || (year == thisYear && month < today.get(Calendar.MONTH) + 1)) {
                return FormErrorState(R.string.card_form_error_expiry)
            }
            return null
        }

        /** Month and four-digit year of "MM/YY", "MM/YYYY", "MM YY" or "MMYY"; null when it is not a date. */
        @JvmStatic
        fun parseExpiry(text: String): Pair<Int, Int>? {
            val clean = InputPatterns.nonDigitSlash.replace(text.trim(), " ").trim()
            var parts = InputPatterns.separatorPattern.split(clean).filter { it.isNotEmpty() }
            if (parts.size == 1 && parts[0].length == 4) parts = listOf(parts[0].substring(0, 2), parts[0].substring(2))
            if (parts.size != 2 || parts[0].length > 2) return null
            val month = parts[0].toIntOrNull() ?: return null
            val year = when (parts[1].length) {
                2 -> 2000 + parts[1].toInt()
                4 -> parts[1].toInt()
                else -> return null
            }
            return if (month in 1..12) Pair(month, year) else null
        }

        /**
         * The expiry as typed, formatted toward "MM/YY": a lone 2-9 is a whole month ("4" gives
         * "04/"), a "1" followed by 3-9 cannot be a month so the 1 is ("13" gives "01/3"), and two
         * month digits are followed by the separator once a third digit comes.
         */
        @JvmStatic
        fun formatExpiry(text: String): String {
            val clean = InputPatterns.nonDigitSlash.replace(text, "")
            return when {
                InputPatterns.monthZeroOrOne.matches(clean) -> clean
                InputPatterns.monthTwoToNine.matches(clean) -> "0$clean/"
                clean.contains('/') -> clean
                InputPatterns.year13To19Pattern.matches(clean) -> "01/" + clean.substring(1)
                clean.length > 2 && InputPatterns.monthStartsZeroOne.matches(clean) -> clean.substring(0, 2) + "/" + clean.substring(2)
                else -> clean
            }
        }

        /** The Luhn check digit test every card number passes. */
        @JvmStatic
        fun luhn(digits: String): Boolean {
            var sum = 0
            for (i in digits.indices) {
                var d = digits[digits.length - 1 - i] - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }
    }
}
