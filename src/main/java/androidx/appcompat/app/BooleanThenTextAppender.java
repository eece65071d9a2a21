package androidx.appcompat.app;

/**
 * Shared string helper: appends a boolean and a suffix to the caller's builder.
 */
public final class BooleanThenTextAppender {
    private BooleanThenTextAppender() {}

    /** Appends value and then suffix to the builder and returns its whole text. */
    public static String append(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
