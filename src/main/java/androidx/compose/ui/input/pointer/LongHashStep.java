package androidx.compose.ui.input.pointer;

/**
 * Hash step for a long field: (hash + Long.hashCode(value)) * multiplier.
 */
public final class LongHashStep {
    private LongHashStep() {
    }

    public static int next(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
