package mixing;

/**
 * Linear mixing step of a dispatcher's selector: value * factor + offset, wrapping.
 */
public final class Mixer {
    private Mixer() {
    }

    public static int mix(int value, int factor, int offset) {
        return value * factor + offset;
    }
}
