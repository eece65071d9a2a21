package com.ixrevan.sentry.android;

/**
 * The hash step of value classes: adds the hash of the next field and multiplies.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static int combine(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
