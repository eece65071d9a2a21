package com.sp.shuftipro_sdk.models;

public abstract class TextHelper {
    /**
     * Passes the same three arguments to b_2.a and returns its result unchanged.
     */
    public static int indexOfRange(String text, int start, int end) {
        return androidx.compose.foundation.text.modifiers.b_2.a(text, start, end);
    }
}
