package android.support.v4.media;

/**
 * Shared string helper: appends an int and a suffix to the caller's builder.
 */
public final class c_2 {
    private c_2() {}

    /** Appends value and then suffix to the builder and returns its whole text. */
    public static String a(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
