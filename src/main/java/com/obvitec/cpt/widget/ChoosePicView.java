/*
 * Shows a single picked image inside a framed card. Tapping the card opens the image selector when
 * no remote URL is stored, and opens a preview of that URL otherwise. A picked path goes only to
 * the photo-select listener; the card shows the image only after the caller passes it back through
 * setImage. The delete button calls clear and then notifies the clear listener. The empty flag,
 * set through setEmptyState or setEmptyHint, switches between a compact dashed layout with a hint
 * and a taller solid-framed layout. updateLayout sizes and places the parts for each mode, and
 * updateShape or applyDashedBorder sets the frame.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.ImagePreviewActivity;
import com.obvitec.cpt.demo.activity.ImageSelectActivity;
import com.obvitec.cpt.http.glide.GlideApp;

import java.util.List;

public class ChoosePicView extends ShapeLinearLayout {

    /**
     * Frame whose height and background change with the empty mode; the delete button is
     * positioned inside it.
     */
    public final ShapeRelativeLayout picLayout;
    public final ImageView picView;
    public final ImageView addView;
    public final ImageView deleteView;
    public final TextView emptyHintText;
    public final LinearLayout emptyHintLayout;

    public boolean useCardBackground = true;
    /**
     * Selects the compact mode: 110dp frame, dashed border, hint visible, add icon hidden, small
     * trash button at the bottom end.
     */
    public boolean empty;
    /**
     * Shown under the empty mode only, and hidden when null or empty.
     */
    public CharSequence emptyHint;

    /**
     * localPath and imageUrl are set together by setImage and cleared together by clear; a
     * non-empty imageUrl is what makes a tap preview instead of select.
     */
    public String localPath;
    public String imageUrl;

    public AppActivity activity;
    public OnPhotoSelectListener photoSelectListener;
    public OnClearListener clearListener;

    public ChoosePicView(Context context) {
        this(context, null);
    }

    public ChoosePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoosePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attribute is read only when it is set, so the field default of true holds
        // otherwise and the false fallback is never used.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChoosePicView);
        if (ta.hasValue(R.styleable.ChoosePicView_choosePicCardBackground)) {
            useCardBackground = ta.getBoolean(R.styleable.ChoosePicView_choosePicCardBackground, false);
        }
        ta.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_choose_pic, this, true);
        picLayout = findViewById(R.id.choose_pic_layout);
        picView = findViewById(R.id.iv_pic);
        addView = findViewById(R.id.iv_pic_add);
        deleteView = findViewById(R.id.iv_pic_del);
        emptyHintLayout = findViewById(R.id.choose_pic_empty_hint_ll);
        emptyHintText = findViewById(R.id.choose_pic_empty_secondary);

        // updateEmptyState also runs updateLayout; because empty starts false, it shows the add
        // icon and rebuilds the solid frame.
        updateShape();
        updateEmptyState();

        // The view is cleared before the listener runs, so inside onClear getImageUrl already
        // returns null.
        deleteView.setOnClickListener(v -> {
            clear();
            if (clearListener != null) {
                clearListener.onClear();
            }
        });
        // The listener sits on the whole card, so a tap anywhere outside the delete button lands
        // here.
        this.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imageUrl)) {
                selectImage();
                return;
            }

            ImagePreviewActivity.start(getContext(), imageUrl);
        });
    }

    /**
     * Replaces the whole background, including what the shape builder produced; updateShape nulls
     * it again before rebuilding.
     */
    public final void applyDashedBorder() {
        picLayout.setBackgroundResource(R.drawable.kyc_upload_dashed);
    }

    /**
     * Only swaps the frame and leaves the add icon and hint visibility alone, so it suits a card
     * that already shows an image.
     */
    public final void refreshBorder() {
        if (empty) {
            applyDashedBorder();
            return;
        }
        updateShape();
    }

    public final void updateLayout() {
        // For example, empty gives dp_110 and not empty gives dp_140; the params are reassigned
        // only when the height differs, which avoids a needless layout request.
        int containerHeight = getResources().getDimensionPixelSize(empty ? R.dimen.dp_110 : R.dimen.dp_140);
        ViewGroup.LayoutParams layoutParams = picLayout.getLayoutParams();
        if (layoutParams != null && layoutParams.height != containerHeight) {
            layoutParams.height = containerHeight;
            picLayout.setLayoutParams(layoutParams);
        }

        // In empty mode the image is inset by 8dp on every side; otherwise it fills the frame.
        int imagePadding = empty ? getResources().getDimensionPixelSize(R.dimen.dp_8) : 0;
        picView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

        // The cast requires the delete button's parent to be a RelativeLayout; with no params yet,
        // sizing is skipped.
        RelativeLayout.LayoutParams deleteLayoutParams = (RelativeLayout.LayoutParams) deleteView.getLayoutParams();
        if (deleteLayoutParams == null) {
            return;
        }

        // The old alignment rules are removed first, so a rule from the previous mode can't
        // combine with the new one.
        deleteLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        deleteLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);

        int edgeMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
        int deleteSize = getResources().getDimensionPixelSize(empty ? R.dimen.dp_24 : R.dimen.dp_28);
        // The button is square: 24dp in empty mode and 28dp otherwise.
        deleteLayoutParams.height = deleteLayoutParams.width = deleteSize;
        deleteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        // Empty mode puts a padded trash icon 15dp in from the bottom end, on its own drawable
        // background.
        if (empty) {
            deleteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            deleteLayoutParams.setMargins(0, 0, edgeMargin, edgeMargin);
            deleteView.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.dp_4),
                    getResources().getDimensionPixelSize(R.dimen.dp_4),
                    getResources().getDimensionPixelSize(R.dimen.dp_4),
                    getResources().getDimensionPixelSize(R.dimen.dp_4));
            deleteView.setImageResource(R.drawable.svg_icon_upload_trash);
            deleteView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            deleteView.setBackgroundResource(R.drawable.kyc_upload_delete_bg);
        } else {
            deleteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            deleteLayoutParams.setMargins(0, 0, 0, 0);
            deleteView.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.dp_6),
                    getResources().getDimensionPixelSize(R.dimen.dp_6),
                    getResources().getDimensionPixelSize(R.dimen.dp_6),
                    getResources().getDimensionPixelSize(R.dimen.dp_6));
            deleteView.setImageResource(R.drawable.close_icon);
            deleteView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            
            // The background is built in code so that only one corner is rounded.
            float bottomLeftRadius = getResources().getDimension(R.dimen.dp_6);
            
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(ContextCompat.getColor(getContext(), R.color.black30));
            // GradientDrawable takes x,y pairs for top-left, top-right, bottom-right and
            // bottom-left; only the bottom-left corner is rounded, so the badge fits flush into
            // the top-end corner.
            backgroundDrawable.setCornerRadii(new float[]{
                0, 0,
                0, 0,
                0, 0,
                bottomLeftRadius, bottomLeftRadius,
            });
            
            deleteView.setBackground(backgroundDrawable);
        }
        // Reassigning the params applies the changed rules, size and margins.
        deleteView.setLayoutParams(deleteLayoutParams);
    }

    /**
     * Builds a solid 1dp line-colored stroke around a fill that follows useCardBackground: card
     * color when true, window background color when false.
     */
    public final void updateShape() {
        int frameColor = getResources().getColor(useCardBackground
                ? R.color.common_card_bg_color
                : R.color.common_window_background_color);
        // Removes any dashed drawable so that intoBackground installs the builder's shape again.
        picLayout.setBackground(null);
        ShapeDrawableBuilder builder = picLayout.getShapeDrawableBuilder();
        builder.setSolidColor(frameColor);
        builder.setSolidGradientColors(null);
        builder.setStrokeSize((int) getResources().getDimension(R.dimen.dp_1));
        builder.setStrokeColor(ContextCompat.getColor(getContext(), R.color.common_line_color));
        // A dash size and gap of zero make the stroke solid, undoing any dashed settings.
        builder.setStrokeDashSize(0);
        builder.setStrokeDashGap(0);
        builder.intoBackground();
    }

    /**
     * Does nothing until setActivityAndListener has supplied an activity.
     */
    public void selectImage() {
        if (activity == null) {
            return;
        }
        ImageSelectActivity.start(activity, new ImageSelectActivity.OnImageSelectListener() {
            @Override
            public void onSelected(@NonNull List<String> data) {
                // Only the first path is forwarded, and the card itself is not updated here.
                if (data != null && !data.isEmpty()) {
                    getPhotoSelectListener().onPhotoSelected(data.get(0));
                }
            }

            @Override
            public void onCancel() {
                // nothing to do when the selection is cancelled
            }
        });
    }

    /**
     * The empty flag is kept, so after clearing, updateEmptyState picks the dashed hint layout or
     * the add icon from it.
     */
    public void clear() {
        localPath = null;
        imageUrl = null;
        deleteView.setVisibility(GONE);
        picView.setImageDrawable(null);
        updateEmptyState();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public OnPhotoSelectListener getPhotoSelectListener() {
        return photoSelectListener;
    }

    /**
     * Sets the no-image look. Empty mode hides the add icon, shows the hint layout, shows the hint
     * text only when it is non-empty and uses the dashed border; otherwise the hint is hidden, the
     * add icon shown and the solid frame rebuilt.
     */
    public final void updateEmptyState() {
        updateLayout();

        if (empty) {
            addView.setVisibility(GONE);
            // These views come from findViewById and stay null if the inflated layout lacks the
            // ids.
            if (emptyHintLayout != null) {
                emptyHintLayout.setVisibility(VISIBLE);
            }
            if (emptyHintText != null) {
                emptyHintText.setText(emptyHint);
                emptyHintText.setVisibility(TextUtils.isEmpty(emptyHint) ? GONE : VISIBLE);
            }
            applyDashedBorder();
            return;
        }

        if (emptyHintLayout != null) {
            emptyHintLayout.setVisibility(GONE);
        }
        addView.setVisibility(VISIBLE);
        updateShape();
    }

    /**
     * The string resource is looked up only when empty is true; setEmptyHint(false, id) passes a
     * null hint.
     */
    public void setEmptyHint(boolean empty, @StringRes int hintResId) {
        setEmptyState(empty, empty ? getResources().getText(hintResId) : null);
    }

    /**
     * The layout is resized for the new mode first. Without an image the full empty-state views
     * are applied; with one, only the border changes, so the image and delete button stay visible.
     */
    public void setEmptyState(boolean empty, CharSequence hint) {
        this.empty = empty;
        this.emptyHint = hint;
        updateLayout();

        if (TextUtils.isEmpty(imageUrl)) {
            updateEmptyState();
            return;
        }

        refreshBorder();
    }

    /**
     * An empty iamgeUrl is ignored and leaves the current state as is; url is kept as localPath.
     */
    public void setImage(String url, String iamgeUrl) {
        if (TextUtils.isEmpty(iamgeUrl)) {
            return;
        }

        localPath = url;
        imageUrl = iamgeUrl;
        addView.setVisibility(GONE);
        if (emptyHintLayout != null) {
            emptyHintLayout.setVisibility(GONE);
        }
        deleteView.setVisibility(VISIBLE);
        // In empty mode this keeps the dashed border even with an image loaded.
        refreshBorder();
        updateLayout();
        // Glide loads iamgeUrl asynchronously into picView.
        GlideApp.with(this).load(iamgeUrl).into(picView);
    }

    /**
     * Receives the first path picked through selectImage.
     */
    public interface OnPhotoSelectListener {
        void onPhotoSelected(String url);
        void onCancel();
    }

    /**
     * Called after the card has already cleared itself.
     */
    public interface OnClearListener {
        void onClear();
    }

    public void setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * Both are needed for a tap to reach the selector and report its result.
     */
    public void setActivityAndListener(AppActivity activity, OnPhotoSelectListener listener) {
        this.activity = activity;
        this.photoSelectListener = listener;
    }
}
