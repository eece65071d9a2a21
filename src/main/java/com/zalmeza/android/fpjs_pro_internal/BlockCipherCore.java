/*
 * Runs a Feistel-style block transform over two 32-bit halves, using a subkey array and four
 * substitution tables. processBlock drives the rounds and calls tableLookup as the round function.
 * Decryption reuses the same loop by reversing the subkey array in place, then restores the array
 * before returning.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BlockCipherCore {
    public static void reverse(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int tmp = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = tmp;
        }
    }

    /**
     * Splits x into four bytes, top byte first, and each byte indexes its own table, so every
     * table needs at least 256 entries. The four results combine as add, xor, add, and the int
     * arithmetic wraps on overflow.
     */
    public static int tableLookup(int x, int[][] tables) {
        return ((((tables[0][x >>> 24] + tables[1][((x >>> 16) & 0xff)]) ^ tables[2][((x >>> 8) & 0xff)]) + tables[3][x & 0xff]));
    }

    /**
     * Needs cycles <= key.length for the round subkeys, uses the last two key entries as final
     * whitening words, and needs an output array of length at least 2.
     */
    public static void processBlock(int xl, int xr, boolean encrypt, int cycles, int[] key, int[][] SBs, int[] output) {
        // Reversing the key makes the rounds consume subkeys from the end, which undoes an
        // encryption made with the same cycles and key.
        if (!encrypt) {reverse(key);}
        for (int i = 0; i < cycles; i++) {
            int temp = xl ^ key[i];
            xl = xr ^ tableLookup(temp, SBs);
            xr = temp;
        }
        xl = xl ^ key[key.length - 2];
        xr = xr ^ key[key.length - 1];
        if (!encrypt) {reverse(key);}
        // Writing the halves crossed cancels the swap left by the last round.
        output[0] = xr;
        output[1] = xl;
    }
}
