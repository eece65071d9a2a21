/*
 * Turns an integer Outcome into a Resolution carrying a fixed signal name, taken from a SignalKey
 * holder at class load. A value becomes a Success with that number, and any error becomes a
 * Failure with the Primary marker. Static counters are updated as it runs.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class OutcomeResolver {
    public static int lastState;
    @NotNull
    public static final String tag;
    public static int state;
    public static int index = 1;
    public static int stateSeed = 1;
    @NotNull
    public static final OutcomeResolver INSTANCE = new OutcomeResolver();

    static {
        String key =
                SignalKey.SingletonHolder63.INSTANCE.getName();
        tag = key;
        // lastState starts at 0, so i is 51 and stateSeed is 51, and the odd value lets
        // initialization finish.
        int i = lastState + 51;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private OutcomeResolver() {
    }

    @NotNull
    public static Resolution<Integer> toResolved(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int current = state;
        // (a & b) + (a | b) equals a + b, so from state 0 this gives 113; because 113 is odd, the
        // type checks below run.
        int i = (current & 0x71) + (current | 0x71);
        index = i % 128;
        if (i % 2 == 0) {
            boolean z = outcome instanceof Ok;
            throw null;
        } else if (outcome instanceof Ok) {
            int intValue = ((Number) ((Ok) outcome).value).intValue();
            return new Resolution.Success<>(tag, intValue);
        } else if (outcome instanceof Err) {
            Throwable th = (Throwable) ((Err) outcome).error;
            // Every error, whatever its type, maps to the same Primary marker with a null value.
            Resolution.Failure<Integer> failure = new Resolution.Failure<>(tag, null, ErrorMarkers.Holder.Primary.INSTANCE);
            int current1 = state;
            // 2(a | b) - (a ^ b) also equals a + b, so state 0 leaves index at 73.
            index = (((current1 | 0x49) << 1) - (current1 ^ 0x49)) % 128;
            return failure;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
