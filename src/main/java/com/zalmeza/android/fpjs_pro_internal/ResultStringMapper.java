/*
 * Turns an Outcome holding a single string into a keyed Result: a success carries the string under
 * the class key, and a failure ignores the throwable and uses the generic error code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultStringMapper {
    public static int opSeed;
    public static int opIndex;

    /**
     * Resolved from SingletonBase.StringKeyHolder in the static initializer, so it is ready before
     * mapToString can be called.
     */
    @NotNull
    public static final String key;

    public static int opCounter;

    @NotNull
    public static final ResultStringMapper INSTANCE;

    public static int opToken = 1;

    @NotNull
    public static Result<String> mapToString(@NotNull Outcome<String, ? extends Throwable> outcome) {
        opCounter = (((opIndex | 21) << 1) - (opIndex ^ 21)) % 128;
        if (outcome instanceof Success) {
            String str = (String) ((Success) outcome).value;
            Result.Success success = new Result.Success(key, str);
            int i = opIndex;
            int i2 = (i & 3) + (i | 3);
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return success;
        } else if (outcome instanceof Failure) {
            // The throwable is read but not used, so every failure, whatever its type, gets the
            // generic code.
            Throwable error = (Throwable) ((Failure) outcome).error;
            Result.Failure failure = new Result.Failure(key, (String) null, ErrorCatalog.Codes.Generic.INSTANCE);
            int i = opIndex;
            int i2 = (i ^ 57) + ((i & 57) << 1);
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 92 / 0;
            }
            return failure;
        } else {
            // Reached only for an Outcome that is neither a Success nor a Failure.
            throw new NoWhenBranchMatchedException();
        }
    }
    private ResultStringMapper() {
    }

    static {
        opIndex = 1;
        INSTANCE = new ResultStringMapper();
        key = SingletonBase.StringKeyHolder.INSTANCE.getValue();
        int i = opToken;
        opSeed = ((i ^ 65) + ((i & 65) << 1)) % 128;
    }
}
