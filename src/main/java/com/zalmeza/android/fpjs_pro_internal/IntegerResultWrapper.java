/*
 * Wraps an Outcome<Integer, Throwable> in a Result<Integer> keyed by a name from
 * SingletonBase.IntegerWrapHolder. Ok passes its integer through, and Err becomes a failure with
 * the generic error code. The failure path also calls Autofill.StateSource.touch twice before
 * returning.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntegerResultWrapper {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int rotationCounter = 1;
    @NotNull
    public static final IntegerResultWrapper INSTANCE = new IntegerResultWrapper();
    @NotNull
    public static final String KEY = SingletonBase.IntegerWrapHolder.INSTANCE.getName();
    public static int tertiaryCounter;

    static {
        int counter = IntegerResultWrapper.rotationCounter;
        // ((1|0x49)<<1)-(1^0x49) = 146-72 = 74, which equals 1+73, so tertiaryCounter starts at
        // 74.
        tertiaryCounter = (((counter | 0x49) << 1) - (counter ^ 0x49)) % 128;
    }

    private IntegerResultWrapper() {
    }

    @NotNull
    public static Result<Integer> wrap(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int counter = IntegerResultWrapper.secondaryCounter;
        // (c^0x3d)+((c&0x3d)<<1) equals c+61, so the initial secondaryCounter of 1 gives 62.
        int i = (counter ^ 0x3d) + ((counter & 0x3d) << 1);
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            boolean isOk = outcome instanceof Ok;
            throw null;
        }
        if (outcome instanceof Ok) {
            int total = ((Number) ((Ok) outcome).value).intValue();
            Result.Success success = new Result.Success<>(KEY, total);
            int current = IntegerResultWrapper.secondaryCounter;
            // (c&0x69)+(c|0x69) equals c+105, so primaryCounter becomes (secondaryCounter + 105) %
            // 128.
            int next = (current & 0x69) + (current | 0x69);
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 27 / 0;
            }
            return success;
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // Every error maps to the generic code; the throwable's type is not checked.
        Result.Failure failure = new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
        // These calls run only on the failure path, after the result has been built.
        Autofill.StateSource.touch();
        Autofill.StateSource.touch();
        return failure;
    }
}
