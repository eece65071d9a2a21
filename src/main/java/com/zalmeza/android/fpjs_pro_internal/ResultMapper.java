/*
 * Maps an integer Outcome to a Resolution named by a SignalKey holder. Ok yields a Success with
 * the number, Err yields a Failure with the Primary marker, and any other subtype raises
 * NoWhenBranchMatchedException. Static counters advance on each call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultMapper {
    public static int lastState;
    @NotNull
    public static final String tag;
    public static int state;
    public static int index = 1;
    public static int stateSeed = 1;
    @NotNull
    public static final ResultMapper INSTANCE = new ResultMapper();

    static {
        String key = SignalKey.SingletonHolder62.INSTANCE.getName();
        tag = key;
        // With lastState at 0, i is 93 and odd, so class initialization completes with stateSeed
        // 93.
        int i = lastState + 93;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private ResultMapper() {
    }

    @NotNull
    public static Resolution<Integer> map(@NotNull Outcome<Integer, ? extends Throwable> outcome) {
        int current = state;
        // Adds 0x65 (101) to state modulo 128; from state 0, index becomes 101.
        index = ((current ^ 0x65) + ((current & 0x65) << 1)) % 128;
        if (outcome instanceof Ok) {
            Resolution.Success<Integer> success = new Resolution.Success<>(tag, ((Number) ((Ok) outcome).value).intValue());
            int current1 = index;
            // Adds 0x19 (25). From state 0 this gives 126, which is even, so the success is
            // returned. Later calls move state from 126 to 124 to 122, staying even as long as
            // nothing else writes state.
            int i = (current1 ^ 0x19) + ((current1 & 0x19) << 1);
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return success;
        } else if (outcome instanceof Err) {
            Throwable th = (Throwable) ((Err) outcome).error;
            return new Resolution.Failure<>(tag, null, ErrorMarkers.Holder.Primary.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
