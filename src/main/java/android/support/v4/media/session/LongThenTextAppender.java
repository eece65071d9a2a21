package android.support.v4.media.session;

/**
 * Shared string helper: appends a long and a suffix to the caller's builder.
 */
public final class LongThenTextAppender {
    private LongThenTextAppender() {}

    /** Appends value and then suffix to the builder and returns its whole text. */
    public static String append(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
