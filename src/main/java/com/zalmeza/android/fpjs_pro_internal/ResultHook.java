package com.zalmeza.android.fpjs_pro_internal;

/**
 * Marker call on a mapper's failure path; it does nothing else.
 */
public final class ResultHook {
    private ResultHook() {
    }

    public static void touch() {
    }
}
