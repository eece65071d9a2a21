/*
 * Shows one home-service entry per row. At bind time the icon and the title are resolved from
 * resource names stored on the entity, looked up in the app's own package.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.greendao.HomeServiceListEntity;

import java.util.List;

public class HomeFunAdapter extends BaseQuickAdapter<HomeServiceListEntity, BaseViewHolder> {
    public HomeFunAdapter(@Nullable List<HomeServiceListEntity> data) {
        super(R.layout.cpt_item_home_fun, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeServiceListEntity item) {

        holder.setImageResource(R.id.item_icon, getIconResource(item.getServiceIconRes()));
        // The stored title name must exist as a string resource. getIdentifier returns 0 for an
        // unknown name, and getString cannot resolve id 0.
        holder.setText(R.id.item_title, mContext.getResources().getString(mContext.getResources().getIdentifier(item.getServiceNameRes(), "string", mContext.getPackageName())));
    }

    // 优先查找 mipmap，找不到再查找 drawable
    public final int getIconResource(String icon) {
        // Looks in mipmap first and then drawable, returning 0 if the name exists in neither.
        int iconRes = mContext.getResources().getIdentifier(icon, "mipmap", mContext.getPackageName());
        if (iconRes == 0) {
            iconRes = mContext.getResources().getIdentifier(icon, "drawable", mContext.getPackageName());
        }
        return iconRes;
    }
}
