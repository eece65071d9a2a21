package com.sp.shuftipro_sdk.models;


public abstract class StringBuilderHelper {
    /**
     * Appends the characters and then the single character, and returns the builder's text.
     */
    public static String appendChar(StringBuilder builder, String chars, char c0) {
        return builder.append(chars).append(c0).toString();
    }
}
