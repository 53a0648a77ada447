/*
 * Shared regexes for typed card fields. They strip everything except digits and slash, check a
 * month's first digit, match a CVV of 3 or 4 digits, match separator runs, and match text starting
 * 13 to 19.
 */
package app.payment.form;

import kotlin.text.Regex;

public final class InputPatterns {

    public static final Regex nonDigitSlash = new Regex("[^0-9/]");
    public static final Regex monthZeroOrOne = new Regex("^[01]$");
    public static final Regex monthStartsZeroOne = new Regex("^[01].*");
    public static final Regex monthTwoToNine = new Regex("^[2-9]$");
    public static final Regex cvvPattern = new Regex("^[0-9]{3,4}$");
    public static final Regex separatorPattern = new Regex("[\\s/-]+");
    public static final Regex year13To19Pattern = new Regex("^1[3-9].*");
}
