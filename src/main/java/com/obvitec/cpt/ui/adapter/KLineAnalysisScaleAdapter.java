/*
 * Lists k-line scale names and marks as selected the row whose name exactly equals the chosen
 * scale.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.KLineScaleEntity;

import java.util.List;

public class KLineAnalysisScaleAdapter extends BaseQuickAdapter<KLineScaleEntity, BaseViewHolder> {

    /**
     * Until setSelectedScale is called, a row named exactly "1H" is shown as selected, if one
     * exists.
     */
    public String selectedScale = "1H";

    public KLineAnalysisScaleAdapter(List<KLineScaleEntity> data) {
        super(R.layout.cpt_item_kline_analysis_indicator, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, KLineScaleEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // Uses String.equals on the item's name, so every item needs a non-null name.
        holder.getView(R.id.tv_name).setSelected(item.getName().equals(selectedScale));
    }

    public void setSelectedScale(String scale) {
        this.selectedScale = scale;
        // Rebinds every row, so the previously selected row is cleared in the same pass.
        notifyDataSetChanged();
    }
}
