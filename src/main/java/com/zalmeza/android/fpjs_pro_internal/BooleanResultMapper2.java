package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a Boolean outcome to a ResultHolder, choosing the error code from the failure cause.
 */
public final class BooleanResultMapper2 {

    public static int stateA = 0;
    @NotNull
    public static final BooleanResultMapper2 instance = new BooleanResultMapper2();

    @NotNull
    public static final String TAG = SignalSource.StateHolder5.INSTANCE.getValue();

    public static int stateB = 1;

    static {
        // This runs after TAG is read, since the field initializers above execute first in textual
        // order. stateA is 0, so step is 77 and stateB becomes 77.
        int step = stateA + 77;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private BooleanResultMapper2() {
    }

    /**
     * Converts an Outcome<Boolean, Throwable> to ResultHolder<Boolean>.
     *
     * @param outcome The outcome to convert
     * @return ResultHolder containing either the boolean value or an error
     */
    @NotNull
    public static ResultHolder<Boolean> toBooleanResult(@NotNull Outcome<Boolean, ? extends Throwable> outcome) {

        if (outcome instanceof OutcomeSuccess) {

            Boolean value = (Boolean) ((OutcomeSuccess) outcome).value;
            // A success that holds null maps to an Unknown failure rather than a Success.
            return value != null
                    ? new ResultHolder.Success<>(TAG, value)
                    : new ResultHolder.Failure<>(TAG, null, ErrorCodes.Codes.Unknown.INSTANCE);


        } else if (outcome instanceof OutcomeFailure) {

            Throwable error = (Throwable) ((OutcomeFailure) outcome).error;
            // Network is chosen only when the throwable or its direct cause is a
            // FingerprintException2. Deeper causes are not checked and map to Unknown.
            return new ResultHolder.Failure<>(TAG, null,
                    !(error instanceof FingerprintException2)
                    && !(error.getCause() instanceof FingerprintException2)
                    ? ErrorCodes.Codes.Unknown.INSTANCE
                    : ErrorCodes.Codes.Network.INSTANCE);

        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
