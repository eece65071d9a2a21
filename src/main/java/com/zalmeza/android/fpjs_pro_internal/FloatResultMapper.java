/*
 * Converts an Outcome holding a Float into a SignalResult tagged with a label fetched once, at
 * class load, from SignalSource.rightHolder. A Success becomes a Value carrying the float. A
 * Failure becomes a Missing with a null value and the Failed kind, whatever the error is. Any
 * other Outcome subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class FloatResultMapper {
    public static int prevState;
    public static int state = 1;
    public static int seed;
    @NotNull
    public static final FloatResultMapper INSTANCE;
    @NotNull
    public static final String label;
    public static int flag;

    static {
        flag = 1;
        INSTANCE = new FloatResultMapper();
        // The label is resolved once here and is reused by every result this mapper builds.
        label = SignalSource.rightHolder.INSTANCE.key();
        flag = (seed + 55) % 128;
    }

    private FloatResultMapper() {
    }

    @NotNull
    public static SignalResult<Float> toFloatResult(@NotNull Outcome<Float, ? extends Throwable> outcome) {
        int current = FloatResultMapper.state;
        int step = ((current | 9) << 1) - (current ^ 9);
        prevState = step % 128;
        check: {
            if (step % 2 != 0) {
                boolean isSuccess = outcome instanceof Success;
                int unused = 59 / 0;
                if (!isSuccess) {
                    break check;
                }
            } else if (!(outcome instanceof Success)) {
                break check;
            }
            // The value is read through Number.floatValue(), so it must be a non-null Number.
            float floatValue = ((Number) ((Success) outcome).value).floatValue();
            SignalResult.Value result = new SignalResult.Value<>(label, floatValue);
            int last = FloatResultMapper.state;
            prevState = ((last ^ 0x31) + ((last & 0x31) << 1)) % 128;
            return result;
        }
        if (!(outcome instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        Throwable error = (Throwable) ((Failure) outcome).error;
        // The error's type is not inspected, so every failure yields the same Failed kind.
        SignalResult.Missing missing = new SignalResult.Missing<>(label, null, ErrorKind.Standard.Failed.INSTANCE);
        int last = FloatResultMapper.state;
        int next = (last ^ 3) + ((last & 3) << 1);
        prevState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return missing;
    }
}
