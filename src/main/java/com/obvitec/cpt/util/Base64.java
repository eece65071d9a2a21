package com.obvitec.cpt.util;

/**
 * Base64 text without line breaks. Decoding accepts missing or surplus padding and the URL-safe
 * alphabet.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException when the text is not Base64. */
    public static byte[] decode(String text) {
        String trimmed = text.trim();
        int end = trimmed.length();
        while (end > 0 && trimmed.charAt(end - 1) == '=') {
            end--;
        }
        return android.util.Base64.decode(trimmed.substring(0, end).replace('-', '+').replace('_', '/'),
                android.util.Base64.NO_PADDING);
    }
}
