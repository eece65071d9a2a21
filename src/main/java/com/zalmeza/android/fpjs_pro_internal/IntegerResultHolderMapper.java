package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Utility object for converting Integer Outcome to ResultHolder.
 */
public final class IntegerResultHolderMapper {

    public static int stateA = 0;
    public static int stateB = 1;
    public static int seed = 1;
    @NotNull
    public static final IntegerResultHolderMapper instance;

    @NotNull
    public static final String tag;

    /**
     * This runs before the static block and reads seed, which is already 1, so stateC is 50.
     */
    public static int stateC = (seed + 49) % 128;

    static {
        instance = new IntegerResultHolderMapper();
        tag = SignalSource.SingletonHolder59.INSTANCE.getValue();
    }

    private IntegerResultHolderMapper() {
    }

    /**
     * Converts an Outcome containing an Integer to a ResultHolder.
     *
     * @param outcome The Outcome to convert, either containing an Integer or a Throwable
     * @return ResultHolder containing either the Integer value or error information
     */
    @NotNull
    public static ResultHolder<Integer> toIntegerResult(
        @NotNull Outcome<Integer, ? extends Throwable> outcome
    ) {
        stateB = (stateA + 87) % 128;
        // Any Outcome subtype other than OutcomeSuccess or OutcomeFailure ends in
        // NoWhenBranchMatchedException.
        if (outcome instanceof OutcomeSuccess) {
            int intValue = ((Number) ((OutcomeSuccess) outcome).value).intValue();

            ResultHolder.Success<Integer> success = new ResultHolder.Success<>(tag, intValue);
            stateB = ((stateA ^ 41) + ((stateA & 41) << 1)) % 128;
            return success;

        } else if (outcome instanceof OutcomeFailure) {
            Throwable error = (Throwable) ((OutcomeFailure) outcome).error;

            // Every failure maps to Unknown with a null second argument, whatever throwable the
            // outcome carried.
            ResultHolder.Failure<Integer> failure = new ResultHolder.Failure<>(
                tag,
                null,
                ErrorCodes.Codes.Unknown.INSTANCE
            );
            stateA = ((stateB ^ 63) + ((stateB & 63) << 1)) % 128;
            return failure;

        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
