/*
 * Shows a checkable list of recommended symbols followed by one button row. Items of type 0
 * inflate cpt_item_recommend and bind the name, a check box and the latest change percentage. Type
 * 1 inflates cpt_item_recommend_button and only registers add_fav_button as a child click target.
 * Tapping a symbol row toggles its checked flag, then sets the last list item's checked flag to
 * whether any earlier row is checked, so the code relies on the button being the last item.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<SymbolEntity, BaseViewHolder> {

    public RecommendAdapter(List<SymbolEntity> data) {
        super(data);
        addItemType(0, R.layout.cpt_item_recommend);
        addItemType(1, R.layout.cpt_item_recommend_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SymbolEntity item) {
        if (item.getItemType() == 0) {
            if (ConfigUtil.getInstance().isChinese(mContext)) {
                helper.setText(R.id.recommend_item_name, item.getDisplayName());
                helper.setText(R.id.recommend_item_subname, item.getSymbol());
            } else {
                helper.setText(R.id.recommend_item_name, item.getSymbol());
                helper.setText(R.id.recommend_item_subname, item.getDisplayName());
            }
            // A new listener replaces the old one on each bind; it captures this item and holder
            // and reads the layout position at tap time.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    item.setChecked(!item.isChecked());
                    notifyItemChanged(helper.getLayoutPosition());
                    // isAll stays true only when no row before the last is checked. Example with
                    // rows A, B and the button: tapping A checks it, the loop breaks at A, and the
                    // button becomes checked. Tapping A again leaves nothing checked, so the
                    // button is unchecked.
                    boolean isAll = true;
                    for (int i = 0; i < getData().size() - 1; i++) {
                        if (getItem(i).isChecked()) {
                            isAll = false;
                            break;
                        }
                    }
                    getData().get(getData().size() - 1).setChecked(!isAll);
                    notifyItemChanged(getData().size() - 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            helper.setImageResource(R.id.recommend_item_checkbox, item.isChecked() ?
                    R.mipmap.checkbox_rect :
                    R.mipmap.checkbox_rect_stoke
            );

            // When no ticker is cached for the symbol, the price view's text and color stay as
            // they were.
            TickerEntity tickerEntity = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());

            if (tickerEntity != null) {
                // rose is a fraction and is multiplied by 100: "0.0123" becomes "+1.23%", "-0.004"
                // becomes "-0.40%", and an empty value shows "0.00%". The color comes from the raw
                // rose before formatting.
                String decimalPct = tickerEntity.getRose();
                helper.setTextColor(R.id.recommend_item_price, ConfigUtil.getInstance().getChangeColorByValue(decimalPct));

                if ((new BigDecimal(TextUtils.isEmpty(decimalPct) ? "0" : decimalPct)).compareTo(BigDecimal.ZERO) > 0) {

                    decimalPct = "+" + String.format("%s%%", (new BigDecimal(TextUtils.isEmpty(decimalPct) ? "0" : decimalPct)
                            .multiply(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    decimalPct = String.format("%s%%", (new BigDecimal(TextUtils.isEmpty(decimalPct) ? "0" : decimalPct)
                            .multiply(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                helper.setText(R.id.recommend_item_price, FormatUtil.wrapLtr(decimalPct));
            }
        } else {
            // Clicks on add_fav_button are delivered to whatever item child click listener the
            // caller set on this adapter.
            helper.addOnClickListener(R.id.add_fav_button);
        }
    }
}
