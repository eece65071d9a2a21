/*
 * Converts an Outcome holding a Boolean into a SignalResult under the WrappedBoolean key.
 * Successes keep their value, and failures become GenericError results whose detail is null. Apart
 * from the key, it follows the same mapping as the adapter for AdaptedBoolean.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BooleanResultWrapper {
    @NotNull
    public static final BooleanResultWrapper instance = new BooleanResultWrapper();
    @NotNull
    public static final String tag = SignalKey.WrappedBoolean.instance.key();

    public static int opState = 1;
    public static int opCounter;
    public static int lastOp;
    public static int seedState = (lastOp + 35) % 128;

    private BooleanResultWrapper() {
    }

    @NotNull
    public static SignalResult<Boolean> wrap(@NotNull Outcome<Boolean, ? extends Throwable> source) {
        int next = opState + 11;
        opCounter = next % 128;
        if (next % 2 != 0) {
            boolean isSuccess = source instanceof OutcomeSuccess;
            throw null;
        }
        // The Boolean is unboxed and re-boxed; a null success value would throw a
        // NullPointerException here instead of producing a result.
        if (source instanceof OutcomeSuccess) {
            boolean z = ((Boolean) ((OutcomeSuccess) source).value).booleanValue();
            SignalResult actResult = new SignalResult.Success<>(tag, Boolean.valueOf(z));
            opState = (opCounter + 125) % 128;
            return actResult;
        } else if (source instanceof OutcomeFailure) {
            // The error is cast to Throwable but not kept, so the failure carries no detail about
            // its cause.
            Throwable input = (Throwable) ((OutcomeFailure) source).error;
            SignalResult actResult = new SignalResult.Failure<>(tag, null, SignalError.Kind.GenericError.instance);
            int step = opCounter + 51;
            opState = step % 128;
            if (step % 2 == 0) {
                int unused = 58 / 0;
            }
            return actResult;
        } else {
            // Reached only for an Outcome that is neither OutcomeSuccess nor OutcomeFailure.
            throw new NoWhenBranchMatchedException();
        }
    }
}
