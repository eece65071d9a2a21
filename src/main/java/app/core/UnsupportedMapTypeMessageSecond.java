/*
 * A Function0 whose invoke() builds the map deserialization error text naming Long.class,
 * reachable through the static INSTANCE field.
 */
package app.core;

import app.deferred.ClassNameAppender;

import kotlin.jvm.functions.Function0;

public final class UnsupportedMapTypeMessageSecond implements Function0 {
    public static final UnsupportedMapTypeMessageSecond INSTANCE = new UnsupportedMapTypeMessageSecond();

    @Override
    public final Object invoke() {
        return ClassNameAppender.appendClassName("Unsupported type for map deserialization: ", Long.class);
    }
}
