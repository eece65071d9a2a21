package com.obvitec.cpt.util;

import java.nio.charset.StandardCharsets;

/**
 * The standard XXTEA block cipher (corrected block TEA). The key string is taken as UTF-8 bytes,
 * cut or zero-padded to 16 bytes; the plain text carries its byte length in a trailing 32-bit
 * word before it is encrypted.
 */
public final class XXTEA {

    private static final int DELTA = 0x9E3779B9;

    private XXTEA() {
    }

    /** Encrypts the UTF-8 bytes of the text and returns the cipher text as Base64. */
    public static String encryptToBase64String(String data, String key) {
        if (data == null) {
            return null;
        }
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        if (bytes.length == 0) {
            return "";
        }
        int[] v = encrypt(toInts(bytes, true), toInts(fixKey(key), false));
        return Base64.encode(toBytes(v));
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        int q = 6 + 52 / (n + 1);
        int z = v[n];
        int y;
        int sum = 0;
        int p;
        while (q-- > 0) {
            sum += DELTA;
            int e = sum >>> 2 & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static byte[] fixKey(String key) {
        byte[] raw = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        byte[] fixed = new byte[16];
        System.arraycopy(raw, 0, fixed, 0, Math.min(16, raw.length));
        return fixed;
    }

    /** Little-endian words; with includeLength a last word holds the byte count. */
    private static int[] toInts(byte[] data, boolean includeLength) {
        int n = (data.length + 3) >>> 2;
        int[] result = new int[includeLength ? n + 1 : n];
        if (includeLength) {
            result[n] = data.length;
        }
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] |= (0xff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toBytes(int[] data) {
        byte[] result = new byte[data.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
