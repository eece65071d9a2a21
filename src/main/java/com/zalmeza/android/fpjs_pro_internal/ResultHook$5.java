package com.zalmeza.android.fpjs_pro_internal;

/**
 * Marker call on a mapper's failure path; it does nothing else.
 */
public final class ResultHook$5 {
    private ResultHook$5() {
    }

    public static void touch() {
    }
}
