package common.util.text.helpers;

/** The StringBuilder and hash steps that the models' toString and hashCode share. */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static int addHashCode(Object value, int accumulated, int multiplier) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
