/*
 * Feeds home banner entries into a carousel, drawing each slide's image and, in text mode, fixed
 * title and subtitle strings. The mode set in the constructor is read on every bind to pick the
 * corner radius and decide whether text is written. onBindView loads the image from the entity's
 * local path first, then its image path, and otherwise uses its bundled resource. refreshData
 * swaps the whole backing list and redraws every slide.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.HomeBannerEntity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerHomeAdapter extends BannerAdapter<HomeBannerEntity, BannerHomeAdapter.ImageHolder> {

    /**
     * The two values onBindView compares against mode; any other mode gets neither rounding nor
     * text.
     */
    public static int MODE_IMAGE = 0;
    public static int MODE_TEXT = 1;
    /**
     * Read on each bind, so changing it affects slides from their next redraw.
     */
    public int mode;

    public class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found once per holder when it is created, then reused for every slide bound to
         * it.
         */
        public ImageView bannerImage = itemView.findViewById(R.id.banner_image);
        public TextView subtitleView = itemView.findViewById(R.id.banner_item_subtitle);
        public TextView titleView = itemView.findViewById(R.id.banner_item_title);

        public ImageHolder(@NonNull View view) {
            super(view);
        }
    }

    @Override
    public void onBindView(ImageHolder imageHolder, HomeBannerEntity homeBannerEntity, int position, int size) {
        // Corner radius: rounded only in image mode
        int color = 1;
        // getDimension returns pixels as a float, and the cast drops the fraction, e.g. 21.0 px
        // gives a radius of 21.
        if (mode == MODE_IMAGE) {
            color = (int) imageHolder.itemView.getContext().getResources().getDimension(R.dimen.dp_8);
        }
        // Titles depend only on the slide position, not on the entity; later slides are set to
        // null because a reused holder would otherwise keep the text of an earlier slide.
        if (mode == MODE_TEXT) {
            if (position == 0) {
                imageHolder.titleView.setText(R.string.cpt_trade_in_hand);
                imageHolder.subtitleView.setText(R.string.make_trade_sample);
            } else if (position == 1) {
                imageHolder.titleView.setText(R.string.new_user_benefit);
                imageHolder.subtitleView.setText(R.string.regist_to_get_benefit);
            } else {
                imageHolder.titleView.setText(null);
                imageHolder.subtitleView.setText(null);
            }
        }
        // The local path wins even when an image path is also set; the MultiTransformation crops
        // to the view before rounding, so the corners are cut from the cropped image.
        if (!TextUtils.isEmpty(homeBannerEntity.getLocalPath())) {
            GlideApp.with(imageHolder.bannerImage).load(homeBannerEntity.getLocalPath()).centerCrop().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(color))).into(imageHolder.bannerImage);
        } else if (TextUtils.isEmpty(homeBannerEntity.getImgPath())) {
            // Reached only when both paths are empty, so the entity must carry a valid resource
            // id.
            imageHolder.bannerImage.setImageResource(homeBannerEntity.getResId());
        } else {
            GlideApp.with(imageHolder.bannerImage).load(homeBannerEntity.getImgPath()).centerCrop().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(color))).into(imageHolder.bannerImage);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cpt_item_home_banner, viewGroup, false));
    }

    public BannerHomeAdapter(List<HomeBannerEntity> list, int mode) {
        super(list);
        this.mode = mode;
    }

    /**
     * Fills the adapter's own list in place rather than keeping the caller's list.
     */
    public void refreshData(List<HomeBannerEntity> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
