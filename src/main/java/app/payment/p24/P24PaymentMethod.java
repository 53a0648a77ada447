/*
 * Describes the P24 option for a checkout session. The Primer config, async payment method and
 * remote config all go to the superclass, and the config is also kept locally. The overrides
 * supply that config, a fixed type string, a logo icon and an inflated button view.
 */
package app.payment.p24;

import android.view.View;
import android.view.ViewGroup;

import com.macuisine.cem.members.app.R;

import io.primer.android.model.dto.PaymentMethodRemoteConfig;
import io.primer.android.model.dto.PrimerConfig;
import io.primer.android.payment.async.AsyncPaymentMethod;

import app.checkout.sdk.payment.methods.CheckoutSession;
import app.checkout.sdk.ui.icons.PaymentMethodIcon;
import common.util.generated.helpers.Outlines;

public final class P24PaymentMethod
extends CheckoutSession {
    /**
     * The same object passed to the superclass constructor, kept here so getConfig can return it.
     */
    public final PrimerConfig config;
    public final String type = "P24";

    public P24PaymentMethod(PrimerConfig primerConfig, AsyncPaymentMethod asyncPaymentMethod, PaymentMethodRemoteConfig paymentMethodRemoteConfig) {
        super(primerConfig, asyncPaymentMethod, paymentMethodRemoteConfig);
        this.config = primerConfig;
    }

    @Override
    public PrimerConfig getConfig() {
        return this.config;
    }

    @Override
    public PaymentMethodIcon getIcon() {
        // Builds a new icon object on every call from the square P24 logo drawable.
        return new PaymentMethodIcon(R.drawable.ic_logo_p24_square, null, 2);
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public View inflateButton(ViewGroup viewGroup) {
        return Outlines.inflateView(viewGroup, "container", R.layout.payment_method_button_p24, viewGroup, false, "from(container.context).\u2026          false\n        )");
    }
}
