package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Utility object for converting a nullable Boolean to ResultHolder.
 */
public final class NullableBooleanResultMapper {

    public static int stateA = 0;
    public static int stateB = 1;
    public static int seed = 1;
    @NotNull
    public static final NullableBooleanResultMapper instance;

    @NotNull
    public static final String tag;

    public static int stateC;

    static {
        instance = new NullableBooleanResultMapper();

        tag = SignalSource.NullableFlagHolder.INSTANCE.getValue();

        int current = seed;
        // This equals seed + 99; with seed at 1, stateC is 100.
        stateC = ((current ^ 99) + ((current & 99) << 1)) % 128;
    }

    private NullableBooleanResultMapper() {
    }

    /**
     * Converts a nullable Boolean value to ResultHolder.
     *
     * @param value The boolean value to convert. Null is treated as an error.
     * @return ResultHolder containing either the boolean value or an Unknown error
     */
    @NotNull
    public static ResultHolder<Boolean> toNullableBooleanResult(@Nullable Boolean value) {
        int current = stateB;
        // This equals stateB + 59; from the initial stateB of 1, this is 60.
        stateA = ((current ^ 59) + ((current & 59) << 1)) % 128;
        // Null is the only failure path and always maps to Unknown. Non-null values pass through
        // unchanged as a Success.
        if (value == null) {
            ResultHolder.Failure<Boolean> failure = new ResultHolder.Failure<>(
                    tag,
                    null,
                    ErrorCodes.Codes.Unknown.INSTANCE
            );
            int state = stateA;
            int step = ((state | 101) << 1) - (state ^ 101);
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return failure;
        }
        return new ResultHolder.Success<>(tag, value);
    }
}
