/*
 * Converts an Outcome<Integer, Throwable> into a ResultHolder<Integer> tagged with TAG, which is
 * read once from a SignalSource holder at class load. A success is unboxed through
 * Number.intValue() and wrapped, and any failure becomes the Unknown error code whatever the
 * throwable. Any other Outcome subtype raises NoWhenBranchMatchedException. stateA and stateB are
 * counters stepped on each call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Fallback mapper for converting Integer Outcome to ResultHolder.
 */
public final class IntegerResultFallbackMapper {

    public static int stateA = 0;
    public static int stateB = 1;
    public static int seed = 1;
    @NotNull
    public static final IntegerResultFallbackMapper instance;

    @NotNull
    public static final String TAG;

    public static int stateC;

    static {
        instance = new IntegerResultFallbackMapper();
        TAG = SignalSource.SingletonHolder60.INSTANCE.getValue();
        // From seed = 1, step is 1 + 77 = 78, so stateC becomes 78.
        int current = seed;
        int step = (current & 77) + (current | 77);
        stateC = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
    }

    private IntegerResultFallbackMapper() {
    }

    @NotNull
    public static ResultHolder<Integer> toIntegerResult(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int current = stateA;
        // ((current | 29) << 1) - (current ^ 29) equals current + 29, so from stateA = 0 stateB
        // becomes 29.
        int step = ((current | 29) << 1) - (current ^ 29);
        stateB = step % 128;
        if (step % 2 == 0) {
            boolean isSuccess = outcome instanceof OutcomeSuccess;
            throw null;
        }
        if (outcome instanceof OutcomeSuccess) {
            int intValue = ((Number) ((OutcomeSuccess) outcome).value).intValue();
            ResultHolder.Success<Integer> success = new ResultHolder.Success<>(TAG, intValue);
            // stateA advances to (stateB + 31) % 128 only on the success path; from stateB = 29
            // that is 60.
            int step2 = stateB + 31;
            stateA = step2 % 128;
            if (step2 % 2 != 0) {
                int trap = 19 / 0;
            }
            return success;
        } else if (outcome instanceof OutcomeFailure) {
            Throwable error = (Throwable) ((OutcomeFailure) outcome).error;
            return new ResultHolder.Failure<>(
                    TAG,
                    null,
                    ErrorCodes.Codes.Unknown.INSTANCE
            );
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
