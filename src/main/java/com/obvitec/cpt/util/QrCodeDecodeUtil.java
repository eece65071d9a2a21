/*
 * Decodes a QR code from a local image path through QRCodeDecoder's synchronous API, turning an
 * empty path, an empty result or any exception into null.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

/**
 * 本地二维码解析封装，基于 QRCodeDecoder 的静态 API。
 */
public final class QrCodeDecodeUtil {
    private QrCodeDecodeUtil() {
    }

    /**
     * 从图片路径解析二维码内容。
     *
     * @param imagePath 图片本地路径
     * @return 二维码原文，失败时返回 null
     */
    public static String decodeFromPath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        try {
            String result = QRCodeDecoder.syncDecodeQRCode(imagePath);
            // Non-empty results are trimmed of surrounding whitespace.
            return TextUtils.isEmpty(result) ? null : result.trim();
        } catch (Exception ignored) {
            return null;
        }
    }
}
