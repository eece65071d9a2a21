package androidx.graphics.shapes;

/**
 * Wrapping index step: (value + span + step) modulo modulus, never negative for non-negative
 * value.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(int value, int span, int step, int modulus) {
        return (value + span + step) % modulus;
    }
}
