/*
 * Binds one follow order per row: the symbol, a buy/sell tag, a colored profit figure and a grid
 * of label/value rows built in code. The isNet flag, fixed at construction, picks the variant: net
 * profit with four rows that include closing details, or floating profit with three rows of
 * opening details. Row views are reused, so convert empties the grid before adding rows. The
 * format helpers turn missing numbers and times into "--".
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderFollowBean;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.math.BigDecimal;

/**
 * 跟单订单列表适配器：isNet 为 true 时展示净盈亏，否则展示浮动盈亏
 */

public class FollowerOrderAdapter extends BaseQuickAdapter<OrderFollowBean, BaseViewHolder> {

    /**
     * Decides both which profit field convert shows and which grid layout it builds.
     */
    public final boolean isNet;

    public FollowerOrderAdapter(boolean isNet) {
        super(R.layout.cpt_item_follower_order);
        this.isNet = isNet;
    }

    private int getDimenPixel(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    public final String getStringRes(int id) {
        return mContext.getString(id);
    }

    private int getColorRes(int id) {
        return mContext.getResources().getColor(id);
    }

    /**
     * Null shows "--" and any zero (0, 0.000) shows "0.00" instead of the bare "0"
     * stripTrailingZeros would give. Other values drop trailing zeros in plain form, e.g. 1.2500
     * gives 1.25 and 1000 stays 1000 rather than 1E+3.
     */
    public final String formatPrice(BigDecimal value) {
        if (value == null) {
            return "--";
        }
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Unlike formatPrice, zero is not padded here, e.g. 0.00 gives "0" and 0.50 gives "0.5".
     */
    public final String formatVolume(BigDecimal value) {
        if (value == null) {
            return "--";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    public final String formatTime(String value) {
        // Keeps characters 5 to 15 of a string at least 16 long; for a value laid out as
        // yyyy-MM-dd HH:mm:ss this drops the year and seconds, leaving MM-dd HH:mm.
        if (TextUtils.isEmpty(value) || value.length() < 16) {
            return "--";
        }
        return value.substring(5, 16);
    }

    /**
     * Positive maps to green, negative to the red tone and zero to the regular text color; convert
     * gets the sign from SignalFormat.sign.
     */
    public final int getSignColor(int sign) {
        int colorRes = R.color.text_conventional_1;
        if (sign > 0) {
            colorRes = R.color.green_normal;
        }
        else if (sign < 0) {
            colorRes = R.color.color_DC5955;
        }
        return getColorRes(colorRes);
    }

    /**
     * 方向标：direction 为 0 视为买入，其他视为卖出；没有方向名时使用默认买/卖文案。
     */
    public final void bindDirection(ShapeTextView dirView, OrderFollowBean item) {
        boolean isBuy = (item.getDirection() == 0);
        String dirName = item.getDirectionName();
        dirView.setText(TextUtils.isEmpty(dirName)
                ? mContext.getString(isBuy ? R.string.copytrade_dir_buy : R.string.copytrade_dir_sell)
                : dirName);
        dirView.setTextColor(getColorRes(isBuy ? R.color.green_normal : R.color.color_DC5955));
        ShapeDrawableBuilder builder = dirView.getShapeDrawableBuilder();
        builder.setSolidColor(getColorRes(isBuy ? R.color.status_rise_10 : R.color.status_fall_10));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }

    /**
     * Each row splits its width into three equal columns aligned start, center and end; a null
     * label still takes its third of the row.
     */
    public final void addRow(LinearLayout parent, boolean hasMarginTop,
                        String label1, String value1,
                        String label2, String value2,
                        String label3, String value3) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (hasMarginTop) {
            // Only rows after the first pass true, so the grid has no gap above its first row.
            rowParams.topMargin = getDimenPixel(R.dimen.dp_10);
        }
        row.setLayoutParams(rowParams);
        row.addView(createColumn(label1, value1, Gravity.START));
        row.addView(createColumn(label2, value2, Gravity.CENTER_HORIZONTAL));
        row.addView(createColumn(label3, value3, Gravity.END));
        parent.addView(row);
    }

    public final LinearLayout createColumn(String label, String value, int gravity) {
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the three columns share the row equally whatever their
        // text length.
        column.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        column.setGravity(gravity);
        // Returns an empty spacer column, used to pad short rows such as the net layout's
        // close-time row.
        if (label == null) {
            return column;
        }

        TextView labelView = new TextView(mContext);
        labelView.setText(label);
        labelView.setTextColor(getColorRes(R.color.text_subtext));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixel(R.dimen.sp_13));
        labelView.setGravity(gravity);
        column.addView(labelView);

        TextView valueView = new TextView(mContext);
        valueView.setText(value);
        valueView.setTextColor(getColorRes(R.color.text_conventional_1));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixel(R.dimen.sp_13));
        valueView.setGravity(gravity);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueParams.topMargin = getDimenPixel(R.dimen.dp_4);
        valueView.setLayoutParams(valueParams);
        column.addView(valueView);
        return column;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderFollowBean item) {
        holder.setText(R.id.tv_order_symbol, item.getSymbol());
        bindDirection(holder.getView(R.id.tv_order_dir), item);

        TextView profitView = holder.getView(R.id.tv_order_profit);
        // The profit label below is switched with the same flag, so the figure and its caption
        // always match.
        BigDecimal profit = isNet ? item.getNetProfit() : item.getProfit();
        profitView.setText(SignalFormat.signedMoney2(profit));
        profitView.setTextColor(getSignColor(SignalFormat.sign(profit)));
        holder.setText(R.id.tv_order_profit_label, isNet ? R.string.copytrade_orders_net : R.string.copytrade_orders_floating);

        LinearLayout gridLayout = holder.getView(R.id.ll_order_grid);
        // A recycled holder still holds the previous item's rows, so without this the rows would
        // pile up.
        gridLayout.removeAllViews();

        if (isNet) {
            // Net layout uses the close volume and adds close price, close time and take-profit
            // before stop-loss.
            addRow(gridLayout, false,
                    getStringRes(R.string.copytrade_orders_id), "#" + item.getPosition(),
                    getStringRes(R.string.copytrade_orders_volume), formatVolume(item.getCloseVolume()),
                    getStringRes(R.string.copytrade_orders_open_price), formatPrice(item.getOpenPrice()));
            addRow(gridLayout, true,
                    getStringRes(R.string.copytrade_orders_close_price), formatPrice(item.getClosePrice()),
                    getStringRes(R.string.copytrade_orders_tp), formatPrice(item.getTakeProfit()),
                    getStringRes(R.string.copytrade_orders_sl), formatPrice(item.getStopLoss()));
            addRow(gridLayout, true,
                    getStringRes(R.string.commission), SignalFormat.signedMoney2(item.getCommission()),
                    getStringRes(R.string.copytrade_orders_swap), SignalFormat.signedMoney2(item.getSwaps()),
                    getStringRes(R.string.copytrade_orders_open_time), formatTime(item.getOpenTime()));
            addRow(gridLayout, true,
                    getStringRes(R.string.copytrade_orders_close_time), formatTime(item.getCloseTime()),
                    null, null,
                    null, null);
        } else {
            // Floating layout uses the open volume, shows no close fields and puts stop-loss
            // before take-profit.
            addRow(gridLayout, false,
                    getStringRes(R.string.copytrade_orders_id), "#" + item.getPosition(),
                    getStringRes(R.string.copytrade_orders_volume), formatVolume(item.getOpenVolume()),
                    getStringRes(R.string.copytrade_orders_open_time), formatTime(item.getOpenTime()));
            addRow(gridLayout, true,
                    getStringRes(R.string.copytrade_orders_open_price), formatPrice(item.getOpenPrice()),
                    getStringRes(R.string.copytrade_orders_sl), formatPrice(item.getStopLoss()),
                    getStringRes(R.string.copytrade_orders_tp), formatPrice(item.getTakeProfit()));
            addRow(gridLayout, true,
                    getStringRes(R.string.commission), SignalFormat.signedMoney2(item.getCommission()),
                    getStringRes(R.string.copytrade_orders_swap), SignalFormat.signedMoney2(item.getSwaps()),
                    null, null);
        }
    }
}
