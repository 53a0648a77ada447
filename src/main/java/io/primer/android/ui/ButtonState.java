/*
 * Holds an immutable button description: a label resource id, a horizontal placement and a loading
 * flag. Equality, hashing and the text form cover all three fields, and the mask constructor fills
 * placement and loading from defaults.
 */
package io.primer.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonState {
    public final int labelId;

    public final Placement placement;
    public final boolean loading;

    public ButtonState(
        int labelId,
        Placement placement,
        boolean loading
    ) {
        // A null placement fails here, before any field is set.
        Intrinsics.checkNotNullParameter(placement, "placement");
        this.labelId = labelId;
        this.placement = placement;
        this.loading = loading;
    }

    /**
     * Set bits in mask mark the parameters that take their default values.
     */
    public ButtonState(
        int labelId,
        Placement placement,
        boolean loading,
        int mask
    ) {
        // Only bits 2 and 4 are read. For example, mask 6 yields CENTER and false whatever was
        // passed, while mask 0 keeps both arguments.
        if ((mask & 2) != 0) {
            // The default replaces the argument before the Intrinsics.checkNotNullParameter call, so that call sees CENTER.
            placement = Placement.CENTER;
        }
        Intrinsics.checkNotNullParameter(placement, "placement");
        if ((mask & 4) != 0) {
            loading = false;
        }
        this.labelId = labelId;
        this.placement = placement;
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonState)) {
            return false;
        }
        ButtonState state = (ButtonState) other;
        if (labelId != state.labelId) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        if (placement != state.placement) {
            return false;
        }
        return loading == state.loading;
    }

    @Override
    public int hashCode() {
        int result = labelId;
        // Enum hashCode is identity-based, so this hash can differ between runs for the same field
        // values.
        result = 31 * result + placement.hashCode();
        result = 31 * result + (loading ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ButtonState(labelId=" + labelId + ", placement=" + placement + ", loading=" + loading + ")";
    }

    public enum Placement {
        LEFT,
        CENTER,
        RIGHT;
    }
}
