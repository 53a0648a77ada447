package com.google.android.gms.wallet;

/** Stand-in for Google Play services' WalletConstants: the Google Pay environments. */
public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
