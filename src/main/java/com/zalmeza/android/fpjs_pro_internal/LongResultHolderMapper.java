package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps Long values to ResultHolder.
 *
 * Long values are converted to String via toString().
 */
public final class LongResultHolderMapper {

    public static int stateA = 0;
    public static int stateB = 1;
    public static int seed = 1;
    @NotNull
    public static final LongResultHolderMapper instance;
    @NotNull
    public static final String tag;
    /**
     * seed is 1 here, so stateC is 84.
     */
    public static int stateC = ((seed + 83) % 128);

    static {
        instance = new LongResultHolderMapper();
        tag = SignalSource.SingletonHolder20.INSTANCE.getValue();
    }

    private LongResultHolderMapper() {
    }

    /**
     * Converts a Long value to ResultHolder.
     *
     * @param value The Long value to convert. Null values result in Unknown error
     * @return ResultHolder containing either the String representation of the Long or an error
     */
    @NotNull
    public static ResultHolder<String> toLongResult(@Nullable Long value) {
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // A null value is the only failure path, and it maps to Unknown.
        if (value == null) {
            return new ResultHolder.Failure<>(
                tag,
                null,
                ErrorCodes.Codes.Unknown.INSTANCE
            );
        }

        // Long.toString gives plain decimal with a leading minus for negatives; for example, -42L
        // becomes "-42".
        String stringValue = value.toString();

        ResultHolder.Success<String> success = new ResultHolder.Success<>(
            tag,
            stringValue
        );
        int state = stateB;
        // This equals stateB + 21.
        stateA = ((state & 21) + (state | 21)) % 128;
        return success;
    }
}
