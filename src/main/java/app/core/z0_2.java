package app.core;

/**
 * Shared string helper: a message prefix followed by a JSON object's text.
 */
public final class z0_2 {
    private z0_2() {}

    /** Returns the prefix followed by the JSON's current text (or "null"). */
    public static String a(String prefix, Object json) {
        return prefix + json;
    }
}
