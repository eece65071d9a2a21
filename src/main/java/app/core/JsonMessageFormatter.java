package app.core;

/**
 * Shared string helper: a message prefix followed by a JSON object's text.
 */
public final class JsonMessageFormatter {
    private JsonMessageFormatter() {}

    /** Returns the prefix followed by the JSON's current text (or "null"). */
    public static String format(String prefix, Object json) {
        return prefix + json;
    }
}
