/*
 * Chooses the Google Services Framework content URI once, in the static initializer, from the
 * Android SDK level, and getUri returns that constant while stepping readCounter and readShadow.
 * The initializer also steps initCounter and initShadow, and it throws a NullPointerException when
 * its final sum is even, which makes class initialization fail.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class GservicesUri {
    public static int readShadow;
    public static int readCounter = 1;
    public static int initShadow;
    public static int initCounter;
    @NotNull
    public static final String uri;

    static {
        initShadow = 1;
        String value;
        // From VANILLA_ICE_CREAM upward the URI gets a "/prefix" path segment; older levels use
        // the bare authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int sum = (initCounter + 45) % 128;
            initShadow = sum;
            initCounter = ((sum & 105) + (sum | 105)) % 128;
            value = "content://com.google.android.gsf.gservices/prefix";
        } else {
            value = "content://com.google.android.gsf.gservices";
        }
        uri = value;
        int current = initCounter;
        // This is initCounter + 33. On older SDKs initCounter stays 0, so the sum is 33 (odd). On
        // newer SDKs initCounter becomes (45 + 105) % 128 = 22 and the sum is 55, also odd.
        int sum = ((current | 33) << 1) - (current ^ 33);
        initShadow = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    @NotNull
    public static final String getUri() {
        readShadow = (readCounter + 57) % 128;
        readCounter = (((readShadow | 73) << 1) - (readShadow ^ 73)) % 128;
        return uri;
    }
}
