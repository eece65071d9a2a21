/*
 * Lists scale options by name and highlights the row whose value equals selectedValue, drawing the
 * others in the hint color.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.KLineScaleEntity;

import java.util.List;

public class KLineScaleAdapter extends BaseQuickAdapter<KLineScaleEntity, BaseViewHolder> {

    public String selectedValue;

    public KLineScaleAdapter(List<KLineScaleEntity> data) {
        super(R.layout.cpt_item_kline_scale, data);
    }

    /**
     * Rebinds all rows, since both the previously selected row and the newly selected one change
     * color.
     */
    public void setSelectedValue(String value){
        this.selectedValue = value;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KLineScaleEntity entity) {
        helper.setText(R.id.tv_name, entity.getName());
        // Rows are matched by value rather than by displayed name; a null selectedValue highlights
        // no row.
        if (entity.getValue().equals(selectedValue)){
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_text_color));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_text_hint_color));
        }
    }
}
