/*
 * Lets the user pick an image or PDF, shows it, and tracks its upload. Tapping the empty box opens
 * the system picker through the host activity. The picked content is copied into the app image
 * cache, checked against a size limit, and its path is handed to the photo select listener. The
 * caller then drives the card with setUploading to show progress and bindImage with the server
 * name and URL to show the result. reset and the delete button return it to the empty state.
 * setCallbacks must be called first, or picking does nothing.
 */
package com.obvitec.cpt.widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.demo.activity.ImagePreviewActivity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class KycUploadCardView extends LinearLayout {

    /**
     * 10 MiB (10,485,760 bytes); larger files are rejected after they have been copied, and the
     * copy is deleted.
     */
    public static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    public final View uploadBox;
    public final View emptyView;
    public final ImageView previewImage;
    public final ImageView iconView;
    public final ImageView deleteButton;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View progressGroup;
    public final TextView progressTitle;
    public final TextView progressHint;
    public final ImageView spinner;
    public final ProgressBar progressBar;

    /**
     * openFilePicker returns early unless both this and photoSelectListener are set via
     * setCallbacks.
     */
    public AppActivity activity;
    public ChoosePicView.OnPhotoSelectListener photoSelectListener;
    public ChoosePicView.OnClearListener clearListener;
    /**
     * Stored without its query string; a non-empty value means a file is bound and decides between
     * preview and empty state.
     */
    public String imageUrl;
    public String fileName;
    public int[] imageSize;
    public boolean pdf;
    public boolean uploading;
    /**
     * The picked file's display name, set in handlePickedUri and cleared by the next bindImage,
     * which may use it as a PDF title.
     */
    public String pendingDisplayName;
    /**
     * Only set for PDFs, where it replaces the default success text in the preview.
     */
    public String displayTitle;

    public KycUploadCardView(Context context) {
        this(context, null);
    }

    public KycUploadCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KycUploadCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cpt_widget_kyc_upload_card, this, true);
        uploadBox = findViewById(R.id.kyc_upload_box);
        emptyView = findViewById(R.id.kyc_upload_empty);
        previewImage = findViewById(R.id.kyc_upload_image);
        iconView = findViewById(R.id.kyc_upload_icon);
        deleteButton = findViewById(R.id.kyc_upload_delete);
        primaryText = findViewById(R.id.kyc_upload_primary);
        secondaryText = findViewById(R.id.kyc_upload_secondary);
        progressGroup = findViewById(R.id.kyc_upload_progress_group);
        progressTitle = findViewById(R.id.kyc_upload_progress_title);
        progressHint = findViewById(R.id.kyc_upload_progress_hint);
        spinner = findViewById(R.id.kyc_upload_spinner);
        progressBar = findViewById(R.id.kyc_upload_progress);
        spinner.setImageDrawable(KycOcrDrawable.asset(context, "upload_spinner", R.dimen.dp_20, R.dimen.dp_20));
        deleteButton.setImageDrawable(KycOcrDrawable.asset(context, "upload_trash", R.dimen.dp_16, R.dimen.dp_16));
        // The card starts in the empty state with the tinted upload icon and hint text.
        showEmptyState();
        uploadBox.setOnClickListener(this::onBoxClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
    }

    public void openFilePicker() {
        if (!isEnabled() || uploading || activity == null || photoSelectListener == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES,
                new String[]{ "image/*", "application/pdf" });
        // The chosen document comes back through onPickResult.
        activity.startActivityForResult(intent, this::onPickResult);
    }

    /**
     * With imageUrl cleared, setUploading(false, false) stops the spinner and falls through to the
     * empty state.
     */
    public void reset() {
        imageUrl = null;
        fileName = null;
        imageSize = null;
        pdf = false;
        pendingDisplayName = null;
        displayTitle = null;
        setUploading(false, false);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the endless rotation when the view leaves the window.
        spinner.clearAnimation();
        super.onDetachedFromWindow();
    }

    public String getFileName() {
        return fileName;
    }

    public int[] getImageSize() {
        return imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isPdf() {
        return pdf;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setOnClearListener(ChoosePicView.OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setCallbacks(AppActivity activity, ChoosePicView.OnPhotoSelectListener listener) {
        this.activity = activity;
        photoSelectListener = listener;
    }

    public void setSecondaryText(@StringRes int resId) {
        secondaryText.setText(resId);
    }

    public void setUploading(boolean uploading, boolean detecting) {
        this.uploading = uploading;
        progressGroup.setVisibility(uploading ? VISIBLE : GONE);
        // Cleared before both branches, so an earlier rotation never keeps running when the
        // progress group is hidden or a new animation is started.
        spinner.clearAnimation();
        if (uploading) {
            emptyView.setVisibility(GONE);
            previewImage.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            progressTitle.setText(detecting ? R.string.kyc_ocr_detecting : R.string.kyc_ocr_uploading);
            progressHint.setText(detecting ? R.string.kyc_ocr_detecting_hint : R.string.kyc_ocr_wait);
            // One turn per second around the spinner's centre, repeated until cleared.
            Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            spinner.startAnimation(animation);
            // Fixed progress values mark the phase (46 while uploading, 78 while detecting); they
            // do not track bytes sent.
            progressBar.setProgress(detecting ? 78 : 46);
            return;
        }
        // When the upload ends, the card shows the bound file if there is one, otherwise the empty
        // state.
        if (TextUtils.isEmpty(imageUrl)) {
            showEmptyState();
        } else {
            showPreview();
        }
    }

    public void bindImage(String serverName, String url, File file) {
        // An empty URL leaves all current state unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        fileName = serverName;
        if (url.contains("?")) {
            // Only the part before the first '?' is kept, e.g. "a/b.pdf?x=1" becomes "a/b.pdf".
            imageUrl = url.substring(0, url.indexOf('?'));
        } else {
            imageUrl = url;
        }
        // Either name ending in .pdf (ignoring case) marks a PDF. Image size is read only from a
        // local file for non-PDFs and is null otherwise.
        pdf = isPdfUrl(serverName) || isPdfUrl(url);
        imageSize = !pdf && file != null ? ImageUtils.getSize(file) : null;
        if (pdf) {
            // The name picked on the device is preferred over the last path segment of the server
            // name or URL.
            displayTitle = !TextUtils.isEmpty(pendingDisplayName)
                    ? pendingDisplayName : resolveFileName(serverName, url);
        }
        pendingDisplayName = null;
        showPreview();
    }

    public final void handlePickedUri(Uri uri) {
        // The display name is queried before copying, so the PDF title can later show the user's
        // original file name.
        String displayName = queryDisplayName(uri);
        File cacheFile = copyToCache(uri);
        if (cacheFile == null) {
            Toaster.show(R.string.file_read_error);
            return;
        }
        // The size is checked on the copied file, because the content URI does not give a length
        // here.
        if (cacheFile.length() > MAX_FILE_SIZE) {
            Toaster.show(R.string.kyc_file_too_large);
            cacheFile.delete();
            return;
        }
        // Stored before the listener runs, so a bindImage that happens during or after the
        // callback can still use it.
        pendingDisplayName = displayName;
        photoSelectListener.onPhotoSelected(cacheFile.getAbsolutePath());
    }

    public final File copyToCache(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        // The extension comes from the MIME type where possible, so the cached file keeps a usable
        // suffix.
        String extension = guessExtension(uri, resolver.getType(uri));
        File cacheDir = new File(AppApplication.getImageCachePath());
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        // A timestamped name such as "kyc_<millis>.jpg" keeps separate picks from overwriting each
        // other in the cache directory.
        File output = new File(cacheDir, "kyc_" + System.currentTimeMillis() + extension);
        // Try-with-resources closes both streams on every path; the output is wrapped in a Sentry
        // stream for file I/O tracking.
        try (InputStream input = resolver.openInputStream(uri);
             OutputStream outputStream = SentryFileOutputStream.Factory.create(
                     new FileOutputStream(output), output)) {
            if (input == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return output;
    }

    public final String guessExtension(Uri uri, String mimeType) {
        // Order of choice: PDF directly, then the platform MIME map, then the display name's
        // suffix, then ".jpg". For example, "scan.PNG" with an unknown type gives ".PNG", and a
        // name without a dot gives ".jpg".
        if (!TextUtils.isEmpty(mimeType)) {
            if ("application/pdf".equals(mimeType)) {
                return ".pdf";
            }
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(extension)) {
                return "." + extension;
            }
        }
        String displayName = queryDisplayName(uri);
        return displayName != null && displayName.contains(".")
                ? displayName.substring(displayName.lastIndexOf('.')) : ".jpg";
    }

    public final String queryDisplayName(Uri uri) {
        try (Cursor cursor = getContext().getContentResolver().query(
                uri, new String[]{ OpenableColumns.DISPLAY_NAME }, null, null, null)) {
            // Returns null when the provider gives no row, has no such column, or throws.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String resolveFileName(String serverName, String url) {
        // The server name wins over the URL. After the query is cut off, only the part after the
        // last '/' is kept, e.g. "docs/id.pdf?x=1" gives "id.pdf"; both empty gives "".
        String name = !TextUtils.isEmpty(serverName) ? serverName : url;
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        name = name.split("\\?")[0];
        int index = name.lastIndexOf('/');
        return index >= 0 ? name.substring(index + 1) : name;
    }

    public final boolean isPdfUrl(String url) {
        // Lower-cases the part before the first '?', so "A.PDF?t=1" counts as a PDF.
        return !TextUtils.isEmpty(url) && url.split("\\?")[0].toLowerCase().endsWith(".pdf");
    }

    public final void onPickResult(int resultCode, Intent data) {
        // A cancelled pick or a result without data is ignored silently.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            handlePickedUri(data.getData());
        }
    }

    public final void showEmptyState() {
        uploadBox.setBackgroundResource(R.drawable.kyc_upload_dashed);
        previewImage.setVisibility(GONE);
        // The old bitmap is cleared so a previous image does not linger behind the hidden view.
        previewImage.setImageDrawable(null);
        deleteButton.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageDrawable(KycOcrDrawable.asset(getContext(), "upload_document",
                R.dimen.dp_24, R.dimen.dp_24));
        iconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_text_color));
        primaryText.setVisibility(VISIBLE);
        primaryText.setText(R.string.kyc_upload_click);
        primaryText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
        secondaryText.setVisibility(VISIBLE);
    }

    public final void showPreview() {
        uploadBox.setBackgroundResource(R.drawable.kyc_upload_dashed);
        deleteButton.setVisibility(VISIBLE);
        if (pdf) {
            previewImage.setVisibility(GONE);
            previewImage.setImageDrawable(null);
            emptyView.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(R.mipmap.pdf_file);
            // Removes the empty-state tint so the PDF icon shows its own colours.
            iconView.clearColorFilter();
            primaryText.setVisibility(VISIBLE);
            primaryText.setText(TextUtils.isEmpty(displayTitle)
                    ? getContext().getString(R.string.kyc_upload_success) : displayTitle);
            primaryText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
            secondaryText.setVisibility(GONE);
            return;
        }

        emptyView.setVisibility(GONE);
        previewImage.setVisibility(VISIBLE);
        // FitCenter runs first, then the dp_8 corner rounding is applied to the scaled bitmap.
        GlideApp.with(this)
                .load(imageUrl)
                .transform(new MultiTransformation<>(new FitCenter(),
                        new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_8))))
                .into(previewImage);
    }

    @SensorsDataInstrumented
    public final void onBoxClick(View view) {
        // Clicks are ignored while uploading or disabled. The tracking call runs on every return
        // path.
        if (uploading || !isEnabled()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A bound image opens a full preview. An empty card or a PDF opens the picker, so tapping
        // a PDF card picks a replacement.
        if (!TextUtils.isEmpty(imageUrl) && !pdf) {
            ImagePreviewActivity.start(getContext(), imageUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        openFilePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onDeleteClick(View view) {
        if (!isEnabled() || uploading) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Local state is cleared before the listener is told, so the listener sees an empty card.
        reset();
        if (clearListener != null) {
            clearListener.onClear();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
