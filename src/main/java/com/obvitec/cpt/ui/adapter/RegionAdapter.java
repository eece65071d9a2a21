/*
 * Lists regions for a bottom sheet, drawing entries whose item type is 1 as section tags and all
 * others as selectable rows. getItemViewType passes each RegionEntity's type to
 * onCreateViewHolder, which picks the holder. Each holder inflates its layout in its constructor
 * and binds the entity name; selectable rows also show a mark when the entity is selected.
 */
package com.obvitec.cpt.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.entity.RegionEntity;

public class RegionAdapter extends AppAdapter<RegionEntity> {

    public RegionAdapter(Context context, int itemWidth) {
        super(context);
    }
    public RegionAdapter(@NonNull Context context){
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            return new TagViewHolder();
        }
        return new ViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }


    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * These field initializers run after the super constructor has inflated the layout, so
         * itemView is already set when the views are looked up.
         */
        public final TextView titleView = (TextView) itemView.findViewById(R.id.item_title);
        public ImageView remarkView = (ImageView) itemView.findViewById(R.id.item_remark);

        public ViewHolder() {
            super(R.layout.cpt_bottomsheet_region_item);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position).getName());
            // INVISIBLE keeps the mark's space in the layout for unselected rows.
            remarkView.setVisibility(getItem(position).isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
    public final class TagViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public TextView titleView = (TextView) itemView.findViewById(R.id.item_title);

        public TagViewHolder() {
            super(R.layout.cpt_item_list_tag);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position).getName());
        }
    }
}
