/*
 * Binds recommended symbols in a single-layout list. Each row shows the name and symbol in
 * language-dependent order, opens KLineTabsActivity for its symbol on tap, and shows the latest
 * change percentage from QuotesCacheUtil's cached ticker. Under Chinese the display name leads;
 * otherwise the symbol does.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

public class SmartRecommendAdapter extends BaseQuickAdapter<SymbolEntity, BaseViewHolder> {

    public SmartRecommendAdapter(@Nullable List<SymbolEntity> data) {
        super(R.layout.cpt_item_smart_recommend, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, SymbolEntity item) {
        if (ConfigUtil.getInstance().isChinese(mContext)) {
            helper.setText(R.id.recommend_item_name, item.getDisplayName());
            helper.setText(R.id.recommend_item_subname, item.getSymbol());
        } else {
            helper.setText(R.id.recommend_item_name, item.getSymbol());
            helper.setText(R.id.recommend_item_subname, item.getDisplayName());
        }

        // The listener is replaced on each bind, and it reports the click to
        // SensorsDataAutoTrackHelper after starting the activity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                KLineTabsActivity.start(mContext, item, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With no cached ticker, the price text and color keep whatever the view last showed.
        TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());

        if (tickerEntity != null) {
            String decimalPct = tickerEntity.getRose();
            helper.setTextColor(R.id.recommend_item_price, ConfigUtil.getInstance().getChangeColorByValue(decimalPct));

            // rose is treated as a fraction: "0.025" becomes "+2.50%", "-0.1" gives "-10.00%", and
            // "0" or an empty value gives "0.00%". Values are rounded HALF_UP to two places.
            if ((new BigDecimal(TextUtils.isEmpty(decimalPct) ? "0" : decimalPct)).compareTo(BigDecimal.ZERO) > 0) {

                decimalPct = "+" + String.format("%s%%", (new BigDecimal(TextUtils.isEmpty(decimalPct) ? "0" : decimalPct)
                        .multiply(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                decimalPct = String.format("%s%%", (new BigDecimal(TextUtils.isEmpty(decimalPct) ? "0" : decimalPct)
                        .multiply(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            helper.setText(R.id.recommend_item_price, FormatUtil.wrapLtr(decimalPct));
        }
    }
}
