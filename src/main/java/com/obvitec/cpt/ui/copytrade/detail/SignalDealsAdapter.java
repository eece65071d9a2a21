/*
 * Binds each deal row: symbol, volume to two decimals, holding time through SignalFormat, a buy or
 * sell badge, and signed profit. Direction and profit colours come from resources through the
 * adapter context, and missing volume or profit shows a dash.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MySignalDealBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 持仓订单列表 Adapter（{@code cpt_item_signal_deal}）：
 * 交易品种 / 交易量 / 持仓时长 / 交易方向 / 盈亏。
 */
public class SignalDealsAdapter extends BaseQuickAdapter<MySignalDealBean, BaseViewHolder> {

    public static final String DASH = "--";

    /**
     * Always two decimals: 1.5 gives "1.50".
     */
    public final DecimalFormat volumeFormat = new DecimalFormat("0.00");
    /**
     * Uses grouping with up to two optional decimals: 1234.5 gives "1,234.5", and 12 gives "12".
     */
    public final DecimalFormat profitFormat = new DecimalFormat("#,##0.##");

    public SignalDealsAdapter() {
        super(R.layout.cpt_item_signal_deal);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MySignalDealBean item) {
        helper.setText(R.id.tv_deal_symbol, item.getSymbol());
        helper.setText(R.id.tv_deal_volume,
                item.getVolume() == null ? DASH : volumeFormat.format(item.getVolume()));
        helper.setText(R.id.tv_deal_hold, SignalFormat.holding(item.getHoldingDuration()));

        bindDirection(helper, item.getDirection());
        bindProfit(helper, item.getProfit());
    }

    /** 交易方向：0=买入→绿 / 其余=卖出→红，淡色底。 */
    public final void bindDirection(BaseViewHolder helper, int direction) {
        ShapeTextView tv = helper.getView(R.id.tv_deal_direction);
        // Only 0 counts as buy; any other value, including unexpected codes, is shown as sell.
        boolean isBuy = (direction == 0);
        tv.setText(isBuy ? R.string.signal_deal_buy : R.string.signal_deal_sell);
        tv.setTextColor(colorOf(isBuy ? R.color.green_normal : R.color.color_DC5955));
        ShapeDrawableBuilder builder = tv.getShapeDrawableBuilder();
        builder.setSolidColor(colorOf(isBuy ? R.color.status_rise_10 : R.color.status_fall_10));
        // Gradient colours are cleared so the background is built from the solid tint just set.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }

    /** 盈亏：正负色 + 符号 + "$" 前缀。 */
    public final void bindProfit(BaseViewHolder helper, BigDecimal profit) {
        if (profit == null) {
            helper.setText(R.id.tv_deal_profit, DASH);
            helper.setTextColor(R.id.tv_deal_profit,
                    colorOf(R.color.text_conventional_1));
            return;
        }
        // The sign comes from signum and the digits from abs, so -1234.567 shows "-$1,234.57" in
        // red. Zero counts as non-negative and shows "+$0" in green.
        boolean neg = profit.signum() < 0;
        helper.setText(R.id.tv_deal_profit,
                (neg ? "-" : "+") + "$" + profitFormat.format(profit.abs()));
        helper.setTextColor(R.id.tv_deal_profit,
                colorOf(neg ? R.color.color_DC5955 : R.color.green_normal));
    }

    private int colorOf(int res) {
        return mContext.getResources().getColor(res);
    }
}
