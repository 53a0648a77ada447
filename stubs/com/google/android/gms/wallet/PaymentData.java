package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Stand-in for Google Play services' PaymentData: the payment data JSON that the wallet sheet
 * hands back in its result Intent.
 */
public final class PaymentData {

    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    public PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
