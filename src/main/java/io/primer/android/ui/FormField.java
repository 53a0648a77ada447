package io.primer.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FormField {
    public final java.lang.String name;

    public final int labelId;

    public final io.primer.android.ui.FormField.Type inputType;
    public final boolean required;
    public final boolean autoFocus;
    public final int minLength;
    public final int maxLength;
    public final int minWordCount;

    /**
     * @param name The name of the field
     * @param labelId The label string resource to display to the user
     * @param inputType The input type to allow
     * @param required Whether this field is required
     * @param autoFocus Whether this field auto-focuses
     * @param minLength The minimum number of characters in the text field
     * @param maxLength The maximum number of characters in the text field
     * @param minWordCount The minimum number of words in the text field
     * @param mask Set bits mark the parameters that take their default values
     */
    public FormField(
        java.lang.String name,
        int labelId,
        io.primer.android.ui.FormField.Type inputType,
        boolean required,
        boolean autoFocus,
        int minLength,
        int maxLength,
        int minWordCount,
        int mask)
    { Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(inputType, "inputType");
        this.name = name;
        this.labelId = labelId;
        this.inputType = inputType;
        // Bit i marks parameter i (0-based): name, labelId and inputType (bits 0x1 to 0x4) have no
        // default, so those bits are ignored. For example, mask 0xC0 keeps required, autoFocus and
        // minLength as passed, but sets maxLength and minWordCount to their defaults.
        this.required = (mask & 0x8) != 0 ? true : required;
        this.autoFocus = (mask & 0x10) != 0 ? false : autoFocus;
        this.minLength = (mask & 0x20) != 0 ? 0 : minLength;
        // The default Integer.MAX_VALUE means the length is in practice unbounded; a caller
        // passing a real maxLength must clear bit 0x40.
        this.maxLength = (mask & 0x40) != 0 ? Integer.MAX_VALUE : maxLength;
        this.minWordCount = (mask & 0x80) != 0 ? 0 : minWordCount;
    }

    /**
     * Compares every field that hashCode mixes in; the two must stay in step when fields change.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof io.primer.android.ui.FormField)) return false;
        io.primer.android.ui.FormField that = (io.primer.android.ui.FormField) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (labelId != that.labelId) return false;
        if (inputType != that.inputType) return false;
        if (required != that.required) return false;
        if (autoFocus != that.autoFocus) return false;
        if (minLength != that.minLength) return false;
        if (maxLength != that.maxLength) return false;
        return minWordCount == that.minWordCount;
    }

    @java.lang.Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + labelId;
        result = 31 * result + inputType.hashCode();
        result = 31 * result + (required ? 1 : 0);
        result = 31 * result + (autoFocus ? 1 : 0);
        result = 31 * result + minLength;
        // With the default maxLength this product wraps around the int range, which Java defines,
        // so the hash stays the same for equal objects.
        result = 31 * result + maxLength;
        result = 31 * result + minWordCount;
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "FormField(name=" + name + ", labelId=" + labelId + ", inputType=" + inputType + ", required=" + required + ", autoFocus=" + autoFocus + ", minLength=" + minLength + ", maxLength=" + maxLength + ", minWordCount=" + minWordCount + ")";
    }

    /**
     * Input type for a single input.
     */
    public static enum Type {
        /*
         * Plain text
         */
        TEXT,
        /*
         * Postal address
         */
        POSTAL_ADDRESS,
        /*
         * Person name
         */
        PERSON_NAME,
        /*
         * Email address
         */
        EMAIL,
        /*
         * Country code
         */
        COUNTRY_CODE;

        Type() {
        }
    }
}
