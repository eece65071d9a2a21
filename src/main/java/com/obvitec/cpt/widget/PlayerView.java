/*
 * Inflates its layout into itself and exposes the inner VideoView, so callers drive playback on it
 * directly; OnPlayListener declares the playback and back events.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvitec.cpt.R;

/**
 * 视频播放控件: the widget_player_view layout around a VideoView.
 */
public final class PlayerView extends FrameLayout {

    /** The view that plays the video. */
    public final VideoView videoView;

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_player_view, this, true);
        // Looked up after inflation; the layout must contain this id or the field is null.
        videoView = findViewById(R.id.vv_player_view_video);
    }

    /** Playback events of a PlayerView. */
    public interface OnPlayListener {

        void onPlayStart(PlayerView view);

        void onPlayEnd(PlayerView view);

        void onPlayProgress(PlayerView view);

        void onClickBack(PlayerView view);
    }
}
