/*
 * Maps an Outcome<Integer, Throwable> to a Result<Integer> keyed by a name from
 * SingletonBase.IntOutcomeHolder. Ok passes its integer through. Err becomes a failure whose code
 * depends on whether a FingerprintException2 is involved.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntegerOutcomeMapper {

    // Opaque-predicate counters.
    public static int primaryCounter;
    @NotNull
    public static final IntegerOutcomeMapper INSTANCE;
    @NotNull
    public static final String KEY;
    public static int secondaryCounter;

    static {
        secondaryCounter = 1;
        INSTANCE = new IntegerOutcomeMapper();
        KEY = SingletonBase.IntOutcomeHolder.INSTANCE.getName();
        // primaryCounter is still 0, so i is 71, which replaces the 1 assigned above and leaves
        // secondaryCounter at 71.
        int i = primaryCounter + 71;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            int trap = 33 / 0;
        }
    }

    private IntegerOutcomeMapper() {
    }

    @NotNull
    public static Result<Integer> mapInteger(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        if (outcome instanceof Ok) {
            int output = ((Number) ((Ok) outcome).value).intValue();
            return new Result.Success<>(KEY, output);
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // Specific is chosen when the error or its direct cause is a FingerprintException2, and a
        // deeper cause still yields Generic. getCause is evaluated only when the error itself is
        // not that type.
        return new Result.Failure<>(KEY, null,
                !(error instanceof FingerprintException2) && !(error.getCause() instanceof FingerprintException2)
                ? ErrorCodes.Codes.Generic.INSTANCE : ErrorCodes.Codes.Specific.INSTANCE);
    }
}
