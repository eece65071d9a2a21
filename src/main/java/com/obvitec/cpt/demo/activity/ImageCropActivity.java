/*
 * Cuts the largest centred region of a requested aspect ratio out of a picture file and saves it
 * as a JPEG in the cache folder. start passes the path and the ratio as extras. initData decodes,
 * crops, compresses and finishes with either the new file's Uri and name or an error message. The
 * start callback passes these to onCrop or onError.
 */
package com.obvitec.cpt.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hjq.base.BaseActivity;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片裁剪: cuts the largest centred area of the given aspect ratio out of a picture and saves it
 * as a JPEG in the cache folder.
 */
public final class ImageCropActivity extends AppActivity {

    private static final String INTENT_KEY_IN_FILE = "file";
    private static final String INTENT_KEY_IN_CROP_X = "cropX";
    private static final String INTENT_KEY_IN_CROP_Y = "cropY";
    private static final String INTENT_KEY_OUT_URI = "uri";
    private static final String INTENT_KEY_OUT_NAME = "name";
    private static final String INTENT_KEY_OUT_ERROR = "error";
    private static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static void start(BaseActivity activity, File file, int cropX, int cropY, OnCropListener listener) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(INTENT_KEY_IN_FILE, file == null ? null : file.getAbsolutePath());
        intent.putExtra(INTENT_KEY_IN_CROP_X, cropX);
        intent.putExtra(INTENT_KEY_IN_CROP_Y, cropY);
        // Only an OK or an error result that carries data reaches the listener. A cancel, such as
        // the back key, calls nothing.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK && data != null) {
                listener.onCrop(data.getParcelableExtra(INTENT_KEY_OUT_URI), data.getStringExtra(INTENT_KEY_OUT_NAME));
            } else if (resultCode == RESULT_ERROR && data != null) {
                listener.onError(data.getStringExtra(INTENT_KEY_OUT_ERROR));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String path = getString(INTENT_KEY_IN_FILE);
        // decodeFile yields null for a missing or undecodable file. A null path is caught here
        // first.
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        int cropX = getInt(INTENT_KEY_IN_CROP_X);
        int cropY = getInt(INTENT_KEY_IN_CROP_Y);
        // Non-positive ratio parts would divide by zero or produce a negative size below, so they
        // are rejected together with an unreadable picture.
        if (source == null || cropX <= 0 || cropY <= 0) {
            finishWithError();
            return;
        }
        // The largest area of ratio cropX:cropY that fits, centred.
        int width = source.getWidth();
        // The crop first keeps the full width. Example: a 4000x3000 picture at 16:9 gives height
        // 4000*9/16 = 2250, which fits, so the y offset is (3000-2250)/2 = 375.
        int height = width * cropY / cropX;
        // When the full width needs more height than exists, the crop keeps the full height
        // instead. Example: 4000x3000 at 1:1 gives 4000 > 3000, so the size becomes 3000x3000 at x
        // offset (4000-3000)/2 = 500.
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * cropX / cropY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
        String name = "crop_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is used whatever the source format was, which matches the .jpg
            // name.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finishWithError();
            return;
        }
        // The Uri points to the cache file itself. The caller also gets the bare file name.
        setResult(RESULT_OK, new Intent()
                .putExtra(INTENT_KEY_OUT_URI, Uri.fromFile(file))
                .putExtra(INTENT_KEY_OUT_NAME, name));
        finish();
    }

    private void finishWithError() {
        setResult(RESULT_ERROR, new Intent().putExtra(INTENT_KEY_OUT_ERROR, getString(R.string.image_crop_error_not_support)));
        finish();
    }

    /** Result of a crop. */
    public interface OnCropListener {

        void onCrop(Uri uri, String fileName);

        void onError(String message);
    }
}
