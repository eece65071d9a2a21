/*
 * Binds each SymbolEntity to a name-only quotes row, using the layout passed to the base adapter.
 * For each row, convert fills the two text views and sets the closed-market marker. Under
 * simplified Chinese the display name is the main line and the symbol the subline; other languages
 * swap them.
 */
package com.obvitec.cpt.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.util.ConfigUtil;

import java.util.List;

public class QuotesNameAdapter extends BaseQuickAdapter<SymbolEntity, BaseViewHolder> {

    public QuotesNameAdapter(List<SymbolEntity> symbolEntities) {
        super(R.layout.cpt_item_quotes_name_layout, symbolEntities);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SymbolEntity item) {

        if (ConfigUtil.getInstance().isSimplifiedChinese(mContext)) {
            helper.setText(R.id.item_quotes_name, item.getDisplayName());
            helper.setText(R.id.item_quotes_stock_code, item.getSymbol());
        } else {
            helper.setText(R.id.item_quotes_name, item.getSymbol());
            helper.setText(R.id.item_quotes_stock_code, item.getDisplayName());

        }
        // setGone takes the visibility, so the moon icon shows only when list trading state is
        // enabled in AppConfig and the symbol reports trading as not open; otherwise it is GONE.
        helper.setGone(R.id.item_quotes_moon, AppConfig.isIsListTradingStateEnable() && !item.isTradingOpen());
    }


}
