package androidx.media3.common.util;

/**
 * Shared string helper: appends a text and an int to the caller's builder.
 */
public final class TextThenIntAppender {
    private TextThenIntAppender() {}

    /** Appends text and then value to the builder and returns its whole text. */
    public static String append(StringBuilder sb, String text, int value) {
        return sb.append(text).append(value).toString();
    }
}
