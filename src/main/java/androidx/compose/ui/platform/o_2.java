package androidx.compose.ui.platform;

/**
 * Shared string helper: joins two strings and a character in argument order.
 */
public final class o_2 {
    private o_2() {}

    /** Returns first, then second, then the character. */
    public static String a(String first, String second, char c) {
        return first + second + c;
    }
}
