/*
 * Turns an Outcome<Integer, Throwable> into a Result<Integer> keyed by a name from
 * SingletonBase.IntResolveHolder. Ok values pass through as a success, and Err becomes a failure
 * with the generic error code. Each branch rewrites secondaryCounter from primaryCounter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntegerResolver {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int rotationCounter = 1;
    @NotNull
    public static final IntegerResolver INSTANCE = new IntegerResolver();
    @NotNull
    public static final String KEY = SingletonBase.IntResolveHolder.INSTANCE.getName();
    public static int tertiaryCounter;

    static {
        int counter = IntegerResolver.rotationCounter;
        // With rotationCounter already 1, (1^0x1b)+((1&0x1b)<<1) = 26+2 = 28, so tertiaryCounter
        // starts at 28.
        int i = (counter ^ 0x1b) + ((counter & 0x1b) << 1);
        tertiaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private IntegerResolver() {
    }

    @NotNull
    public static Result<Integer> resolveInteger(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int i = IntegerResolver.primaryCounter + 21;
        // With primaryCounter at its default 0, i is 21 and secondaryCounter becomes 21.
        IntegerResolver.secondaryCounter = i % 128;
        okBranch: {
            if (i % 2 == 0) {
                boolean isOk = outcome instanceof Ok;
                int trap = 53 / 0;
                if (!isOk) {
                    break okBranch;
                }
            } else if (!(outcome instanceof Ok)) {
                break okBranch;
            }
            // The payload is read through Number, so any boxed numeric type is narrowed to int.
            int total = ((Number) ((Ok) outcome).value).intValue();
            Result.Success success = new Result.Success<>(KEY, total);
            // On success, secondaryCounter becomes (primaryCounter + 29) % 128.
            IntegerResolver.secondaryCounter = (IntegerResolver.primaryCounter + 29) % 128;
            return success;
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // The throwable is discarded, and every error gets the generic code with a null second
        // argument.
        Result.Failure failure = new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
        int counter = IntegerResolver.primaryCounter;
        // ((c|0x49)<<1)-(c^0x49) equals c+73, so a primaryCounter of 0 gives 73.
        int next = ((counter | 0x49) << 1) - (counter ^ 0x49);
        IntegerResolver.secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 83 / 0;
        }
        return failure;
    }
}
