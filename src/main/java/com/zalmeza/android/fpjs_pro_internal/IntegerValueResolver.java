/*
 * Resolves an Outcome<Integer, Throwable> to a Result<Integer> keyed by a name from
 * SingletonBase.IntValueHolder. Ok passes through as a success, and Err becomes a failure with the
 * generic error code. Both outcomes update the counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntegerValueResolver {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int tertiaryCounter;
    @NotNull
    public static final IntegerValueResolver INSTANCE;
    @NotNull
    public static final String KEY;
    public static int rotationCounter;

    static {
        rotationCounter = 1;
        INSTANCE = new IntegerValueResolver();
        KEY = SingletonBase.IntValueHolder.INSTANCE.getName();
        int counter = IntegerValueResolver.tertiaryCounter;
        // (c&0x11)+(c|0x11) equals c+17; tertiaryCounter is still 0, so rotationCounter becomes
        // 17.
        rotationCounter = ((counter & 0x11) + (counter | 0x11)) % 128;
    }

    private IntegerValueResolver() {
    }

    @NotNull
    public static Result<Integer> resolve(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int i = primaryCounter + 43;
        // With primaryCounter at 0, i is 43 and secondaryCounter becomes 43.
        IntegerValueResolver.secondaryCounter = i % 128;
        if (i % 2 == 0) {
            boolean isOk = outcome instanceof Ok;
            throw null;
        }
        if (outcome instanceof Ok) {
            // The Number cast accepts any boxed numeric payload and narrows it with intValue.
            int total = ((Number) ((Ok) outcome).value).intValue();
            Result.Success success = new Result.Success<>(KEY, total);
            // After a success, secondaryCounter becomes (primaryCounter + 83) % 128.
            IntegerValueResolver.secondaryCounter = (primaryCounter + 83) % 128;
            return success;
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        Result.Failure failure = new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
        int counter = IntegerValueResolver.secondaryCounter;
        // (c^0x6f)+((c&0x6f)<<1) equals c+111, so primaryCounter becomes (secondaryCounter + 111)
        // % 128.
        primaryCounter = ((counter ^ 0x6f) + ((counter & 0x6f) << 1)) % 128;
        return failure;
    }
}
