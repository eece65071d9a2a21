package androidx.compose.ui.input.pointer;

/**
 * Hash step for a long field: (hash + Long.hashCode(value)) * multiplier.
 */
public final class d_2 {
    private d_2() {
    }

    public static int a(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
