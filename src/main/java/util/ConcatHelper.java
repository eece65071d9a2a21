package util;

/**
 * Shared string helper: appends a message and an exception to the caller's builder.
 * (The other form that callers use takes a hidden-string-table position; it is not written.)
 */
public final class ConcatHelper {
    private ConcatHelper() {}

    /** Appends message and then the exception's text to the builder and returns its whole text. */
    public static String concat(StringBuilder sb, String message, Throwable exception) {
        return sb.append(message).append(exception).toString();
    }
}
