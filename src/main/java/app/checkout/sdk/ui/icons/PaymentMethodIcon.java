package app.checkout.sdk.ui.icons;

/** A payment method's logo: a drawable resource, and the URL of a remote image if there is one. */
public final class PaymentMethodIcon {

    public final int drawableRes;
    public final String url;

    public PaymentMethodIcon(int drawableRes, String url, int defaultMask) {
        this.drawableRes = drawableRes;
        this.url = (defaultMask & 2) != 0 ? null : url;
    }
}
