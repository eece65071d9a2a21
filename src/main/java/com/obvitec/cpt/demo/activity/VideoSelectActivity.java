/*
 * Lists video files from the same gallery folders as ImageSelectActivity in a two-column grid,
 * newest first, showing each one's thumbnail, length and size. A tap returns that file's path as a
 * one-element list. start forwards the result to the listener, and anything but a non-empty OK
 * list becomes onCancel. initData fills the adapter from ImageSelectActivity.listGallery, so the
 * same folder rules and the cpt.gallery.dir property apply.
 */
package com.obvitec.cpt.demo.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.action.StatusAction;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.widget.StatusLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频: lists the gallery's videos (see ImageSelectActivity), newest first, with their length
 * and size; a tap picks one.
 */
public final class VideoSelectActivity extends AppActivity implements StatusAction {

    private static final String INTENT_KEY_OUT_VIDEO_LIST = "videoList";

    public static void start(BaseActivity activity, OnVideoSelectListener listener) {
        activity.startActivityForResult(new Intent(activity, VideoSelectActivity.class), (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            List<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_VIDEO_LIST);
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                listener.onSelected(list);
            } else {
                listener.onCancel();
            }
        });
    }

    private StatusLayout mStatusLayout;
    private VideoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.video_select_activity;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.sl_video_select_status);
        RecyclerView recyclerView = findViewById(R.id.rv_video_select_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new VideoAdapter();
        // A tap returns the file's absolute path at once. Only one video can be chosen.
        mAdapter.setOnItemClickListener((view, itemView, position) -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(mAdapter.getItem(position).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_VIDEO_LIST, list));
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        // There is no capture button for videos, so the layout's floating button is hidden.
        findViewById(R.id.fab_video_select_floating).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The extensions must stay lower case, because listGallery lower-cases file names before
        // matching.
        List<File> videos = ImageSelectActivity.listGallery("mp4", "3gp", "mkv", "webm", "mov");
        mAdapter.setData(videos);
        // The status layout shows its empty state when no file matched. Otherwise it shows the
        // list.
        if (videos.isEmpty()) {
            showEmpty();
        } else {
            showComplete();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    /** Gallery videos. */
    private final class VideoAdapter extends AppAdapter<File> {

        VideoAdapter() {
            super(VideoSelectActivity.this);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder();
        }

        private final class Holder extends AppAdapter<?>.ViewHolder {

            private final ImageView mImageView;
            private final TextView mDurationView;
            private final TextView mSizeView;

            Holder() {
                super(R.layout.video_select_item);
                mImageView = findViewById(R.id.iv_video_select_image);
                mDurationView = findViewById(R.id.tv_video_select_duration);
                mSizeView = findViewById(R.id.tv_video_select_size);
                // The check frame is hidden because selection happens on tap, not by ticking.
                findViewById(R.id.fl_video_select_check).setVisibility(View.GONE);
            }

            @Override
            public void onBindView(int position) {
                File file = getItem(position);
                // The video File itself is passed to Glide as the thumbnail source.
                GlideApp.with(VideoSelectActivity.this).load(file).into(mImageView);
                // formatFileSize gives a localized, human-readable size from the byte count.
                mSizeView.setText(Formatter.formatFileSize(getContext(), file.length()));
                long millis = 0;
                // A new retriever is created and released on every bind, so the length is read
                // again each time a cell is shown.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getAbsolutePath());
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // The duration metadata is a string of milliseconds. Missing metadata, or a
                    // value that fails to parse, leaves it at 0.
                    millis = duration == null ? 0 : Long.parseLong(duration);
                } catch (Exception ignored) {
                    // An unreadable video shows no length.
                } finally {
                    try {
                        // release has its own try, so a failure while freeing the retriever cannot
                        // stop the duration from being shown.
                        retriever.release();
                    } catch (Exception ignored) {
                        // Nothing more to do.
                    }
                }
                // formatElapsedTime takes seconds. Example: 125000 ms becomes 125 s, shown as
                // "02:05", and an unreadable file shows "00:00".
                mDurationView.setText(DateUtils.formatElapsedTime(millis / 1000));
            }
        }
    }

    /** Result of a video choice. */
    public interface OnVideoSelectListener {

        void onSelected(@NonNull List<String> data);

        void onCancel();
    }
}
