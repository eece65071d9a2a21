/*
 * Shows a single picked video as a thumbnail in a framed card. Tapping the thumbnail with no URL
 * set, or tapping the add icon, opens the video selector. Tapping it with a URL set starts the
 * player, using localPath as the title and imageUrl as the source. The first picked path goes to
 * the listener; the caller shows it through setVideo, which loads the thumbnail with Glide. The
 * frame color is fixed once in the constructor and there is no empty mode.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.NonNull;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.VideoSelectActivity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.ui.activity.GSYVideoPlayActivity;

import java.util.List;

public class ChooseVideoView extends ShapeLinearLayout {

    public final ShapeRelativeLayout picLayout;
    public final ImageView picView;
    public final ImageView addView;
    public final ImageView deleteView;
    /**
     * Read only in the constructor; changing it later does not repaint the frame.
     */
    public boolean useCardBackground = true;

    /**
     * localPath becomes the player title; imageUrl is both the thumbnail source and the playback
     * URL.
     */
    public String localPath;
    public String imageUrl;

    public AppActivity activity;
    public OnPhotoSelectListener listener;
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    public ChooseVideoView(Context context) {
        this(context, null);
    }

    public ChooseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChooseVideoView);
        if (ta.hasValue(R.styleable.ChooseVideoView_chooseVideoCardBackground)) {
            useCardBackground = ta.getBoolean(R.styleable.ChooseVideoView_chooseVideoCardBackground, false);
        }
        ta.recycle();
        LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_choose_video, this, true);
        picLayout = findViewById(R.id.choose_pic_layout);
        picView = findViewById(R.id.iv_video);
        addView = findViewById(R.id.iv_video_add);
        deleteView = findViewById(R.id.iv_pic_del);
        // Only the fill color is chosen here: card color when true, window background color when
        // false. The stroke keeps whatever the layout defines.
        if (useCardBackground) {
            final ShapeDrawableBuilder builder = picLayout.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_card_bg_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        } else {
            final ShapeDrawableBuilder builder = picLayout.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_window_background_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        // Clearing here notifies no one, unlike the picture card.
        deleteView.setOnClickListener(v -> clear());
        // Only the thumbnail reacts to taps, not the whole card.
        picView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imageUrl)) {
                selectVideo();
                return;
            }

            // The player gets localPath as its title and imageUrl as the stream URL.
            GSYVideoPlayActivity.Builder builder = new GSYVideoPlayActivity.Builder();
            builder.setTitle(localPath);
            builder.setUrl(imageUrl);
            builder.start(getContext());
        });
        // The add icon is visible only while no video is set, so this path always means picking.
        addView.setOnClickListener(v -> {
            selectVideo();
        });
    }

    /**
     * Does nothing until setActivityAndListener has supplied an activity.
     */
    public final void selectVideo() {
        if (activity == null) {
            return;
        }

        VideoSelectActivity.start(activity, new VideoSelectActivity.OnVideoSelectListener() {
            @Override
            public void onSelected(@NonNull List<String> data) {
                // Only the first picked path is forwarded; the card updates only when the caller
                // calls setVideo.
                if (data != null && !data.isEmpty()) {
                    listener.onPhotoSelected(data.get(0));
                }
            }

            @Override
            public void onCancel() {
                // nothing to do when the selection is cancelled
            }
        });
    }

    /**
     * Brings back the add icon so the empty card can start a new pick.
     */
    public void clear() {
        localPath = null;
        imageUrl = null;
        deleteView.setVisibility(GONE);
        addView.setVisibility(VISIBLE);
        picView.setImageDrawable(null);
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * An empty imageUrl is ignored and leaves the current state as is; url is stored as localPath.
     */
    public void setVideo(String url, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        this.localPath = url;
        this.imageUrl = imageUrl;
        addView.setVisibility(GONE);
        deleteView.setVisibility(VISIBLE);
        // Glide fills the thumbnail asynchronously from the same URL the player uses later.
        GlideApp.with(this).load(imageUrl).into(picView);
    }

    public interface OnPhotoSelectListener {
        void onPhotoSelected(String url);

        void onCancel();
    }

    /**
     * Both are needed for selectVideo to open the selector and report its result.
     */
    public void setActivityAndListener(AppActivity activity, OnPhotoSelectListener listener) {
        this.listener = listener;
        this.activity = activity;
    }
}
