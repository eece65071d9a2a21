package com.sp.shuftipro_sdk.models;

import androidx.camera.core.e_2;

public abstract class StringBuilderHelper {
    /**
     * Passes the same arguments to e_2.a and returns its result unchanged.
     */
    public static String appendChar(StringBuilder builder, String chars, char c0) {
        return e_2.a(builder, chars, c0);
    }
}
