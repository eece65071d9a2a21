package androidx.compose.foundation;

/**
 * Hash step: (hash + value) * multiplier, as in generated hashCode chains.
 */
public final class IntHashStep {
    private IntHashStep() {
    }

    public static int next(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
