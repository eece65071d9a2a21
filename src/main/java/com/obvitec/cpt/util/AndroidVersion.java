package com.obvitec.cpt.util;

import android.os.Build;

/**
 * Checks on the Android version the app runs on.
 */
public final class AndroidVersion {

    private AndroidVersion() {
    }

    /** Android 13 (API 33) or newer. */
    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
