package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for com.shuyu.gsyvideoplayer (not served by any registry here): a video player built on
 * the platform VideoView, with a top bar holding a back button, the title and a fullscreen
 * button. setUp names the URL and title; playback starts on startPlayLogic.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(backButton, new LinearLayout.LayoutParams(bar, bar));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        top.addView(fullscreenButton, new LinearLayout.LayoutParams(bar, bar));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));
        videoView.setOnCompletionListener(mp -> playing = false);
        GSYVideoManager.register(this);
    }

    /** Names the video and its title; cacheWithPlay is not used here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Lets the user tap the video to pause and resume. */
    public void setIsTouchWiget(boolean touch) {
        videoView.setOnClickListener(touch ? v -> {
            if (playing) {
                onVideoPause();
            } else {
                onVideoResume();
            }
        } : null);
    }

    public void startPlayLogic() {
        videoView.start();
        playing = true;
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        playing = false;
    }

    public void onVideoResume() {
        videoView.start();
        playing = true;
    }

    public void seekTo(long position) {
        videoView.seekTo((int) position);
    }

    /** Drops the callbacks set on the player; this stand-in keeps none. */
    public void setVideoAllCallBack(Object callBack) {
    }

    /** Stops playback. */
    public void release() {
        videoView.stopPlayback();
        playing = false;
    }
}
