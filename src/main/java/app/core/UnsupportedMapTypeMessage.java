/*
 * On each invoke(), supplies the "Unsupported type for map deserialization" message naming
 * Long.class, through a static INSTANCE.
 */
package app.core;

import app.deferred.ClassNameAppender;

import kotlin.jvm.functions.Function0;

public final class UnsupportedMapTypeMessage implements Function0 {
    public static final UnsupportedMapTypeMessage INSTANCE = new UnsupportedMapTypeMessage();

    @Override
    public final Object invoke() {
        return ClassNameAppender.appendClassName("Unsupported type for map deserialization: ", Long.class);
    }
}
