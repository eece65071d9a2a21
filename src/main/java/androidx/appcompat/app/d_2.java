package androidx.appcompat.app;

/**
 * Shared string helper: appends a boolean and a suffix to the caller's builder.
 */
public final class d_2 {
    private d_2() {}

    /** Appends value and then suffix to the builder and returns its whole text. */
    public static String a(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
