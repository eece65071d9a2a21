/*
 * Maps an Outcome holding an Integer or a ValueSource.Failure into a SignalResult under the
 * IntegerValue key. A success keeps its int. A failure becomes FingerprintError when it is a
 * FingerprintFailure and GenericError for any other ValueSource.Failure. The detail is null in
 * both cases.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntegerResultMapper {
    @NotNull
    public static final IntegerResultMapper instance = new IntegerResultMapper();
    @NotNull
    public static final String tag = SignalKey.IntegerValue.instance.key();
    public static int opCounter;
    public static int opState = 1;
    public static int lastOp;
    public static int seedState = (lastOp + 57) % 128;

    private IntegerResultMapper() {
    }

    @NotNull
    public static SignalResult<Integer> map(@NotNull Outcome<Integer, ? extends ValueSource.Failure> source) {
        opCounter = (opState + 3) % 128;
        if (source instanceof OutcomeSuccess) {
            // Unboxing through Number.intValue means a null success value throws instead of
            // mapping to a failure.
            int vcResult = ((Number) ((OutcomeSuccess) source).value).intValue();
            SignalResult mapResult = new SignalResult.Success<>(tag, Integer.valueOf(vcResult));
            opState = (opCounter + 113) % 128;
            return mapResult;
        } else if (source instanceof OutcomeFailure) {
            ResultHook.touch();
            ResultHook.touch();
            // The error type here is ValueSource.Failure rather than Throwable, so only its own
            // subtype is checked and there is no cause to inspect.
            ValueSource.Failure it = (ValueSource.Failure) ((OutcomeFailure) source).error;
            SignalResult uniqueIdResult;
            if (it instanceof ValueSource.Failure.FingerprintFailure) {
                uniqueIdResult = new SignalResult.Failure<>(tag, null, SignalError.Kind.FingerprintError.instance);
                opState = (opCounter + 1) % 128;
            } else {
                uniqueIdResult = new SignalResult.Failure<>(tag, null, SignalError.Kind.GenericError.instance);
                opCounter = (opState + 3) % 128;
            }
            opState = (opCounter + 117) % 128;
            return uniqueIdResult;
        } else {
            // Only an Outcome outside the two known subtypes reaches this exception.
            throw new NoWhenBranchMatchedException();
        }
    }
}
