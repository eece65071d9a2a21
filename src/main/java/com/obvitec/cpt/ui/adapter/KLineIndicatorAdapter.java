/*
 * Lists indicator settings by their alias and highlights the row whose alias equals selectedName,
 * drawing every other row in the hint color.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.IndicatorSettingEntity;

import java.util.List;

/**
 * KLine指标适配
 */
public class KLineIndicatorAdapter extends BaseQuickAdapter<IndicatorSettingEntity, BaseViewHolder> {

    public String selectedName;

    public KLineIndicatorAdapter(List<IndicatorSettingEntity> data) {
        super(R.layout.item_kline_indicator_selected, data);
    }

    /**
     * Rebinds every row, because both the old and the new selection change color.
     */
    public void setSelectedName(String name) {
        this.selectedName = name;
        notifyDataSetChanged();
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, IndicatorSettingEntity entity) {
        helper.setText(R.id.tv_name, entity.getNameAlias());

        // Rows are matched by alias; while selectedName is null, no row is highlighted.
        if (entity.getNameAlias().equals(selectedName)) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_text_color));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_text_hint_color));
        }
    }
}
