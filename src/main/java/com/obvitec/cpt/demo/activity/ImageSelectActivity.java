/*
 * Lists picture files from the gallery folders as a three-column grid, newest first, and returns
 * the path of a tapped picture or of a new camera shot. listGallery scans the folders and is also
 * used by VideoSelectActivity. initData fills the adapter from it and switches the status layout
 * to empty or complete. finishWith wraps the single chosen path in a list result, which start
 * passes to the listener.
 */
package com.obvitec.cpt.demo.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 选择图片: lists the gallery's pictures, newest first; a tap picks one, the button takes a new
 * one with the camera. The gallery is the folder named by the system property cpt.gallery.dir,
 * or else the device's Pictures and DCIM folders.
 */
public final class ImageSelectActivity extends AppActivity implements StatusAction {

    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";
    private static final String GALLERY_PROPERTY = "cpt.gallery.dir";

    public static void start(BaseActivity activity, OnImageSelectListener listener) {
        activity.startActivityForResult(new Intent(activity, ImageSelectActivity.class), (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            // Only an OK result with a non-empty list counts as a choice. A missing intent, a
            // missing list or any other code calls onCancel.
            List<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                listener.onSelected(list);
            } else {
                listener.onCancel();
            }
        });
    }

    /** The gallery's files with one of the extensions, newest first. */
    static List<File> listGallery(String... extensions) {
        List<File> folders = new ArrayList<>();
        String dir = System.getProperty(GALLERY_PROPERTY);
        // A non-empty system property replaces the default folders entirely. Otherwise the public
        // Pictures, DCIM and Movies folders are scanned.
        if (!TextUtils.isEmpty(dir)) {
            folders.add(new File(dir));
        } else {
            folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        }
        List<String> wanted = Arrays.asList(extensions);
        List<File> files = new ArrayList<>();
        for (File folder : folders) {
            // listFiles returns null for a folder that is missing or unreadable, and such a folder
            // is skipped. Only direct children are checked, not subfolders.
            File[] children = folder.listFiles();
            if (children == null) {
                continue;
            }
            for (File file : children) {
                // The name is lower-cased with Locale.ROOT, so callers must pass lower-case
                // extensions. Example: "IMG_1.JPG" becomes "img_1.jpg", whose text after the last
                // dot, "jpg", matches. A name with no dot is skipped.
                String name = file.getName().toLowerCase(Locale.ROOT);
                int dot = name.lastIndexOf('.');
                if (file.isFile() && dot >= 0 && wanted.contains(name.substring(dot + 1))) {
                    files.add(file);
                }
            }
        }
        // b is compared before a, so the largest lastModified value, the newest file, comes first.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private StatusLayout mStatusLayout;
    private RecyclerView mRecyclerView;
    private ImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.sl_image_select_status);
        mRecyclerView = findViewById(R.id.rv_image_select_list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter();
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) ->
                finishWith(mAdapter.getItem(position).getAbsolutePath()));
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.fab_image_select_floating).setOnClickListener(v ->
                CameraActivity.start(this, new CameraActivity.OnCameraListener() {
                    @Override
                    public void onCapture(File file) {
                        finishWith(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(String message) {
                        // A camera error only shows a toast, and this screen stays open for
                        // another try. A camera cancel does nothing.
                        toast(message);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }

    @Override
    protected void initData() {
        List<File> images = listGallery("jpg", "jpeg", "png", "webp", "gif", "bmp");
        mAdapter.setData(images);
        // The status layout shows its empty state when no file matched. Otherwise it shows the
        // list.
        if (images.isEmpty()) {
            showEmpty();
        } else {
            showComplete();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    private void finishWith(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, list));
        finish();
    }

    /** Gallery pictures. */
    private final class ImageAdapter extends AppAdapter<File> {

        ImageAdapter() {
            super(ImageSelectActivity.this);
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder();
        }

        private final class Holder extends AppAdapter<?>.ViewHolder {

            private final ImageView mImageView;

            Holder() {
                super(R.layout.image_select_item);
                mImageView = findViewById(R.id.iv_image_select_image);
                // The check frame is hidden because selection happens on tap, not by ticking.
                findViewById(R.id.fl_image_select_check).setVisibility(View.GONE);
            }

            @Override
            public void onBindView(int position) {
                GlideApp.with(ImageSelectActivity.this).load(getItem(position)).into(mImageView);
            }
        }
    }

    /** Result of a picture choice. */
    public interface OnImageSelectListener {

        void onSelected(@NonNull List<String> data);

        void onCancel();
    }
}
