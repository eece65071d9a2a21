/*
 * Maps an Outcome<String, Throwable> to a Result<String> keyed by a name from
 * SingletonBase.StringHolder. Ok passes the string through. Err becomes a failure whose code is
 * Specific when the error or its direct cause is a FingerprintException2, and Generic otherwise.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class StringResultMapper {

    // Opaque-predicate counters.
    public static int secondaryCounter = 1;
    @NotNull
    public static final StringResultMapper INSTANCE = new StringResultMapper();
    @NotNull
    public static final String KEY = SingletonBase.StringHolder.INSTANCE.getName();
    /**
     * Initialized after secondaryCounter in textual order, so it reads 1 and starts at 52.
     */
    public static int primaryCounter = (StringResultMapper.secondaryCounter + 51) % 128;

    private StringResultMapper() {
    }

    @NotNull
    public static Result<String> toStringResult(@NotNull Outcome<String, ? extends Throwable> outcome) {
        if (outcome instanceof Ok) {
            String content = (String) ((Ok) outcome).value;
            return new Result.Success<>(KEY, content);
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // Only one level of cause is checked; getCause runs only when the error itself is not a
        // FingerprintException2.
        return new Result.Failure<>(KEY, null,
                !(error instanceof FingerprintException2) && !(error.getCause() instanceof FingerprintException2)
                ? ErrorCodes.Codes.Generic.INSTANCE : ErrorCodes.Codes.Specific.INSTANCE);
    }
}
