package com.ixrevan.sns.internal.log;

/**
 * Log tags derived from the logging object's class.
 */
public final class LogTagProvider {

    private LogTagProvider() {
    }

    /** The simple class name, or the full name for anonymous classes. */
    public static String tagOf(Object owner) {
        Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        String name = cls.getSimpleName();
        return name.isEmpty() ? cls.getName() : name;
    }

    public static String tag(Object owner) {
        return tagOf(owner);
    }
}
