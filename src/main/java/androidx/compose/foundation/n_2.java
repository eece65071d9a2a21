package androidx.compose.foundation;

/**
 * Hash step: (hash + value) * multiplier, as in generated hashCode chains.
 */
public final class n_2 {
    private n_2() {
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
