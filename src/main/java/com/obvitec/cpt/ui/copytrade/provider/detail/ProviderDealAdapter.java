/*
 * Binds one deal record into a card row. The row shows the symbol, a buy/sell badge, the net
 * profit colored by its sign, and the detail fields formatted through SignalFormat. A missing
 * volume or an empty open or close time shows as "--". convert runs for each bound row and reads
 * its colors through the adapter's context.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.widget.TextView;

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
 * Provider 详情 - 成交明细卡适配器：品种/方向徽标/净利润、明细
 * （持仓号·手数 / 开仓·平仓价 / 止盈·止损 / 佣金·隔夜 / 持仓时长 / 开平仓时间）。
 */
public class ProviderDealAdapter extends BaseQuickAdapter<MySignalDealBean, BaseViewHolder> {

    /**
     * Keeps at least one and at most three decimals: 1 becomes "1.0" and 0.12345 becomes "0.123".
     */
    public final DecimalFormat volumeFormat = new DecimalFormat("0.0##");

    public ProviderDealAdapter() {
        super(R.layout.cpt_item_provider_deal);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MySignalDealBean item) {
        helper.setText(R.id.tv_deal_symbol, item.getSymbol());

        // Only direction 0 counts as buy; every other value, including an unknown code, renders as
        // sell.
        boolean buy = item.getDirection() == 0;
        ShapeTextView tvDir = helper.getView(R.id.tv_deal_dir);
        tvDir.setText(buy ? R.string.copytrade_provider_detail_buy : R.string.copytrade_provider_detail_sell);
        tvDir.setTextColor(getColorRes(buy ? R.color.green_normal : R.color.color_DC5955));
        // Rows are recycled, so text color, fill and gradient are all set again on every bind to
        // overwrite the previous deal's badge.
        ShapeDrawableBuilder builder = tvDir.getShapeDrawableBuilder();
        builder.setSolidColor(getColorRes(buy ? R.color.status_rise_10 : R.color.status_fall_10));
        // Clears any gradient so the solid tint set above is the fill; intoBackground then applies
        // the builder to the view.
        builder.setSolidGradientColors(null);
        builder.intoBackground();

        TextView tvProfit = helper.getView(R.id.tv_deal_profit);
        tvProfit.setText(SignalFormat.signedMoney(item.getNetProfit()));
        // The color follows SignalFormat.sign of the same value that is shown, so text and color
        // always agree.
        tvProfit.setTextColor(signColor(SignalFormat.sign(item.getNetProfit())));

        // The meta line is a format string filled with the position number and the volume
        // formatted by formatVolume.
        helper.setText(R.id.tv_deal_meta, mContext.getString(R.string.copytrade_provider_detail_deal_meta,
            String.valueOf(item.getPosition()), formatVolume(item.getVolume())));
        helper.setText(R.id.tv_deal_open_price, SignalFormat.price(item.getOpenPrice()));
        helper.setText(R.id.tv_deal_close_price, SignalFormat.price(item.getClosePrice()));
        helper.setText(R.id.tv_deal_take_profit, SignalFormat.price(item.getTakeProfit()));
        helper.setText(R.id.tv_deal_stop_loss, SignalFormat.price(item.getStopLoss()));
        helper.setText(R.id.tv_deal_commission, SignalFormat.signedMoney2(item.getCommission()));
        helper.setText(R.id.tv_deal_swap, SignalFormat.signedMoney2(item.getSwap()));
        helper.setText(R.id.tv_deal_hold, SignalFormat.holding(item.getHoldingDuration()));
        helper.setText(R.id.tv_deal_open_time, dashIfEmpty(item.getOpenTime()));
        helper.setText(R.id.tv_deal_close_time, dashIfEmpty(item.getCloseTime()));
    }

    /**
     * A positive sign gives green, a negative one gives red, and zero gives the neutral text
     * color.
     */
    private int signColor(int sign) {
        if (sign > 0) return getColorRes(R.color.green_normal);
        if (sign < 0) return getColorRes(R.color.color_DC5955);
        return getColorRes(R.color.text_conventional_1);
    }

    public final String formatVolume(BigDecimal v) {
        // A null volume becomes "--" instead of going into DecimalFormat.
        return v == null ? "--" : volumeFormat.format(v);
    }

    public final String dashIfEmpty(String s) {
        // Both null and "" become "--"; any other string, including whitespace, is shown
        // unchanged.
        return s == null || s.isEmpty() ? "--" : s;
    }

    private int getColorRes(int colorRes) {
        // Resolves a color resource id to a color int through the context's Resources.
        return mContext.getResources().getColor(colorRes);
    }
}
