package androidx.compose.animation;

/**
 * Hash step for a boolean field: (hash + Boolean.hashCode(value)) * multiplier.
 */
public final class BooleanHashStep {
    private BooleanHashStep() {
    }

    public static int next(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
