package t0;

/**
 * Branch gate of the dispatchers. The polynomial that would cancel the dispatch noise is not part
 * of this source; the noise is fixed at 0 instead, so the hash already is the sum of the key pair
 * and the gate returns it. The dispatchers take their direct path on 1.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(int hash, int factor, int offset, int factor2, int offset2) {
        return hash;
    }
}
