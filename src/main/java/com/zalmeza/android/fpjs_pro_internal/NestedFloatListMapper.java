/*
 * Turns a FloatMatrixPair into a SignalResult tagged with the label from SignalSource.tailHolder.
 * Only the second matrix is used. If it is empty the result is a Missing with the Failed kind;
 * otherwise it is a Value wrapping that nested list of floats. The label is computed once in the
 * static initialiser.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NestedFloatListMapper {
    public static int prevState;
    public static int state = 1;
    public static int seed;
    @NotNull
    public static final NestedFloatListMapper INSTANCE;
    @NotNull
    public static final String label;
    public static int flag;

    static {
        flag = 1;
        INSTANCE = new NestedFloatListMapper();
        label = SignalSource.tailHolder.INSTANCE.key();
        flag = (seed + 79) % 128;
    }

    private NestedFloatListMapper() {
    }

    @NotNull
    public static SignalResult<List<List<Float>>> toNestedResult(@NotNull FloatMatrixPair result) {
        int current = NestedFloatListMapper.prevState;
        int step = (current ^ 0x1d) + ((current & 0x1d) << 1);
        NestedFloatListMapper.state = step % 128;
        check: {
            if (step % 2 == 0) {
                // Emptiness decides the outcome: a second matrix with zero rows is reported as
                // Failed rather than as an empty Value.
                boolean empty = result.getSecondMatrix().isEmpty();
                int unused = 34 / 0;
                if (!empty) {
                    break check;
                }
            } else if (!result.getSecondMatrix().isEmpty()) {
                break check;
            }
            return new SignalResult.Missing<>(NestedFloatListMapper.label, null,
                    ErrorKind.Standard.Failed.INSTANCE);
        }
        // The second matrix is wrapped as is, so later changes to that list show through the
        // result.
        SignalResult.Value value = new SignalResult.Value<>(NestedFloatListMapper.label, result.getSecondMatrix());
        int last = NestedFloatListMapper.prevState;
        int next = (last & 0x25) + (last | 0x25);
        NestedFloatListMapper.state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }
}
