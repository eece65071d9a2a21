/*
 * Shows each symbol as a chip whose title is the display name in Chinese locales and the symbol
 * code otherwise, shortened to fit. A tap on the whole chip is forwarded to the adapter's
 * item-click listener and then reported to Sensors Data tracking.
 */
package com.obvitec.cpt.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class KLineSymbolChipAdapter extends BaseQuickAdapter<SymbolEntity, BaseViewHolder> {

    public KLineSymbolChipAdapter(@Nullable List<SymbolEntity> data) {
        super(R.layout.cpt_item_kline_symbol_chip, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SymbolEntity item) {
        TextView nameView = holder.getView(R.id.chip_name);
        String title = ConfigUtil.getInstance().isChinese(mContext) ? item.getDisplayName() : item.getSymbol();
        // Titles of up to 6 characters are kept. A longer title is replaced by the symbol code
        // when that code has at most 6 characters: an 8-character display name with symbol "XAU"
        // shows "XAU". Otherwise the title is cut to its first 4 characters.
        if (title != null && title.length() > 6) {
            if (item.getSymbol() != null && item.getSymbol().length() <= 6) {
                title = item.getSymbol();
            } else {
                title = title.substring(0, Math.min(title.length(), 4));
            }
        }
        nameView.setText(title);
        nameView.setGravity(Gravity.CENTER);
        
        // The listener is set again on every bind. It reads holder.getAdapterPosition() at click
        // time, so the position passed on reflects any inserts or removals made since the bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(KLineSymbolChipAdapter.this, v, holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
