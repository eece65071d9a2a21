package com.sp.shuftipro_sdk.models;

public abstract class TextHelper {
    /**
     * The index of the first white space in text from start up to end, or end when there is none.
     */
    public static int indexOfRange(String text, int start, int end) {
        for (int i = start; i < end; i++) if (Character.isWhitespace(text.charAt(i))) return i;
        return end;
    }
}
