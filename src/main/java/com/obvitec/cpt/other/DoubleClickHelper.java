package com.obvitec.cpt.other;

import android.os.SystemClock;

/**
 * Tells a second press within a short time from a first one (press back twice to exit).
 */
public final class DoubleClickHelper {

    private static final long INTERVAL_MILLIS = 1500;

    private static long sLastClickTime;

    private DoubleClickHelper() {
    }

    /** True when the previous call was less than 1.5 s ago; each call records its own time. */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < INTERVAL_MILLIS;
        sLastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
