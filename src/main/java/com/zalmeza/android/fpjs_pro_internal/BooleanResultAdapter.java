/*
 * Converts an Outcome holding a Boolean into a SignalResult labelled with the AdaptedBoolean key.
 * A success carries the same Boolean value. A failure becomes a GenericError result with a null
 * detail.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class BooleanResultAdapter {
    @NotNull
    public static final BooleanResultAdapter instance = new BooleanResultAdapter();
    @NotNull
    public static final String tag = SignalKey.AdaptedBoolean.instance.key();

    public static int opState = 1;
    public static int opCounter;
    public static int seedState = 1;
    public static int lastOp = (seedState + 125) % 128;

    private BooleanResultAdapter() {
    }

    @NotNull
    public static SignalResult<Boolean> adapt(@NotNull Outcome<Boolean, ? extends Throwable> source) {
        opCounter = (opState + 23) % 128;
        if (source instanceof OutcomeSuccess) {
            boolean value = ((Boolean) ((OutcomeSuccess) source).value).booleanValue();
            SignalResult actResult = new SignalResult.Success<>(tag, Boolean.valueOf(value));
            int next = opState + 89;
            opCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return actResult;
        } else if (source instanceof OutcomeFailure) {
            // The failure's Throwable is read but not forwarded; the result records only the
            // GenericError kind.
            Throwable input = (Throwable) ((OutcomeFailure) source).error;
            return new SignalResult.Failure<>(tag, null, SignalError.Kind.GenericError.instance);
        } else {
            // Outcome is handled as having just the two subtypes checked above; any other subtype
            // ends in this exception.
            throw new NoWhenBranchMatchedException();
        }
    }
}
