package app.deferred;

/**
 * Appends a class's name to a message prefix.
 */
public final class ClassNameAppender {
    private ClassNameAppender() {}

    /** Returns the prefix followed by the class's binary name. */
    public static String appendClassName(String prefix, Class<?> cls) {
        return prefix + cls.getName();
    }
}
