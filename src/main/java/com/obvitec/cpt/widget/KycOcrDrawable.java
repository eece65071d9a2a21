/*
 * Renders an SVG from the kyc_ocr asset folder into a bitmap drawable whose size comes from two
 * dimension resources.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;

import text.StringConcatenator;

import com.caverock.androidsvg.SVG;

public final class KycOcrDrawable {
    private KycOcrDrawable() {
    }

    public static Drawable asset(Context context, String assetName, @DimenRes int widthRes, @DimenRes int heightRes) {
        try {
            int width = context.getResources().getDimensionPixelSize(widthRes);
            int height = context.getResources().getDimensionPixelSize(heightRes);
            // The asset path is "kyc_ocr/" + assetName + ".svg".
            SVG svg = SVG.getFromAsset(context.getAssets(), "kyc_ocr/" + assetName + ".svg");
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Picture picture = svg.renderToPicture();
            // The picture is scaled to fill the whole bitmap, so the SVG is stretched to the given
            // width and height.
            canvas.drawPicture(picture, new Rect(0, 0, width, height));
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception exception) {
            throw new IllegalStateException(StringConcatenator.concat("Missing KYC OCR asset: ", assetName), exception);
        }
    }
}
