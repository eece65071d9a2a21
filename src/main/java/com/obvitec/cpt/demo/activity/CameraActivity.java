/*
 * Copies a picture file supplied by the host into an output file chosen by the caller, and reports
 * the outcome through a listener. start picks a new cache file and passes its path as the "file"
 * extra. The activity does the whole copy in initData and finishes at once with RESULT_OK or
 * RESULT_ERROR. The callback given to startActivityForResult turns that code back into onCapture,
 * onError or onCancel.
 */
package com.obvitec.cpt.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.base.BaseActivity;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照: stand-in for the device camera. The picture comes from the host: the file named by the
 * intent extra "picture" or else the system property cpt.camera.picture; it is copied to the
 * caller's output file.
 */
public final class CameraActivity extends AppActivity {

    private static final String INTENT_KEY_IN_FILE = "file";
    private static final String INTENT_KEY_IN_PICTURE = "picture";
    private static final String INTENT_KEY_OUT_ERROR = "error";
    private static final String PICTURE_PROPERTY = "cpt.camera.picture";
    /**
     * RESULT_FIRST_USER differs from both RESULT_OK and RESULT_CANCELED, so an error result is
     * never mistaken for a cancel.
     */
    private static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    /** Takes a picture into a new file of the cache folder and reports it to the listener. */
    public static void start(BaseActivity activity, OnCameraListener listener) {
        // The millisecond timestamp keeps successive shots from overwriting each other. The
        // listener later receives this same File object, because the activity writes to its path.
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(INTENT_KEY_IN_FILE, file.getAbsolutePath());
        // The callback needs both of these: a missing listener makes it a no-op. An error code
        // without data, or any other code such as a back-press cancel, ends in onCancel.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                listener.onCapture(file);
            } else if (resultCode == RESULT_ERROR && data != null) {
                listener.onError(data.getStringExtra(INTENT_KEY_OUT_ERROR));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // A layout id of 0 means no layout is set. The activity only copies a file and then
        // finishes.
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
        // The intent extra takes precedence. The system property is read only when the extra is
        // null or empty.
        String picture = getString(INTENT_KEY_IN_PICTURE);
        if (TextUtils.isEmpty(picture)) {
            picture = System.getProperty(PICTURE_PROPERTY);
        }
        File source = TextUtils.isEmpty(picture) ? null : new File(picture);
        // A missing path, or a path that is a directory or does not exist, gives an error result
        // before any output file is opened.
        if (source == null || !source.isFile()) {
            finishWithError();
            return;
        }
        // try-with-resources closes both streams on success and on failure.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(getString(INTENT_KEY_IN_FILE))) {
            byte[] buffer = new byte[8192];
            int count;
            // The copy goes in chunks of up to 8192 bytes until read returns -1 at end of stream.
            // Only the count actually read is written, so a short final chunk is copied exactly.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            finishWithError();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    private void finishWithError() {
        // The caller receives the localized image_select_error text under the "error" extra, and
        // start forwards it to onError.
        setResult(RESULT_ERROR, new Intent().putExtra(INTENT_KEY_OUT_ERROR, getString(R.string.image_select_error)));
        finish();
    }

    /** Result of a picture. */
    public interface OnCameraListener {

        void onCapture(File file);

        void onError(String message);

        void onCancel();
    }
}
