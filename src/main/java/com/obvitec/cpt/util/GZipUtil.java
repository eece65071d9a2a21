/*
 * Converts between strings and GZIP byte arrays in memory with a caller-chosen charset;
 * decompression defaults to UTF-8. It also recognises GZIP data by its two-byte header. Errors are
 * logged through Sentry's logcat adapter instead of being thrown.
 */
package com.obvitec.cpt.util;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {
    public static final String UTF_8 = "UTF-8";
    public static final String ISO_8859_1 = "ISO-8859-1";

    /**
     * 以UTF8编码解压缩。
     * @return 如果原数据为null或长度为0，或解压失败，则返回null，否则返回解压后的字符串。
     */
    public static String uncompressToString(byte[] bytes) {
        return uncompressToString(bytes, UTF_8);
    }

    /**
     * 以指定编码解压缩。
     * @param encoding 编码。
     * @throws NullPointerException 如果encoding参数为null, 抛出此异常。
     */
    public static String uncompressToString(byte[] bytes, String encoding) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        // Reads in 256-byte chunks until read returns -1, and try-with-resources closes the GZIP
        // stream on both paths. Non-GZIP input, a truncated stream and an unknown charset name all
        // end in null, because UnsupportedEncodingException is an IOException.
        try (GZIPInputStream unzip = new GZIPInputStream(in)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = unzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }

            return out.toString(encoding);
        } catch (IOException e) {
            SentryLogcatAdapter.e("gzip compress error.", e.getMessage());
        }
        return null;
    }

    /**
     * 以指定编码压缩。
     * @return 如果原字符串为null或长度为0，则返回null，否则返回压缩后的数据。
     */
    public static byte[] compress(String string, String encoding) {
        if (string == null || string.length() == 0) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // On IOException the error is logged and the bytes written to out so far are returned
        // rather than null.
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(string.getBytes(encoding));
            // Closing finishes the deflater and writes the GZIP trailer; out would hold an
            // incomplete archive without this step.
            gzip.close();
        } catch (IOException e) {
            SentryLogcatAdapter.e("gzip compress error.", e.getMessage());
        }

        return out.toByteArray();
    }

    /**
     * 判断是否gzip数据（头两个字节为 0x1f 0x8b）
     */
    public static boolean isGzip(byte[] data) {
        // The second byte is masked with 0xFF to avoid sign extension, and 0x1F8B equals 8075.
        // Arrays shorter than two bytes throw ArrayIndexOutOfBoundsException.
        int head = (data[0] << 8 | data[1] & 0xFF);

        return head == 8075;
    }
}
