package android.support.v4.media;

/**
 * Shared string helper: appends two parts to the caller's builder.
 */
public final class TextPairAppender {
    private TextPairAppender() {}

    /** Appends first and then second to the builder and returns its whole text. */
    public static String append(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
