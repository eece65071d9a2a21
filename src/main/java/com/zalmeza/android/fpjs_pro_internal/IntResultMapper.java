/*
 * Maps an Outcome<Integer, Throwable> to a Result<Integer> whose key is read once from
 * SingletonBase.systemGestureHolder. Ok passes its integer through as the success value. Err
 * becomes a failure with the generic error code, whatever the throwable. Static counters are
 * advanced during class initialization and on each call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntResultMapper {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int tertiaryCounter;

    @NotNull
    public static final IntResultMapper INSTANCE;
    @NotNull
    public static final String KEY;
    public static int rotationCounter;

    static {
        rotationCounter = 1;
        INSTANCE = new IntResultMapper();
        KEY = SingletonBase.systemGestureHolder.INSTANCE.getName();
        int counter = tertiaryCounter;
        // (c^b)+((c&b)<<1) equals c+b. tertiaryCounter is still 0 here, so i is 123 and
        // rotationCounter becomes 123.
        int i = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
        rotationCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private IntResultMapper() {
    }

    @NotNull
    public static Result<Integer> map(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int i = primaryCounter + 69;
        secondaryCounter = i % 128;
        okBranch: {
            if (i % 2 == 0) {
                boolean isOk = outcome instanceof Ok;
                int trap = 39 / 0;
                if (!isOk) {
                    break okBranch;
                }
            } else if (!(outcome instanceof Ok)) {
                break okBranch;
            }
            // The payload is read through Number and narrowed with intValue, so any boxed numeric
            // type is accepted.
            int bufferLength = ((Number) ((Ok) outcome).value).intValue();
            return new Result.Success<>(KEY, bufferLength);
        }
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // Every error maps to the generic code with a null second argument; the throwable's type
        // is not examined.
        Result.Failure failure = new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
        int counter = primaryCounter;
        // (c&3)+(c|3) equals c+3, so secondaryCounter becomes (primaryCounter + 3) % 128.
        int next = (counter & 3) + (counter | 3);
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 20 / 0;
        }
        return failure;
    }
}
