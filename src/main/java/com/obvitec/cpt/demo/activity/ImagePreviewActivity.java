/*
 * Shows a list of picture addresses full screen, one zoomable page each, and closes when a picture
 * is tapped. start wraps a single address in a list and puts it in the intent. initData reads the
 * list back, installs a PreviewAdapter on the ViewPager and wires the dot indicator. Glide loads
 * each page when the pager creates it.
 */
package com.obvitec.cpt.demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 查看大图: shows pictures full screen, one page each; a tap closes it.
 */
public final class ImagePreviewActivity extends AppActivity {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "imageList";

    public static void start(Context context, String url) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, images);
        // Starting an activity from a non-Activity context such as an application context needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ViewPager mViewPager;
    private CircleIndicator mCircleIndicatorView;
    private TextView mTextIndicatorView;

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_image_preview_pager);
        mCircleIndicatorView = findViewById(R.id.ci_image_preview_indicator);
        mTextIndicatorView = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {
        List<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        // With nothing to show, the activity closes instead of displaying an empty pager.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        mViewPager.setAdapter(new PreviewAdapter(images));
        // Dots appear only for two or more pictures. The text indicator is always hidden here.
        mCircleIndicatorView.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        mTextIndicatorView.setVisibility(View.GONE);
        if (images.size() > 1) {
            // The indicator is bound only after the adapter is set, because it reads the page
            // count from the pager.
            mCircleIndicatorView.setViewPager(mViewPager);
        }
    }

    /** One zoomable picture a page. */
    private final class PreviewAdapter extends PagerAdapter {

        private final List<String> mImages;

        PreviewAdapter(List<String> images) {
            mImages = images;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView view = (PhotoView) getLayoutInflater().inflate(R.layout.image_preview_item, container, false);
            // Each page closes the whole activity on tap, not just the page.
            view.setOnClickListener(v -> finish());
            GlideApp.with(ImagePreviewActivity.this).load(mImages.get(position)).into(view);
            container.addView(view);
            // The inflated view itself is the page key. destroyItem removes it, and
            // isViewFromObject matches it by identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
