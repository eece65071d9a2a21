/*
 * Turns an Outcome holding an Integer into a SignalResult under the CheckedInteger key. A success
 * passes the int through. A failure is classified by inspecting the error and its direct cause,
 * one level deep, and a fixed priority order picks a single SignalError kind. The matched
 * exception is never attached: every failure's detail is null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class ErrorResultMapper {
    @NotNull
    public static final ErrorResultMapper instance = new ErrorResultMapper();
    @NotNull
    public static final String tag = SignalKey.CheckedInteger.instance.key();

    public static int opState = 1;
    public static int opCounter;
    public static int seedState = 1;
    public static int lastOp = (seedState + 13) % 128;

    private ErrorResultMapper() {
    }

    @NotNull
    public static SignalResult<Integer> map(@NotNull Outcome<Integer, ? extends Throwable> source) {
        // The success value is read through Number.intValue, so a null value would throw a
        // NullPointerException rather than become a failure.
        if (source instanceof OutcomeSuccess) {
            int vcResult = ((Number) ((OutcomeSuccess) source).value).intValue();
            return new SignalResult.Success<>(tag, Integer.valueOf(vcResult));
        } else if (source instanceof OutcomeFailure) {
            int counter = (opState + 45) % 128;
            opCounter = counter;
            Throwable throwable = (Throwable) ((OutcomeFailure) source).error;
            ClientFailure exception;
            // A ClientFailure counts whether it is the error itself or its direct cause; deeper
            // causes are not examined.
            if (throwable instanceof ClientFailure) {
                exception = (ClientFailure) throwable;
            } else {
                opState = (counter + 19) % 128;
                exception = null;
            }
            if (exception == null) {
                // getCause may return null, and instanceof on null is false, so an error without a
                // cause leaves exception null.
                Throwable cause = throwable.getCause();
                if (cause instanceof ClientFailure) {
                    int current = opCounter;
                    int step = current + 73;
                    opState = step % 128;
                    if (step % 2 == 0) {
                        exception = (ClientFailure) cause;
                        int unused = 67 / 0;
                    } else {
                        exception = (ClientFailure) cause;
                    }
                    opState = (current + 59) % 128;
                } else {
                    exception = null;
                }
            }
            TimeoutFailure timeoutException;
            // The timeout check mirrors the client check: the error itself first, then its direct
            // cause only.
            if (throwable instanceof TimeoutFailure) {
                opState = (opCounter + 73) % 128;
                timeoutException = (TimeoutFailure) throwable;
            } else {
                opCounter = (opState + 79) % 128;
                timeoutException = null;
            }
            if (timeoutException == null) {
                Throwable cause = throwable.getCause();
                if (cause instanceof TimeoutFailure) {
                    int step = opCounter + 105;
                    int stepState = step % 128;
                    opState = stepState;
                    if (step % 2 == 0) {
                        timeoutException = (TimeoutFailure) cause;
                        int unused = 49 / 0;
                    } else {
                        timeoutException = (TimeoutFailure) cause;
                    }
                    opCounter = (stepState + 89) % 128;
                } else {
                    opState = (opCounter + 125) % 128;
                    timeoutException = null;
                }
            }
            Pair kindAndDetails;
            // Priority: a FingerprintException2 on the error or its cause wins, then a
            // ClientFailure, then a TimeoutFailure (SpecificError3), otherwise GenericError.
            // Example: a TimeoutFailure whose cause is a ClientFailure sets both variables, and
            // the result is ClientError because that check comes first.
            if ((throwable instanceof FingerprintException2) || (throwable.getCause() instanceof FingerprintException2)) {
                kindAndDetails = TuplesKt.to(SignalError.Kind.FingerprintError.instance, null);
                opCounter = (opState + 77) % 128;
            } else if (exception != null) {
                opState = (opCounter + 87) % 128;
                kindAndDetails = TuplesKt.to(SignalError.Kind.ClientError.instance, null);
            } else if (timeoutException != null) {
                kindAndDetails = TuplesKt.to(SignalError.Kind.SpecificError3.instance, null);
            } else {
                kindAndDetails = TuplesKt.to(SignalError.Kind.GenericError.instance, null);
            }
            // Every branch pairs its kind with null, so the details passed to Failure are always
            // null.
            SignalError.Kind kind = (SignalError.Kind) kindAndDetails.component1();
            Void details = (Void) kindAndDetails.component2();
            return new SignalResult.Failure<>(tag, details, kind);
        } else {
            // Only an Outcome outside the two known subtypes reaches this exception.
            throw new NoWhenBranchMatchedException();
        }
    }
}
