/*
 * Turns a nullable Long into a Result<String> keyed by a name from
 * SingletonBase.SingletonHolder23. Null gives a failure with the generic code, and any other value
 * gives a success holding its decimal text.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongResultMapper {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int tertiaryCounter;

    @NotNull
    public static final LongResultMapper INSTANCE;
    @NotNull
    public static final String KEY;
    public static int rotationCounter;

    static {
        rotationCounter = 1;
        INSTANCE = new LongResultMapper();
        KEY = SingletonBase.SingletonHolder23.INSTANCE.getName();
        int counter = tertiaryCounter;
        // tertiaryCounter is still 0, so rotationCounter becomes 0+41 = 41.
        rotationCounter = ((counter & 0x29) + (counter | 0x29)) % 128;
    }

    private LongResultMapper() {
    }

    @NotNull
    public static Result<String> toResult(@Nullable Long l) {
        int counter = secondaryCounter;
        primaryCounter = ((counter ^ 0x11) + ((counter & 0x11) << 1)) % 128;
        if (l == null) {
            Result.Failure failure = new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
            int current = primaryCounter;
            // ((c|0x4b)<<1)-(c^0x4b) equals c+75.
            int i = ((current | 0x4b) << 1) - (current ^ 0x4b);
            secondaryCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return failure;
        }
        // Long.toString gives base-10 text with a leading minus for negatives; for example, -5
        // becomes "-5".
        return new Result.Success<>(KEY, l.toString());
    }
}
