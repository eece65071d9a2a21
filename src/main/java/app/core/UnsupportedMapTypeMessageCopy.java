/*
 * Builds the "Unsupported type for map deserialization" message naming Long.class each time
 * invoke() runs, exposed through a static INSTANCE.
 */
package app.core;

import app.deferred.ClassNameAppender;

import kotlin.jvm.functions.Function0;

public final class UnsupportedMapTypeMessageCopy implements Function0 {
    public static final UnsupportedMapTypeMessageCopy INSTANCE = new UnsupportedMapTypeMessageCopy();

    @Override
    public final Object invoke() {
        return ClassNameAppender.appendClassName("Unsupported type for map deserialization: ", Long.class);
    }
}
