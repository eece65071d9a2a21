/*
 * Shows payment cards as carousel slides, where each slide only sets a front background image
 * chosen from the card's type. The holder inflates one image layout, and refreshData replaces the
 * backing list in place and redraws every slide.
 */
package com.obvitec.cpt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerUCardAdapter extends BannerAdapter<UCardInfoEntity, BannerUCardAdapter.ImageHolder> {

    public class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is created; binding only changes its image.
         */
        public ImageView cardBgImage = itemView.findViewById(R.id.item_card_bg);

        public ImageHolder(@NonNull View view) {
            super(view);
        }
    }

    @Override
    public void onBindView(ImageHolder imageHolder, UCardInfoEntity uCardInfoEntity, int position, int size) {
        // Types 0 and 1 share one artwork; every other value, including negative or unknown types,
        // gets the other artwork.
        if (uCardInfoEntity.getType() == 1 || uCardInfoEntity.getType() == 0) {
            imageHolder.cardBgImage.setImageResource(R.mipmap.ucard_visa_front);
        } else {
            imageHolder.cardBgImage.setImageResource(R.mipmap.ucard_master_front);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cpt_item_ucard_bg, viewGroup, false));
    }

    public BannerUCardAdapter(List<UCardInfoEntity> list) {
        super(list);
    }

    /**
     * Clears and refills the adapter's own list, then redraws all slides.
     */
    public void refreshData(List<UCardInfoEntity> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
