/*
 * Describes a form title: a required title resource id, an optional description id (null meaning
 * none) and what cancelling does, CANCEL or EXIT. Equality, hashing and the text form cover all
 * three fields, and the mask constructor swaps in defaults for the last two.
 */
package io.primer.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FormTitleState {
    public final int titleId;

    /**
     * Boxed so that null can mean no description; it is compared with Intrinsics.areEqual and
     * hashed as 0 when null.
     */
    public final Integer descriptionId;

    public final CancelBehaviour cancelBehaviour;

    public FormTitleState(
        int titleId,
        Integer descriptionId,
        CancelBehaviour cancelBehaviour
    ) {
        Intrinsics.checkNotNullParameter(cancelBehaviour, "cancelBehaviour");
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.cancelBehaviour = cancelBehaviour;
    }

    /**
     * Set bits in mask mark the parameters that take their default values.
     */
    public FormTitleState(
        int titleId,
        Integer descriptionId,
        CancelBehaviour cancelBehaviour,
        int mask
    ) {
        // Bit 2 resets the description to null and bit 4 sets CANCEL. Bit 1 is never read, so the
        // title id is always taken as passed. With mask 6, a call with a null cancelBehaviour
        // still succeeds.
        if ((mask & 2) != 0) {
            descriptionId = null;
        }
        if ((mask & 4) != 0) {
            // The default is applied before the Intrinsics.checkNotNullParameter call, so that call sees CANCEL when bit 4 is
            // set.
            cancelBehaviour = CancelBehaviour.CANCEL;
        }
        Intrinsics.checkNotNullParameter(cancelBehaviour, "cancelBehaviour");
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.cancelBehaviour = cancelBehaviour;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormTitleState)) {
            return false;
        }
        FormTitleState state = (FormTitleState) other;
        if (titleId != state.titleId) {
            return false;
        }
        if (!Intrinsics.areEqual(descriptionId, state.descriptionId)) {
            return false;
        }
        return cancelBehaviour == state.cancelBehaviour;
    }

    @Override
    public int hashCode() {
        int result = titleId;
        // A null description adds 0, which keeps hashCode from dereferencing it.
        result = 31 * result + (descriptionId == null ? 0 : descriptionId.hashCode());
        result = 31 * result + cancelBehaviour.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FormTitleState(titleId=" + titleId
            + ", descriptionId=" + descriptionId
            + ", cancelBehaviour=" + cancelBehaviour
            + ")";
    }

    public enum CancelBehaviour {
        CANCEL,
        EXIT;
    }
}
