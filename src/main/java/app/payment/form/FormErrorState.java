/*
 * Wraps an int label id as a value object, so two states are equal exactly when their ids match.
 */
package app.payment.form;

public final class FormErrorState {
    public final int labelId;

    public FormErrorState(int labelId) {
        this.labelId = labelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FormErrorState)) {
            return false;
        }
        FormErrorState other = (FormErrorState) o;
        return labelId == other.labelId;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which stays consistent with equals because equals
        // compares only that field.
        return labelId;
    }

    @Override
    public String toString() {
        return new StringBuilder("FormErrorState(labelId=").append(labelId).append(')').toString();
    }
}
