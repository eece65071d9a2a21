package t0;

/**
 * Linear mixing step of the dispatchers' branch hash: value * factor + offset, wrapping.
 */
public final class a_2 {
    private a_2() {
    }

    public static int a(int value, int factor, int offset) {
        return value * factor + offset;
    }
}
