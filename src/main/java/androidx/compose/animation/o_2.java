package androidx.compose.animation;

/**
 * Hash step for a boolean field: (hash + Boolean.hashCode(value)) * multiplier.
 */
public final class o_2 {
    private o_2() {
    }

    public static int a(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
