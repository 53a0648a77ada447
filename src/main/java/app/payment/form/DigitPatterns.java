/*
 * Holds one shared regex that matches any single non-digit character.
 */
package app.payment.form;

import kotlin.text.Regex;

public final class DigitPatterns {

    public static final Regex nonDigit = new Regex("[^0-9]");
}
