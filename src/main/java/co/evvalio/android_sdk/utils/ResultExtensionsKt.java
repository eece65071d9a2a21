package co.evvalio.android_sdk.utils;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class ResultExtensionsKt {

    /**
     * Helper for converting any value to Kotlin Result
     */
    @NotNull
    public static final <T> Object toResult(T value) {
        // Result is an inline class, so the success value comes back as a plain Object.
        return Result.constructor_impl(value);
    }
}
