/*
 * Encodes text as a QR code with ZXing and draws it into a white RGB_565 bitmap of the requested
 * size. generateBitmap asks the writer for the bare module matrix, one cell per module with no
 * quiet zone. renderMatrix then scales those modules into the area inside a margin. Both return
 * null for a non-positive size, and generateBitmap also returns null when encoding fails.
 */
package com.obvitec.cpt.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.HashMap;

public class BitmapUtil {
  public static final float MARGIN_DP = 4;

  public static Bitmap renderMatrix(BitMatrix original, int width, int height) {
    int inputWidth = original.getWidth();
    int inputHeight = original.getHeight();
    if (inputWidth <= 0 || inputHeight <= 0) {
      return null;
    }
    // The margin is 4dp converted to pixels with system display metrics, capped below half of the
    // smaller side so the inner area stays positive; for a side of 1 the cap is 0.
    int margin =
        Math.min(
            Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    MARGIN_DP,
                    Resources.getSystem().getDisplayMetrics())),
            Math.max(0, Math.min(width, height) / 2 - 1));
    int innerWidth = width - 2 * margin;
    int innerHeight = height - 2 * margin;
    int[] pixels = new int[width * height];
    Arrays.fill(pixels, Color.WHITE);
    // module index -> pixel coordinate: index * innerSize / moduleCount + margin
    for (int inputY = 0; inputY < inputHeight; inputY++) {
      // For example, 300x300 with a 12px margin and 25 modules gives an inner size of 276. Module
      // 0 spans 12 to 23 and module 24 spans 276 to 288, and integer division spreads the
      // remainder so each module is 11 or 12 px.
      int top = inputY * innerHeight / inputHeight + margin;
      int bottom = (inputY + 1) * innerHeight / inputHeight + margin;
      for (int inputX = 0; inputX < inputWidth; inputX++) {
        if (original.get(inputX, inputY)) {
          int left = inputX * innerWidth / inputWidth + margin;
          int right = (inputX + 1) * innerWidth / inputWidth + margin;
          for (int i = top; i < bottom; i++) {
            for (int j = left; j < right; j++) {
              pixels[i * width + j] = Color.BLACK;
            }
          }
        }
      }
    }
    return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
  }

  /**
   * 生成二维码QRCode
   *
   * @param codeContent 内容
   * @param width 宽
   * @param height 高
   * @return Bitmap
   */
  public static Bitmap generateBitmap(String codeContent, int width, int height) {
    if (width <= 0 || height <= 0) {
      return null;
    }
    QRCodeWriter codeWriter = new QRCodeWriter();
    HashMap<EncodeHintType, Object> hints = new HashMap<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    hints.put(EncodeHintType.MARGIN, 0);
    try {
      // A requested size of 0 with margin 0 makes the writer return the matrix at its native
      // module size, and renderMatrix does all of the scaling.
      BitMatrix bitMatrix = codeWriter.encode(codeContent, BarcodeFormat.QR_CODE, 0, 0, hints);
      return renderMatrix(bitMatrix, width, height);
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }
}
