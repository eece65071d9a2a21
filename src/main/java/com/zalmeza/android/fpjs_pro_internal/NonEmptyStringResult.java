/*
 * Wraps a nullable String in a SignalResult under the NonEmptyString key. It succeeds only for a
 * string of at least one character, and null or empty input becomes a GenericError failure.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonEmptyStringResult {
    @NotNull
    public static final NonEmptyStringResult instance = new NonEmptyStringResult();
    @NotNull
    public static final String tag = SignalKey.NonEmptyString.instance.key();

    public static int opState = 1;
    public static int opCounter;
    public static int lastOp;
    public static int seedState = (lastOp + 39) % 128;

    private NonEmptyStringResult() {
    }

    @NotNull
    public static SignalResult<String> nonEmptyResult(@Nullable String source) {
        int state = (opCounter + 67) % 128;
        opState = state;
        // Null and "" both fall through to the shared failure below. The check is on length only,
        // so " " (length 1) succeeds.
        if (source != null) {
            opCounter = (state + 103) % 128;
            if (source.length() != 0) {
                opCounter = (opState + 63) % 128;
                return new SignalResult.Success<>(tag, source);
            }
        }
        opState = (opCounter + 69) % 128;
        SignalResult actResult = new SignalResult.Failure<>(tag, null, SignalError.Kind.GenericError.instance);
        int next = opCounter + 15;
        opState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return actResult;
    }
}
