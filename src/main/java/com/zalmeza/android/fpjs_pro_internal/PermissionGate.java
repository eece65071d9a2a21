/*
 * Static helpers over lists. encode packs a list of Kind entries into a bit mask, missingFlag and
 * isAllowed test a list for the ProcessIdHolder sentinel, and cachedUptime caches the system
 * uptime. missingFlag and isAllowed step the shared stateA and stateB counters before answering.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import java.util.List;

public final class PermissionGate {

    public static int stateA;
    public static int stateB = 1;
    public static int callCount;
    public static int uptime;

    /**
     * Returns 0 when the list holds the sentinel entry, 1 otherwise.
     */
    /**
     * Packs the granted location permissions into bits: 1 for coarse, 2 for fine.
     */
    public static int encode(List<? extends Kind> states) {
        int bits = 0;
        for (Kind state : states) {
            // DefaultState sets bit 1 and any other kind sets bit 2. An empty list gives 0,
            // [DefaultState, other] gives 3, and duplicates change nothing.
            bits |= state == Kind.DefaultState.INSTANCE ? 1 : 2;
        }
        return bits;
    }

    public static final int missingFlag(List<? extends ProcessIdHolder> list) {
        int state = stateB;
        int step = (state ^ 41) + ((state & 41) << 1);
        stateA = step % 128;
        if (step % 2 != 0) {
            boolean contains = list.contains(ProcessIdHolder.Sentinel.INSTANCE);
            int trap = 20 / 0;
            if (contains) {
                return 0;
            }
        } else if (list.contains(ProcessIdHolder.Sentinel.INSTANCE)) {
            return 0;
        }
        int current = stateA;
        int step2 = ((current | 1) << 1) - (current ^ 1);
        stateB = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return 1;
    }

    /**
     * Returns the uptime, refreshed on the first call and then once every 7777393 calls.
     */
    public static int cachedUptime() {
        int count = callCount;
        // The remainder is taken before the increment, so the first call refreshes, and after that
        // every 7777393rd call does.
        int remainder = count % 7777393;
        callCount = count + 1;
        if (remainder != 0) {
            return uptime;
        }
        // The int cast keeps the low 32 bits, so uptimes above 2147483647 ms, about 24.8 days,
        // wrap negative.
        return uptime = (int) SystemClock.uptimeMillis();
    }

    public static final int isAllowed(List list) {
        int state = stateA;
        int step = (state ^ 33) + ((state & 33) << 1);
        stateB = step % 128;
        int parity = step % 2;
        // isAllowed returns whatever missingFlag returns: 0 when the sentinel is present, 1
        // otherwise.
        int flag = missingFlag(list);
        if (parity == 0) {
            int trap = 64 / 0;
        }
        return flag;
    }
}
