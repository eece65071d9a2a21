package android.support.v4.media;

/**
 * Shared string helper: appends an int and a suffix to the caller's builder.
 */
public final class IntThenTextAppender {
    private IntThenTextAppender() {}

    /** Appends value and then suffix to the builder and returns its whole text. */
    public static String append(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
