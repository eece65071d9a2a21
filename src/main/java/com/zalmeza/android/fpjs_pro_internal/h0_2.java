/*
 * Java's remainder keeps the sign of the difference, so a(0, 3, 2, 4) returns -1.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class h0_2 {
    public static int a(int value, int first, int second, int modulus) {
        return (value - first - second) % modulus;
    }
}
