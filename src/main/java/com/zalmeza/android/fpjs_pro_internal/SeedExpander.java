/*
 * Derives four 64-bit values from two 32-bit ints. The first joins high and low, and each later
 * one mixes its predecessor with a shift, xor, multiply and add.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SeedExpander {
    public static long[] expandSeed(int high, int low) {
        long[] exp = new long[4];
        // Masking to unsigned stops a negative low from sign-extending over the high half; for
        // example, -1 becomes 0xffffffffL.
        long low_as_long = low & 0xffffffffL;
        long high_as_long = (high & 0xffffffffL);

        exp[0] = (high_as_long << 32) | low_as_long;

        for (int i = 1; i < 4; i++) {
            long prev = exp[i - 1];
            // >> is arithmetic, so a negative prev shifts its sign bit in, and the multiply wraps
            // modulo 2^64.
            exp[i] = ((prev ^ (prev >> 30)) * 1812433253L + i);
        }

        return exp;
    }
}
