package android.support.v4.media;

/**
 * Shared string helper: appends two parts to the caller's builder.
 */
public final class d_2 {
    private d_2() {}

    /** Appends first and then second to the builder and returns its whole text. */
    public static String a(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
