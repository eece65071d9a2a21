/*
 * Converts an Outcome holding a StateTagB into a Result<Integer> under one key, which the static
 * initializer reads once from a SingletonBase holder and every result shares. An Ok value is
 * encoded through StateCodec into the success payload. An Err yields a failure with the generic
 * error code.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class CbResultMapper {

    // Opaque-predicate counters, updated on every call.
    public static int primaryCounter;
    public static int secondaryCounter = 1;
    public static int tertiaryCounter;

    @NotNull
    public static final CbResultMapper INSTANCE;
    @NotNull
    public static final String KEY;
    public static int rotationCounter;

    static {
        rotationCounter = 1;
        INSTANCE = new CbResultMapper();
        // KEY is set here, during class initialization, which finishes before toCbResult can run,
        // so every result sees a non-null key.
        KEY = SingletonBase.SingletonHolder38.INSTANCE.getName();
        int i = tertiaryCounter + 25;
        rotationCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private CbResultMapper() {
    }

    @NotNull
    public static Result<Integer> toCbResult(@NotNull Outcome<? extends StateTagB, ? extends Throwable> outcome) {
        int counter = secondaryCounter;
        primaryCounter = ((counter & 0x4f) + (counter | 0x4f)) % 128;
        if (outcome instanceof Ok) {
            StateTagB state = (StateTagB) ((Ok) outcome).value;
            Result.Success success = new Result.Success<>(KEY, StateCodec.encode(state));
            int i = secondaryCounter + 105;
            primaryCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return success;
        }
        // Outcome is treated as having only Ok and Err cases, and any other subtype throws, as an
        // exhaustive Kotlin when does.
        if (!(outcome instanceof Err)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Err) outcome).error;
        // The throwable is extracted but not inspected, so every error kind maps to the same
        // generic code with a null second argument.
        return new Result.Failure<>(KEY, null, ErrorCodes.Codes.Generic.INSTANCE);
    }
}
