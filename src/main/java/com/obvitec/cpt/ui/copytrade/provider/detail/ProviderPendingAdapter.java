/*
 * Binds each pending order row: symbol, a type badge coloured for buy or sell, trigger price,
 * ticket and lots, stop loss, take profit and a shortened open time. Text fields that are empty
 * show "--".
 */
package com.obvitec.cpt.ui.copytrade.provider.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderEntity;

/**
 * 带单者详情「待成交(挂单)」列表适配器。
 */
public class ProviderPendingAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public ProviderPendingAdapter() {
        super(R.layout.cpt_item_provider_pending);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderEntity item) {
        holder.setText(R.id.tv_pend_symbol, item.getSymbol());

        int cmd = item.getCmd();
        // Even cmd values get buy colours and odd ones sell colours, e.g. cmd 3 is drawn as a
        // sell.
        boolean isBuy = cmd % 2 == 0;
        ShapeTextView tvType = holder.getView(R.id.tv_pend_type);
        // cmdStr is shown when present; otherwise the order type text is used.
        tvType.setText(TextUtils.isEmpty(item.getCmdStr()) ? item.getOrderTypeText() : item.getCmdStr());
        tvType.setTextColor(getColor(isBuy ? R.color.green_normal : R.color.color_DC5955));
        ShapeDrawableBuilder builder = tvType.getShapeDrawableBuilder();
        builder.setSolidColor(getColor(isBuy ? R.color.status_rise_10 : R.color.status_fall_10));
        // Any gradient is cleared so the solid colour set above is what gets drawn; intoBackground
        // then applies the builder to the view.
        builder.setSolidGradientColors(null);
        builder.intoBackground();

        holder.setText(R.id.tv_pend_trigger, valueOrDash(item.getOpenPrice()));
        holder.setText(R.id.tv_pend_meta, mContext.getString(
                R.string.copytrade_provider_detail_pending_meta,
                item.getTicket(),
                valueOrDash(item.getLots())
        ));
        holder.setText(R.id.tv_pend_sl, valueOrDash(item.getSl()));
        holder.setText(R.id.tv_pend_tp, valueOrDash(item.getTp()));
        holder.setText(R.id.tv_pend_time, mContext.getString(
                R.string.copytrade_provider_detail_pending_time,
                formatShortTime(item.getOpenTime())
        ));
    }

    private int getColor(int colorResId) {
        // Resolves a colour resource with the context's resources, without a theme.
        return mContext.getResources().getColor(colorResId);
    }

    /**
     * Null or empty text becomes "--".
     */
    public final String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * openTime `yyyy-MM-dd HH:mm:ss` -> `MM-dd HH:mm`。
     */
    private String formatShortTime(String openTime) {
        // Needs at least 16 characters; slices 5–10 and 11–16 cut "MM-dd" and "HH:mm" out of
        // "yyyy-MM-dd HH:mm:ss". Shorter or empty input gives "--".
        if (!TextUtils.isEmpty(openTime) && openTime.length() >= 16) {
            return openTime.substring(5, 10) + " " + openTime.substring(11, 16);
        }
        return "--";
    }
}
