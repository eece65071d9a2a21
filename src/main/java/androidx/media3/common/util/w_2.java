package androidx.media3.common.util;

/**
 * Shared string helper: appends a text and an int to the caller's builder.
 */
public final class w_2 {
    private w_2() {}

    /** Appends text and then value to the builder and returns its whole text. */
    public static String a(StringBuilder sb, String text, int value) {
        return sb.append(text).append(value).toString();
    }
}
