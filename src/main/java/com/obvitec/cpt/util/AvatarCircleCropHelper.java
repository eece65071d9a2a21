/*
 * Turns a picture file into a round avatar written as a temporary PNG. toCirclePng decodes the
 * file, then passes the bitmap through correctOrientation, cropCenterSquare and toCircle in that
 * order. It recycles each intermediate bitmap once the next step has produced a different one.
 * toCircle depends on the square crop before it, because it sizes its output from the width alone.
 * Any failure makes toCirclePng return null.
 */
package com.obvitec.cpt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ExifInterface;

import androidx.annotation.Nullable;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 头像裁切为圆形 PNG（无描边）。
 */
public final class AvatarCircleCropHelper {

    private AvatarCircleCropHelper() {
    }

    /**
     * 按 EXIF 方向将位图摆正。
     */
    public static Bitmap correctOrientation(File imageFile, Bitmap bitmap) {
        // Only the three plain rotations are applied; any other EXIF value, mirrored ones
        // included, returns the same bitmap instance, and so does an unreadable file or any other
        // exception.
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    return bitmap;
            }
            // The rotated copy is a new filtered bitmap; for 90 and 270 degrees its width and
            // height are swapped.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * 从原图中央裁出正方形（短边尺寸）。
     */
    public static Bitmap cropCenterSquare(Bitmap source) {
        // Takes the short side as the square and centres it, e.g. 400x300 gives size 300, x = 50,
        // y = 0; an already square source starts at 0,0.
        int width = source.getWidth();
        int height = source.getHeight();
        int size = Math.min(width, height);
        int x = (width - size) / 2;
        int y = (height - size) / 2;
        return Bitmap.createBitmap(source, x, y, size, size);
    }

    /**
     * 将位图裁成圆形（透明背景，无描边）。
     */
    public static Bitmap toCircle(Bitmap source) {
        // Only the width sets the output side, so the input should already be square.
        int size = source.getWidth();
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source inside the circle drawn below, and pixels outside it stay
        // transparent in the new ARGB_8888 bitmap; e.g. width 300 gives centre (150, 150) and
        // radius 150.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }

    /**
     * 流程：解码 → 按 EXIF 摆正 → 中央正方形 → 圆形 → 写入临时 PNG 文件。
     *
     * @param sourceFile 待裁切图片文件
     * @return 圆形 PNG 文件；失败返回 null
     */
    @Nullable
    public static File toCirclePng(File sourceFile) {
        if (sourceFile == null || !sourceFile.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
            if (bitmap == null) {
                return null;
            }
            // A step may hand back the same instance (correctOrientation does for normal
            // orientation, and Bitmap.createBitmap can for a full-size crop), so the old bitmap is
            // recycled only when it differs; otherwise the live bitmap would be recycled.
            Bitmap oriented = correctOrientation(sourceFile, bitmap);
            if (oriented != bitmap) {
                bitmap.recycle();
                bitmap = oriented;
            }

            Bitmap square = cropCenterSquare(bitmap);
            if (square != bitmap) {
                bitmap.recycle();
                bitmap = square;
            }

            Bitmap circle = toCircle(bitmap);
            if (circle != bitmap) {
                bitmap.recycle();
                bitmap = circle;
            }

            // The file goes to the default temporary directory, and the caller owns it and its
            // deletion.
            File outFile = File.createTempFile("avatar_circle_", ".png");
            // The stream is wrapped by Sentry's file instrumentation; the quality value 100 is
            // ignored because PNG is lossless.
            try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(outFile), outFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            return outFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Once compressed, the last bitmap is no longer needed, so it is recycled after
            // success and after failure alike.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
