/*
 * After every edit of the card-number field, detects the card network from the text. When the
 * network differs from the one stored on the presenter, it stores the new type and notifies the
 * presenter. Unless action updates are disabled, it then shows any surcharge for that network as a
 * suffix on the field and sends a select or unselect payment-method action to the checkout view
 * model. The presenter's cardType is the shared state that each edit is compared against. The
 * other two TextWatcher callbacks do nothing.
 */
package app.checkout.cardform;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import io.primer.android.data.action.models.ClientSessionActionsRequest;
import io.primer.android.model.dto.MonetaryAmount;
import io.primer.android.ui.CardType;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Objects;

import app.tokenization.CheckoutViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CardNumberWatcher implements TextWatcher {

    public final CardFormPresenter presenter;

    public CardNumberWatcher(CardFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        CardFormPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        // Detection runs on the full current text, so pasting and deleting are handled the same
        // way as single keystrokes.
        CardType.Detected newCardType = CardType.Companion.detect(String.valueOf(s));
        CardType.Detected currentCardType = presenter.cardType;
        CardType.Type currentType;
        boolean sameType;
        // With no current type, or a current type whose network is null, the new type always counts
        // as a change.
        if (currentCardType != null && (currentType = currentCardType.network) != null) {
            // If the stored network equals the new one, nothing happens. A change to a different
            // network, or to a null network, counts as a change, because equals(null) is false.
            sameType = currentType.equals(newCardType.network);
        } else {
            sameType = false;
        }
        if (!sameType) {
            presenter.cardType = newCardType;
            presenter.onCardTypeChanged();
            // When action updates are disabled, the new card type is still stored and
            // onCardTypeChanged still runs, but no suffix or action is sent.
            if (!presenter.getCheckoutViewModel().isActionUpdateDisabled()) {
                TextInputLayout cardNumberLayout = presenter.getBinding().cardFormCardNumber;
                Intrinsics.checkNotNullExpressionValue(cardNumberLayout, "binding.cardFormCardNumber");
                CheckoutViewModel viewModel = presenter.getCheckoutViewModel();
                CardType.Detected selectedCardType = presenter.cardType;
                String formattedSurcharge = null;
                // String.valueOf on a null network returns the text "null", and that text is what
                // the surcharge lookup receives.
                String network = String.valueOf(selectedCardType == null ? null : selectedCardType.network);
                Objects.requireNonNull(viewModel);
                // The surcharge is an int in minor units, looked up for the card payment method
                // and this network.
                int surcharge = viewModel.getSurcharges().amountFor("PAYMENT_CARD", network);
                String currencyCode = presenter.getLocalConfig().settings.order.currencyCode;
                MonetaryAmount amount = MonetaryAmount.Companion.of(currencyCode, surcharge);
                if (amount != null) {
                    // Amounts are stored in minor units of the currency
                    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
                    Currency currency = Currency.getInstance(amount.currencyCode);
                    currencyFormat.setCurrency(currency);
                    currencyFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
                    currencyFormat.setMinimumFractionDigits(currency.getDefaultFractionDigits());
                    int minorUnits = amount.minorUnits;
                    // Example: 150 minor units in a currency with 2 default fraction digits gives
                    // 150 / 100 = 1.5, formatted with exactly two decimals in the device locale's
                    // currency style.
                    formattedSurcharge = currencyFormat.format(minorUnits / Math.pow(10.0, currency.getDefaultFractionDigits()));
                }
                // stringPlus still builds a string when the formatted amount is null, but the
                // suffix is only shown when the surcharge is positive.
                String suffix = Intrinsics.stringPlus("+", formattedSurcharge);
                // A zero or negative surcharge clears any suffix left from an earlier network.
                cardNumberLayout.setSuffixText(surcharge <= 0 ? "" : suffix);
                CardType.Detected actionCardType = presenter.cardType;
                // This reads presenter.cardType again, which was just set to the detected type. A
                // null network becomes an unselect action.
                ClientSessionActionsRequest.Action action = actionCardType == null || actionCardType.network == null
                    ? new ClientSessionActionsRequest.UnselectPaymentMethod()
                    : new ClientSessionActionsRequest.SelectPaymentMethod(
                        "PAYMENT_CARD",
                        String.valueOf(actionCardType.network)
                    );
                // This is dispatched on every network change, so edits that flip between networks
                // send one action per flip.
                CheckoutViewModel.dispatchActionDefault(
                    presenter.getCheckoutViewModel(),
                    action,
                    false,
                    new CardActionCallback(presenter),
                    2
                );
            }
        }
    }
}
