/*
 * Plays one video full screen in a StandardGSYVideoPlayer, set up by a Parcelable Builder passed
 * in the intent under "parameters". initData reads the Builder, shows the title and back controls,
 * and starts playback if autoPlay is set. The lifecycle methods pause, resume and release the
 * shared player. The Builder also carries the play position: onPlayProgress writes it, onPlayStart
 * seeks to it, and it is saved with instance state so it survives recreation. onPlayEnd uses the
 * loop and finishOnPlayEnd flags to restart, close or stay on the ended video.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.util.EdgeToEdgeUtils;
import com.obvitec.cpt.widget.PlayerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

/**
 *    desc   : 播放视频界面
 */
public class GSYVideoPlayActivity extends AppActivity implements PlayerView.OnPlayListener {

    /**
     * Extra key shared by Builder.start, initData and the instance state save and restore.
     */
    public static final String INTENT_KEY_PARAMETERS = "parameters";

    /** View 对象 */
    private StandardGSYVideoPlayer mPlayerView;

    /**
     * Holds live state as well as launch settings, because seekPosition is overwritten during
     * playback.
     */
    private GSYVideoPlayActivity.Builder mBuilder;

    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // On API 34 and up, the bars are hidden through EdgeToEdgeUtils and the base config is
        // returned unchanged. Older versions hide the status and navigation bars through
        // ImmersionBar's FLAG_HIDE_BAR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdgeUtils.hideSystemBars(this);
            return super.createStatusBarConfig();
        }
        return super.createStatusBarConfig()
                // 隐藏状态栏和导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.cpt_activity_video_play;
    }

    @Override
    protected void initView() {
        mPlayerView = findViewById(R.id.pv_video_play_view);
    }

    @Override
    protected void initData() {
        // A missing Builder throws IllegalArgumentException, so this screen must be opened through
        // Builder.start or with the same extra.
        mBuilder = (Builder) getParcelable(INTENT_KEY_PARAMETERS);
        if (mBuilder == null) {
            throw new IllegalArgumentException("are you ok?");
        }

        mPlayerView.setUp(mBuilder.getUrl(), true, mBuilder.getTitle());
        mPlayerView.getTitleTextView().setVisibility(View.VISIBLE);
        mPlayerView.getBackButton().setVisibility(View.VISIBLE);
        // The fullscreen button closes the whole screen instead of toggling a full screen mode.
        mPlayerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPlayerView.setIsTouchWiget(true);
        // The back button goes through onBackPressed, so video callbacks are cleared the same way
        // as on a system back.
        mPlayerView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (mBuilder.isAutoPlay()) {
            // 开始播放
            mPlayerView.startPlayLogic();
        }
    }

    /** {@link Activity} */

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the intent's Builder with the saved copy. That copy carries the last position
        // recorded by onPlayProgress, not the original seekPosition.
        mBuilder = savedInstanceState.getParcelable(INTENT_KEY_PARAMETERS);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving mBuilder also saves the current seekPosition, because onPlayProgress keeps that
        // field up to date.
        outState.putParcelable(INTENT_KEY_PARAMETERS, mBuilder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停播放
        mPlayerView.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 34 and up, the system bars are hidden again on every resume, the same way as in
        // createStatusBarConfig, before playback resumes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdgeUtils.hideSystemBars(this);
        }
        // 恢复播放
        mPlayerView.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // Drops all video callbacks before leaving, so none fire while the activity finishes.
        mPlayerView.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放所有
        GSYVideoManager.releaseAllVideos();
    }

    /** {@link PlayerView.OnPlayListener} */

    @Override
    public void onPlayStart(PlayerView view) {
        // Only a positive position seeks, and the default of 0 plays from the start. For example,
        // setSeekPosition(30000) makes playback jump to 30000 when it starts.
        int seekPosition = mBuilder.getSeekPosition();
        if (seekPosition > 0) {
            // 跳转到上次播放的位置
            mPlayerView.seekTo(seekPosition);
        }
    }

    @Override
    public void onPlayEnd(PlayerView view) {
        // loop is checked first, so loop true restarts the video even when finishOnPlayEnd is also
        // true. With both false, the screen stays on the ended video.
        if (mBuilder.isLoop()) {
            mPlayerView.seekTo(0);
            // 开始播放
            mPlayerView.startPlayLogic();
        } else if (mBuilder.isFinishOnPlayEnd()) {
            finish();
        }
    }

    @Override
    public void onPlayProgress(PlayerView view) {
        // Writes the position straight into the Builder field so that onSaveInstanceState stores
        // it.
        mBuilder.seekPosition = view.videoView.getCurrentPosition();
    }

    @Override
    public void onClickBack(PlayerView view) {
        onBackPressed();
    }

    /** 横屏 Activity */
    public static final class Landscape extends GSYVideoPlayActivity {}

    /** 竖屏 Activity */
    public static final class Portrait extends GSYVideoPlayActivity {}

    /**
     * 播放参数 {@link GSYVideoPlayActivity}
     */

    public static final class Builder implements Parcelable {

        /** 视频资源地址 */
        private String url;
        /** 视频标题，没有的话不传 */
        private String title;
        /** 上次播放的位置，没有的话传 0 */
        private int seekPosition;

        /** 是否允许全屏 */
        private boolean allowFullscreen = true;
        /** 是否循环播放 */
        private boolean loop = false;
        /** 是否自动播放 */
        private boolean autoPlay = true;
        /** 播放完毕后是否结束 */
        private boolean finishOnPlayEnd = true;

        public Builder() {}

        /**
         * Reads in the same order writeToParcel writes: url, title, seekPosition, then the four
         * flags as bytes (allowFullscreen, loop, autoPlay, finishOnPlayEnd). Any nonzero byte
         * reads as true.
         */
        protected Builder(Parcel in) {
            url = in.readString();
            title = in.readString();
            seekPosition = in.readInt();
            allowFullscreen = in.readByte() != 0;
            loop = in.readByte() != 0;
            autoPlay = in.readByte() != 0;
            finishOnPlayEnd = in.readByte() != 0;
        }

        public final String getUrl() {
            return url;
        }

        public final String getTitle() {
            return title;
        }

        public final int getSeekPosition() {
            return seekPosition;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public final boolean isAllowFullscreen() {
            return allowFullscreen;
        }

        public final boolean isLoop() {
            return loop;
        }

        public final boolean isFinishOnPlayEnd() {
            return finishOnPlayEnd;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSeekPosition(int seekPosition) {
            this.seekPosition = seekPosition;
            return this;
        }

        /**
         * Sets the url to the file path. The title is taken from the file name only if no title is
         * set yet, so call setTitle first to keep a custom one. For example,
         * /sdcard/Movies/clip.mp4 with no title gives the title "clip.mp4".
         */
        public Builder setSourceFile(File file) {
            this.url = file.getPath();
            if (this.title == null) {
                this.title = file.getName();
            }
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setAllowFullscreen(boolean allowFullscreen) {
            this.allowFullscreen = allowFullscreen;
            return this;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setFinishOnPlayEnd(boolean finishOnPlayEnd) {
            this.finishOnPlayEnd = finishOnPlayEnd;
            return this;
        }

        /**
         * Starts GSYVideoPlayActivity itself with this Builder as the Parcelable extra.
         * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, as Android needs.
         */
        public void start(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, GSYVideoPlayActivity.class);
            intent.putExtra(GSYVideoPlayActivity.INTENT_KEY_PARAMETERS, this);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match Builder(Parcel). Booleans are stored as bytes of 1 or 0.
            dest.writeString(url);
            dest.writeString(title);
            dest.writeInt(seekPosition);
            dest.writeByte((byte) (allowFullscreen ? 1 : 0));
            dest.writeByte((byte) (loop ? 1 : 0));
            dest.writeByte((byte) (autoPlay ? 1 : 0));
            dest.writeByte((byte) (finishOnPlayEnd ? 1 : 0));
        }

        /**
         * Lets Android rebuild a Builder from intent extras and saved state through
         * Builder(Parcel).
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
