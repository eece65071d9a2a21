/*
 * Explains in a bottom sheet why an uploaded ID photo failed automatic recognition, in two modes
 * chosen by serviceMode. Quality mode shows the photo, a result per check from quality, the
 * server's problem messages and photo advice. Service mode shows a placeholder, a fixed problem
 * list and a manual-entry button. A retryCount of 3 or more switches to review text and a return
 * button. Both buttons go through runOnce, which sets handled and dismisses with its action, and
 * dismiss() ignores calls until handled is set. A Glide download may be started to read the
 * image's dimensions, and destroy clears it.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvitec.cpt.R;
import com.obvitec.cpt.http.cptapi.OcrRecognizeApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.widget.KycOcrDrawable;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class KycOcrResultPopup extends BottomPopupView {

    public final OcrRecognizeApi.Quality quality;
    public final String imageUrl;
    public final boolean serviceMode;
    public final int retryCount;
    public final Runnable onRetry;
    public final Runnable onManual;
    /**
     * Holds the pending dimension download so that destroy can clear it.
     */
    public CustomTarget<File> sizeTarget;
    /**
     * Width and height supplied by the caller. They are used only when both are positive;
     * otherwise the image is downloaded to measure it.
     */
    public final int[] imageSize;
    /**
     * Once true, further button taps are ignored and dismiss() is allowed to close the sheet.
     */
    public boolean handled;

    public KycOcrResultPopup(@NonNull Context context, OcrRecognizeApi.Quality quality, String imageUrl,
                             @Nullable int[] imageSize, boolean serviceMode, int retryCount, Runnable onRetry, Runnable onManual) {
        super(context);
        this.quality = quality;
        this.imageUrl = imageUrl;
        this.imageSize = imageSize;
        this.serviceMode = serviceMode;
        this.retryCount = retryCount;
        this.onRetry = onRetry;
        this.onManual = onManual;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_kyc_ocr;
    }

    @Override
    public void onCreate() {
        // True only in service mode with 3 or more retries. In quality mode the same retry count
        // instead shows the separate kyc_ocr_popup_warning text.
        boolean reviewing = serviceMode && retryCount >= 3;
        ImageView handle = findViewById(R.id.kyc_ocr_handle);
        handle.setImageDrawable(KycOcrDrawable.asset(getContext(), "handle",
                R.dimen.dp_41, R.dimen.dp_4));
        handle.setColorFilter(getColorValue(R.color.text_subtext));
        setTextById(R.id.kyc_ocr_popup_title, serviceMode
                ? R.string.kyc_ocr_service_title : R.string.kyc_ocr_quality_title);
        setTextById(R.id.kyc_ocr_popup_description, serviceMode
                ? R.string.kyc_ocr_service_description
                : R.string.kyc_ocr_quality_description);
        // In quality mode, a clarity check at level FAIL replaces the generic quality title and
        // description with the blurry wording.
        if (!serviceMode && quality != null && quality.getChecks() != null
                && isFailed(quality.getChecks().get("clarity"))) {
            setTextById(R.id.kyc_ocr_popup_title, R.string.kyc_ocr_blurry_title);
            setTextById(R.id.kyc_ocr_popup_description, R.string.kyc_ocr_blurry_description);
        }
        findViewById(R.id.kyc_ocr_popup_placeholder).setVisibility(serviceMode ? VISIBLE : GONE);
        ImageView image = findViewById(R.id.kyc_ocr_popup_image);
        image.setVisibility(serviceMode ? GONE : VISIBLE);
        if (!serviceMode) {
            GlideApp.with(this).load(imageUrl).fitCenter().into(image);
        }

        LinearLayout checks = findViewById(R.id.kyc_ocr_checks);
        // itemNames and itemKeys are parallel, so label i always belongs to key i. Service mode
        // swaps the portrait and dimensions entries between positions 4 and 6.
        int[] itemNames = {R.string.kyc_ocr_clarity, R.string.kyc_ocr_border,
                R.string.kyc_ocr_brightness, R.string.kyc_ocr_occlusion,
                serviceMode ? R.string.kyc_ocr_portrait : R.string.kyc_ocr_dimensions,
                R.string.kyc_ocr_document,
                serviceMode ? R.string.kyc_ocr_dimensions : R.string.kyc_ocr_portrait};
        String[] itemKeys = {"clarity", "border", "brightness", "occlusion",
                serviceMode ? "portrait" : "dimensions", "document",
                serviceMode ? "dimensions" : "portrait"};
        // When quality is null, every item shows the not-checked text in the normal colour.
        Map<String, OcrRecognizeApi.Check> details =
                quality == null ? null : quality.getChecks();
        LinearLayout issues = findViewById(R.id.kyc_ocr_issues);
        // Seven check items laid out two per row
        for (int row = 0; row < 4; row++) {
            // Four rows of two columns give eight slots. Index 7 hits the break, so the last row
            // holds only the seventh item.
            LinearLayout rowView = new LinearLayout(getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            // In quality mode the lone last block gets weight 1 of 2, plus 24dp end padding. For a
            // row width W its width is (W - 24dp) / 2, the same as each column above it, which is
            // split by a 24dp start margin. In service mode the block fills the whole row.
            if (!serviceMode && row * 2 + 1 == 7) {
                rowView.setWeightSum(2f);
                rowView.setPaddingRelative(0, 0, getDimenPixels(R.dimen.dp_24), 0);
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows after the first get a 16dp top margin.
            if (row > 0) {
                rowParams.topMargin = getDimenPixels(R.dimen.dp_16);
            }
            checks.addView(rowView, rowParams);

            for (int column = 0; column < 2; column++) {
                int index = row * 2 + column;
                if (index >= 7) {
                    break;
                }
                // In quality mode the dimensions item ignores any server check. It first shows the
                // not-checked text, and loadImageSize replaces that with the pixel size.
                boolean photoSize = !serviceMode && "dimensions".equals(itemKeys[index]);
                OcrRecognizeApi.Check check = details == null || photoSize ? null : details.get(itemKeys[index]);
                LinearLayout block = new LinearLayout(getContext());
                block.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                if (column > 0) {
                    blockParams.setMarginStart(getDimenPixels(R.dimen.dp_24));
                }
                rowView.addView(block, blockParams);
                block.addView(createTextView(getResources().getString(itemNames[index]),
                        R.dimen.sp_13, R.color.text_subtext));
                // The value turns red when the check level is FAIL or WARN, compared
                // case-insensitively.
                TextView value = createTextView(getCheckMessage(check), R.dimen.sp_15,
                        isFailedOrWarned(check) ? R.color.common_error_red_color : R.color.common_text_color);
                value.setPadding(0, getDimenPixels(R.dimen.dp_4), 0, 0);
                block.addView(value);
                if (photoSize) {
                    loadImageSize(value);
                }
            }
        }

        if (serviceMode) {
            String[] problems = getResources().getStringArray(R.array.kyc_ocr_service_problems);
            // In review mode only the first two service problem strings are shown.
            int visibleProblemCount = reviewing ? 2 : problems.length;
            for (int index = 0; index < visibleProblemCount; index++) {
                addCheckRow(issues, "service_info", problems[index]);
            }
        } else {
            List<OcrRecognizeApi.Problem> problems =
                    quality == null ? null : quality.getProblems();
            if (problems != null) {
                for (OcrRecognizeApi.Problem problem : problems) {
                    // Skips null problems and messages that are null, empty or whitespace only.
                    if (problem != null && !TextUtils.isEmpty(problem.getMessage())
                            && !problem.getMessage().trim().isEmpty()) {
                        addCheckRow(issues, "info", problem.getMessage());
                    }
                }
            }
            // If no problem message was usable, one generic quality message is shown so the list
            // is never empty.
            if (issues.getChildCount() == 0) {
                addCheckRow(issues, "info", getResources().getString(R.string.kyc_ocr_quality_problem));
            }
        }

        findViewById(R.id.kyc_ocr_photo_advice_group).setVisibility(serviceMode ? GONE : VISIBLE);
        LinearLayout advice = findViewById(R.id.kyc_ocr_advice);
        // Each newline-separated line becomes a tick row. The rows are built in service mode too,
        // although their group is hidden there.
        String[] items = getResources().getString(R.string.kyc_ocr_photo_advice).split("\n");
        for (String item : items) {
            addCheckRow(advice, "tick", item);
        }

        TextView warning = findViewById(R.id.kyc_ocr_popup_warning);
        warning.setVisibility(!serviceMode && retryCount >= 3 ? VISIBLE : GONE);
        // The text is set even when the warning is hidden, with retryCount passed as the format
        // argument.
        warning.setText(getResources().getString(R.string.kyc_ocr_review, retryCount));

        findViewById(R.id.kyc_ocr_service_warning).setVisibility(reviewing ? VISIBLE : GONE);
        if (reviewing) {
            TextView warningText = findViewById(R.id.kyc_ocr_service_warning_text);
            SpannableString text = new SpannableString(
                    getResources().getString(R.string.kyc_ocr_review, retryCount));
            // Only the first line is indented by 22dp; later lines start at the left edge.
            text.setSpan(new LeadingMarginSpan.Standard(
                            getDimenPixels(R.dimen.dp_22), 0), 0, text.length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            warningText.setText(text);
            TextViewCompat.setLineHeight(warningText, getDimenPixels(R.dimen.dp_20));
            // The night-mode bits of uiMode choose between the dark and light warning icon assets.
            boolean darkMode = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            ((ImageView) findViewById(R.id.kyc_ocr_service_warning_icon))
                    .setImageDrawable(KycOcrDrawable.asset(getContext(),
                            darkMode ? "service_warning_dark" : "service_warning_light",
                            R.dimen.dp_16, R.dimen.dp_16));
        }

        TextView primary = findViewById(R.id.kyc_ocr_popup_primary);
        // With 3 or more retries both modes show the return label, and the button still runs
        // onRetry.
        primary.setText(retryCount >= 3 ? R.string.kyc_ocr_return
                : serviceMode ? R.string.kyc_ocr_retry : R.string.kyc_ocr_reupload);
        primary.setOnClickListener(view -> runOnce(onRetry));
        TextView manual = findViewById(R.id.kyc_ocr_popup_manual);
        // The manual-entry button is visible only in service mode outside review.
        manual.setVisibility(serviceMode && !reviewing ? VISIBLE : GONE);
        manual.setOnClickListener(view -> runOnce(onManual));
        manual.setBackgroundResource(R.drawable.button_circle_second_selector);
        manual.setTextColor(getColorValue(R.color.button_main_button));
        // When both buttons are visible, the primary gets a 16dp start margin to separate it from
        // the manual button.
        if (serviceMode && !reviewing) {
            LinearLayout.LayoutParams primaryParams =
                    (LinearLayout.LayoutParams) primary.getLayoutParams();
            primaryParams.setMarginStart(getDimenPixels(R.dimen.dp_16));
            primary.setLayoutParams(primaryParams);
        }
    }

    public final void setTextById(int id, int text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Known positive sizes are written at once. Otherwise, if imageUrl is non-empty, the file is
     * downloaded and measured, and with no URL the not-checked text stays.
     */
    public final void loadImageSize(TextView target) {
        if (imageSize != null && imageSize[0] > 0 && imageSize[1] > 0) {
            target.setText(imageSize[0] + " × " + imageSize[1]);
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Fall back to downloading the image to read its dimensions
        sizeTarget = new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The text is overwritten only when both measured sides are positive.
                int[] size = ImageUtils.getSize(resource);
                if (size != null && size[0] > 0 && size[1] > 0) {
                    target.setText(size[0] + " × " + size[1]);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // downloadOnly fetches the image as a file instead of decoding it, so ImageUtils can read
        // the size from the file.
        GlideApp.with(this).downloadOnly().load(imageUrl).into(sizeTarget);
    }

    @Override
    public void destroy() {
        if (sizeTarget != null) {
            // Clearing the target cancels a download still in progress, so it no longer delivers a
            // size to this view.
            GlideApp.with(getContext().getApplicationContext()).clear(sizeTarget);
            sizeTarget = null;
        }
        super.destroy();
    }

    @Override
    public void dismiss() {
        if (handled) {
            super.dismiss();
        }
    }

    /**
     * The first call wins: it marks the sheet handled and runs the action after dismissal, and any
     * later call returns at once.
     */
    public final void runOnce(Runnable action) {
        if (handled) {
            return;
        }
        handled = true;
        dismissWith(action);
    }

    public final TextView createTextView(String text, @DimenRes int size, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // getDimension already returns scaled pixels, so the pixel unit keeps the size from being
        // scaled a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(size));
        view.setTextColor(getColorValue(color));
        return view;
    }

    /**
     * Adds a row to parent with a 16dp icon from KycOcrDrawable, set 2dp down and followed by an
     * 8dp gap. The text takes the remaining width, and every row after the first gets an 8dp top
     * margin.
     */
    public final void addCheckRow(LinearLayout parent, String icon, String text) {
        LinearLayout row = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (parent.getChildCount() > 0) {
            rowParams.topMargin = getDimenPixels(R.dimen.dp_8);
        }
        parent.addView(row, rowParams);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(KycOcrDrawable.asset(getContext(), icon, R.dimen.dp_16, R.dimen.dp_16));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                getDimenPixels(R.dimen.dp_16), getDimenPixels(R.dimen.dp_16));
        iconParams.topMargin = getDimenPixels(R.dimen.dp_2);
        iconParams.setMarginEnd(getDimenPixels(R.dimen.dp_8));
        row.addView(iconView, iconParams);
        TextView textView = createTextView(text, R.dimen.sp_13, R.color.text_subtext);
        // Service-mode rows drop the font padding and use a fixed 20dp line height.
        if (serviceMode) {
            textView.setIncludeFontPadding(false);
            TextViewCompat.setLineHeight(textView, getDimenPixels(R.dimen.dp_20));
        }
        row.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public final String getCheckMessage(OcrRecognizeApi.Check check) {
        // A null check or an empty value falls back to the not-checked string.
        return check == null || TextUtils.isEmpty(check.getValue())
                ? getResources().getString(R.string.kyc_ocr_not_checked) : check.getValue();
    }

    /**
     * Sets handled first so that the gated dismiss() lets the close go through, without running
     * either action.
     */
    public void dismissForced() {
        handled = true;
        super.dismiss();
    }

    public final int getColorValue(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public final int getDimenPixels(@DimenRes int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }

    public final boolean isFailed(OcrRecognizeApi.Check check) {
        return check != null && "FAIL".equalsIgnoreCase(check.getLevel());
    }

    public final boolean isFailedOrWarned(OcrRecognizeApi.Check check) {
        // A null check counts as neither failed nor warned.
        return isFailed(check) || check != null && "WARN".equalsIgnoreCase(check.getLevel());
    }
}
