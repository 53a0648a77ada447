/*
 * Gives each API area a fixed version string, returned by getVersion; the payment instruments and
 * 3DS constants share one value.
 */
package io.primer.android.di;

public enum ApiVersion {
    CONFIGURATION_VERSION("2021-10-19"),
    PAYMENT_INSTRUMENTS_VERSION("2021-12-10"),
    THREE_DS_VERSION("2021-12-10");

    private final String version;

    ApiVersion(String version) {
        this.version = version;
    }

    public final String getVersion() {
        return this.version;
    }
}
