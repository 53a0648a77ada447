/*
 * Immutable request parameters for creating a session: merchant account id, locale, currency code
 * and phone number, all required non-null. It implements PaymentParams and is the input to
 * SessionGateway.createSession. Equality, hashing and toString all walk the fields in one order:
 * merchantAccountId, locale, currencyCode, phoneNumber. That order matches the constructor and
 * differs from the order in which the fields are declared.
 */
package lansarel.session;

import java.util.Locale;

import io.sdk.android.domain.base.PaymentParams;

import kotlin.jvm.internal.Intrinsics;

public final class LansarelSessionParams implements PaymentParams {
    public final String currencyCode;
    public final Locale locale;
    public final String merchantAccountId;
    public final String phoneNumber;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LansarelSessionParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantAccountId, ((LansarelSessionParams) other).merchantAccountId)) {
            return false;
        }
        // Locales are compared by value through Locale.equals, not by identity, so separately
        // built equal locales still match.
        if (!Intrinsics.areEqual(this.locale, ((LansarelSessionParams) other).locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, ((LansarelSessionParams) other).currencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, ((LansarelSessionParams) other).phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int merchantAccountIdHash = this.merchantAccountId.hashCode();
        int localeHash = this.locale.hashCode();
        // Folds the four hashes as ((m * 31 + l) * 31 + c) * 31 + p with int wraparound; if every
        // field hash were 1, that gives ((31 + 1) * 31 + 1) * 31 + 1 = 30784.
        return this.phoneNumber.hashCode() + ((this.currencyCode.hashCode() + ((localeHash + (merchantAccountIdHash * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LansarelSessionParams(merchantAccountId=");
        builder.append(this.merchantAccountId);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", currencyCode=");
        builder.append(this.currencyCode);
        builder.append(", phoneNumber=");
        return builder.append(this.phoneNumber).append(')').toString();
    }

    /**
     * Argument order matches equals and toString rather than the field declarations, and each
     * argument is null-checked before any field is set.
     */
    public LansarelSessionParams(String merchantAccountId, Locale locale, String currencyCode, String phoneNumber) {
        Intrinsics.checkNotNullParameter(merchantAccountId, "merchantAccountId");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.merchantAccountId = merchantAccountId;
        this.locale = locale;
        this.currencyCode = currencyCode;
        this.phoneNumber = phoneNumber;
    }
}
