/*
 * Converts an Outcome holding an Integer into a SignalResult tagged with a label taken once,
 * during class initialisation, from SignalSource.leftHolder. A Success becomes a Value with the
 * int. A Failure becomes a Missing with a null value and the Failed kind. Any other Outcome
 * subtype throws NoWhenBranchMatchedException. Each call also steps the shared state counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class IntResultMapper2 {
    public static int prevState;
    public static int state = 1;
    public static int seed;
    @NotNull
    public static final IntResultMapper2 INSTANCE;
    @NotNull
    public static final String label;
    public static int flag;

    static {
        flag = 1;
        INSTANCE = new IntResultMapper2();
        // The label is computed once here and is shared by every result built below.
        label = SignalSource.leftHolder.INSTANCE.key();
        int step = seed + 15;
        flag = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private IntResultMapper2() {
    }

    @NotNull
    public static SignalResult<Integer> toIntResult(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int current = IntResultMapper2.prevState;
        int step = (current & 0x43) + (current | 0x43);
        IntResultMapper2.state = step % 128;
        check: {
            if (step % 2 == 0) {
                boolean isSuccess = outcome instanceof Success;
                int unused = 88 / 0;
                if (!isSuccess) {
                    break check;
                }
            } else if (!(outcome instanceof Success)) {
                break check;
            }
            // The value is unboxed through Number.intValue(), so a null success value would throw
            // NullPointerException.
            int intValue = ((Number) ((Success) outcome).value).intValue();
            SignalResult.Value result = new SignalResult.Value<>(label, intValue);
            int last = IntResultMapper2.prevState;
            IntResultMapper2.state = ((last ^ 0x57) + ((last & 0x57) << 1)) % 128;
            return result;
        }
        if (!(outcome instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Failure) outcome).error;
        // Unlike MapResultMapper, no error type is examined; every failure maps to Failed.
        SignalResult.Missing missing = new SignalResult.Missing<>(label, null, ErrorKind.Standard.Failed.INSTANCE);
        int last = IntResultMapper2.prevState;
        int next = (last ^ 0x15) + ((last & 0x15) << 1);
        IntResultMapper2.state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return missing;
    }
}
