package androidx.compose.ui.platform;

/**
 * Shared string helper: joins two strings and a character in argument order.
 */
public final class TextPairCharJoiner {
    private TextPairCharJoiner() {}

    /** Returns first, then second, then the character. */
    public static String join(String first, String second, char c) {
        return first + second + c;
    }
}
