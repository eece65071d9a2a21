/*
 * Wraps an Outcome<Integer, Throwable> in a Result<Integer> keyed by a name from
 * SingletonBase.IntWrapHolder. Ok passes its integer through as a success, and Err becomes a
 * failure with the generic error code. Counters are updated on both paths.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntResultWrapper {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int rotationCounter = 1;
    @NotNull
    public static final IntResultWrapper INSTANCE = new IntResultWrapper();
    @NotNull
    public static final String KEY = SingletonBase.IntWrapHolder.INSTANCE.getName();
    public static int tertiaryCounter;

    static {
        int counter = IntResultWrapper.rotationCounter;
        // rotationCounter is already 1 from its initializer above. (1^0x35)+((1&0x35)<<1) = 52+2 =
        // 54, so tertiaryCounter starts at 54.
        int i = (counter ^ 0x35) + ((counter & 0x35) << 1);
        tertiaryCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 68 / 0;
        }
    }

    private IntResultWrapper() {
    }

    @NotNull
    public static Result<Integer> wrapInt(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        // primaryCounter becomes (secondaryCounter + 77) % 128; with the initial value of 1, that
        // is 78.
        primaryCounter = (IntResultWrapper.secondaryCounter + 77) % 128;
        if (outcome instanceof Ok) {
            // Reading through Number accepts any boxed numeric payload and narrows it with
            // intValue.
            int total = ((Number) ((Ok) outcome).value).intValue();
            Result.Success success = new Result.Success<>(KEY, total);
            int current = IntResultWrapper.secondaryCounter;
            // ((c|0x11)<<1)-(c^0x11) equals c+17; a secondaryCounter of 1 gives 18.
            int i = ((current | 0x11) << 1) - (current ^ 0x11);
            primaryCounter = i % 128;
            if (i % 2 != 0) {
                int trap = 15 / 0;
            }
            return success;
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // The throwable is not inspected, so all errors share the generic code.
        Result.Failure failure = new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
        int counter = IntResultWrapper.secondaryCounter;
        primaryCounter = ((counter & 0x69) + (counter | 0x69)) % 128;
        return failure;
    }
}
