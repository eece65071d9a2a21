/*
 * Backend stand-in: the standard XXTEA block cipher (Wheeler and Needham's corrected block TEA),
 * used to read the passwords that the app sends as Base64 of XXTEA(UTF-8 text, key). The key
 * string is taken as UTF-8 bytes, cut or zero-padded to 16 bytes; the plain text carries its byte
 * length in a trailing 32-bit word, as the common xxtea-java library lays it out.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** XXTEA encryption and decryption over Base64 text. */
public final class Xxtea {

    private static final int DELTA = 0x9E3779B9;

    private Xxtea() {
    }

    /** Decrypts Base64 text; returns null when it is not valid cipher text for this key. */
    public static String decryptBase64(String base64, String key) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            if (data.length == 0 || (data.length & 3) != 0) {
                return null;
            }
            int[] v = decrypt(toInts(data, false), toInts(fixKey(key), false));
            byte[] plain = toBytes(v, true);
            return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Encrypts text to Base64, the inverse of decryptBase64. */
    public static String encryptBase64(String text, String key) {
        int[] v = encrypt(toInts(text.getBytes(StandardCharsets.UTF_8), true), toInts(fixKey(key), false));
        return Base64.getEncoder().encodeToString(toBytes(v, false));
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

    private static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        int q = 6 + 52 / (n + 1);
        int y = v[0];
        int z;
        int sum = q * DELTA;
        int p;
        while (sum != 0) {
            int e = sum >>> 2 & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
        return v;
    }

    private static byte[] fixKey(String key) {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        byte[] fixed = new byte[16];
        System.arraycopy(raw, 0, fixed, 0, Math.min(16, raw.length));
        return fixed;
    }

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

    private static byte[] toBytes(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            n -= 4;
            if (m < n - 3 || m > n) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
