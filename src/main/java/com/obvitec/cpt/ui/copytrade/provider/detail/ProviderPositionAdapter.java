/*
 * Binds each MySignalPositionBean into a row: the symbol, a buy/sell pill, the floating profit
 * coloured by its sign, a meta line of position, volume and holding time, then open price, open
 * time, take-profit, stop-loss, commission and swap. Number formatting goes through SignalFormat,
 * and colours are read from resources through the adapter's context on every bind.
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.MySignalPositionBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

/**
 * 「持仓」Tab 适配器 —— 绑定布局 {@code R.layout.cpt_item_provider_position}。
 *
 * <p>品种名 + 方向胶囊（买/卖，绿/红）、浮动盈亏、meta 行、开仓价、开仓时间、
 * TP/SL、手续费、库存费。</p>
 */
public class ProviderPositionAdapter extends BaseQuickAdapter<MySignalPositionBean, BaseViewHolder> {

    public ProviderPositionAdapter() {
        super(R.layout.cpt_item_provider_position);
    }

    /** 开仓时间为空时显示占位"--" */
    private static String orDashPlaceholder(String s) {
        // Both null and "" give "--"; the price fields do not use this and rely on SignalFormat
        // instead.
        return (s == null || s.isEmpty()) ? "--" : s;
    }

    /** 盈亏正负配色：盈利绿 亏损红 持平默认色 */
    private int colorForSign(int sign) {
        // Only the sign of the value matters: for example 3 and 1 both give green_normal, -2 gives
        // color_DC5955, and 0 gives text_conventional_1.
        if (sign > 0) {
            return colorOf(R.color.green_normal);
        }
        if (sign < 0) {
            return colorOf(R.color.color_DC5955);
        }
        return colorOf(R.color.text_conventional_1);
    }

    private int colorOf(int id) {
        return mContext.getResources().getColor(id);
    }

    @Override
    public void convert(@NonNull BaseViewHolder h, MySignalPositionBean i) {
        // 品种
        h.setText(R.id.tv_pos_symbol, i.getSymbol());
        // 方向：direction=0 为买，否则为卖
        int dir = i.getDirection();
        boolean isBuy = dir == 0;

        // 方向胶囊
        ShapeTextView tvDir = h.getView(R.id.tv_pos_dir);
        tvDir.setText(isBuy ? R.string.copytrade_provider_detail_buy : R.string.copytrade_provider_detail_sell);
        tvDir.setTextColor(colorOf(isBuy ? R.color.green_normal : R.color.color_DC5955));
        // The gradient is cleared so it cannot override the solid fill, for instance one left by
        // the layout or by a reused row; the builder's changes take effect only when
        // intoBackground runs.
        ShapeDrawableBuilder b = tvDir.getShapeDrawableBuilder();
        b.setSolidColor(colorOf(isBuy ? R.color.status_rise_10 : R.color.status_fall_10));
        b.setSolidGradientColors(null);
        b.intoBackground();

        // 浮动盈亏（盈利绿/亏损红）
        TextView tvProfit = h.getView(R.id.tv_pos_profit);
        // The text and the colour are both derived from the same floating profit, so the two
        // always agree.
        tvProfit.setText(SignalFormat.signedMoney(i.getFloatingProfit()));
        tvProfit.setTextColor(colorForSign(SignalFormat.sign(i.getFloatingProfit())));

        // meta 行：仓位 / 手数 / 持仓时长
        h.setText(R.id.tv_pos_meta, mContext.getString(
                R.string.copytrade_provider_detail_position_meta,
                String.valueOf(i.getPosition()),
                SignalFormat.price(i.getVolume()),
                SignalFormat.holding(i.getHoldingDuration())));

        // 四格详情
        h.setText(R.id.tv_pos_open_price, SignalFormat.price(i.getOpenPrice()));
        h.setText(R.id.tv_pos_open_time, orDashPlaceholder(i.getOpenTime()));
        h.setText(R.id.tv_pos_tp, SignalFormat.price(i.getTakeProfit()));
        h.setText(R.id.tv_pos_sl, SignalFormat.price(i.getStopLoss()));

        // 手续费 / 库存费
        h.setText(R.id.tv_pos_commission, SignalFormat.signedMoney2(i.getCommission()));
        h.setText(R.id.tv_pos_swap, SignalFormat.signedMoney2(i.getSwap()));
    }
}
