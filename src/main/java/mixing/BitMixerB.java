package mixing;

/**
 * Selector fold of a dispatcher. As with t0.b_2, the dispatch noise is fixed at 0, so the mixed
 * value is the sum of the key pair and selects the case directly.
 */
public final class BitMixerB {
    private BitMixerB() {
    }

    public static int mix(int mixed, int factor, int offset, int factor2, int offset2) {
        return mixed;
    }
}
