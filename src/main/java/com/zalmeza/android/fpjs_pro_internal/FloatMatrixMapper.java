/*
 * Wraps the first matrix of a FloatMatrixPair as a SignalResult under the FloatMatrix key. Only
 * getFirstMatrix is read, and an empty matrix becomes a GenericError failure.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FloatMatrixMapper {
    public static int opCounter;
    public static int opState = 1;
    public static int lastOp;
    @NotNull
    public static final FloatMatrixMapper instance;
    @NotNull
    public static final String tag;
    public static int seedState;

    static {
        seedState = 1;
        instance = new FloatMatrixMapper();
        tag = SignalKey.FloatMatrix.instance.key();
        int next = lastOp + 115;
        seedState = next % 128;
        if (next % 2 == 0) {
            int unused = 39 / 0;
        }
    }

    private FloatMatrixMapper() {
    }

    @NotNull
    public static SignalResult<List<List<Float>>> map(@NotNull FloatMatrixPair entries) {
        opState = (opCounter + 125) % 128;
        // Only the outer list is checked for emptiness. Example: [[]] has one empty row, so its
        // outer size is 1 and it succeeds, while [] fails.
        if (entries.getFirstMatrix().isEmpty()) {
            SignalResult emptyResult = new SignalResult.Failure<>(tag, null, SignalError.Kind.GenericError.instance);
            opState = (opCounter + 99) % 128;
            return emptyResult;
        }
        // The list returned by getFirstMatrix is placed in the result as is; no copy is made here.
        SignalResult parseResult = new SignalResult.Success<>(tag, entries.getFirstMatrix());
        int next = opState + 121;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 32 / 0;
        }
        return parseResult;
    }
}
