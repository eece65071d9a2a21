/*
 * Renders a nullable Long as a decimal string inside a SignalResult under the LongAsString key. A
 * null input maps to a GenericError failure with a null detail.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongToStringMapper {
    @NotNull
    public static final LongToStringMapper instance = new LongToStringMapper();
    @NotNull
    public static final String tag = SignalKey.LongAsString.instance.key();

    public static int opState = 1;
    public static int opCounter;
    public static int lastOp;
    public static int seedState = 1;

    static {
        int next = seedState + 9;
        lastOp = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private LongToStringMapper() {
    }

    @NotNull
    public static SignalResult<String> map(@Nullable Long source) {
        opState = (opCounter + 107) % 128;
        // Null is the only failure case; zero and negative values are valid inputs.
        if (source == null) {
            SignalResult mapResult = new SignalResult.Failure<>(tag, null, SignalError.Kind.GenericError.instance);
            int next = opState + 81;
            opCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return mapResult;
        }
        // Long.toString yields plain decimal digits with a leading minus sign when negative.
        // Example: 1234567 becomes "1234567" and -5 becomes "-5".
        SignalResult mapResult = new SignalResult.Success<>(tag, source.toString());
        int next = opState + 89;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 96 / 0;
        }
        return mapResult;
    }
}
