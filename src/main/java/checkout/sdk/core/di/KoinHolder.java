package checkout.sdk.core.di;

import org.koin.core.KoinApplication;

/** Keeps the checkout's Koin application, which CheckoutSheetActivity creates in onCreate. */
public final class KoinHolder {

    public static KoinApplication koin;

    private KoinHolder() {
    }
}
