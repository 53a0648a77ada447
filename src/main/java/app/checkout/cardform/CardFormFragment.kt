package app.checkout.cardform

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tokenization.CheckoutViewModel
import app.tokenization.SheetAction
import app.tokenization.TokenizationViewModel
import checkout.sdk.core.payment.PaymentMethodState
import checkout.sdk.core.payment.PushFragmentAction
import com.google.android.material.textfield.TextInputLayout
import com.macuisine.cem.members.app.R
import io.primer.android.data.tokenization.models.PaymentMethodTokenInternal
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** Choosing the card: the card's state becomes the selected method and the card form is pushed. */
fun cardSheetAction(remoteConfig: PaymentMethodRemoteConfig): SheetAction =
    SheetAction(PaymentMethodState(remoteConfig), PushFragmentAction({ CardFormFragment() }, true))

/** The card form in the sheet: number, expiry and CVV, tokenized and paid on submit. */
class CardFormFragment : Fragment(R.layout.fragment_card_form) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models were created by the activity; these find them in its store.
        val provider = ViewModelProvider(requireActivity())
        val tokenization = provider.get(TokenizationViewModel::class.java)
        CardFormPresenter(CardFormBinding.bind(view), provider.get(CheckoutViewModel::class.java), tokenization).start()
        tokenization.tokenEvents.observe(viewLifecycleOwner, TokenObserver(this) as Observer<PaymentMethodTokenInternal>)
    }

    companion object {
        /** The request code of the card flow's results. */
        const val requestCode = 1002
    }
}

/** The views of layout/fragment_card_form that the card form reads and writes. */
class CardFormBinding(
    @JvmField val root: View,
    @JvmField val cardFormCardNumber: TextInputLayout,
    @JvmField val cardFormCardExpiry: TextInputLayout,
    @JvmField val cardFormCardCvv: TextInputLayout,
    @JvmField val cardFormSubmit: Button,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = CardFormBinding(
            view,
            ViewCompat.requireViewById(view, R.id.card_form_card_number),
            ViewCompat.requireViewById(view, R.id.card_form_card_expiry),
            ViewCompat.requireViewById(view, R.id.card_form_card_cvv),
            ViewCompat.requireViewById(view, R.id.card_form_submit),
        )
    }
}
