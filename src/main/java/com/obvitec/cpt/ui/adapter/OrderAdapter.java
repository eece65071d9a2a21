/*
 * Binds trade orders into expandable list rows showing ticket, symbol, open time, size, open and
 * current price, take profit, stop loss and a long or short badge. Number formatting depends on
 * the SymbolEntity that ConfigUtil finds for the order's symbol. When a symbol is found, values
 * are rounded to that symbol's precision. When none is found, or when parsing fails, the raw
 * strings are shown with trailing zeros removed. A row tap flips the order's own expanded flag and
 * rebinds that row, while the modify and delete buttons report through the adapter's child click
 * listener.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public int direction;

    public OrderAdapter(int direction, @Nullable List<OrderEntity> data) {
        super(R.layout.cpt_item_trade_order_new, data);
        this.direction = direction;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderEntity order) {
        // A non-empty order id wins over the ticket, e.g. id "A1" gives "#A1"; an empty id falls
        // back to "#" plus the ticket.
        holder.setText(R.id.item_ticketid, "#" + (TextUtils.isEmpty(order.getOrderId()) ? order.getTicket() : order.getOrderId()));
        holder.setText(R.id.item_open_time_top, order.getOpenTime());
        holder.setText(R.id.item_tradingpair_name, order.getSymbol());
        holder.setText(R.id.item_open_time, order.getOpenTime());
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(order.getSymbol());
        if (symbolEntity != null) {
            // Any failure in this block, such as a non-numeric string, a null price or missing lot
            // step config, sends all three fields to the unscaled fallback below.
            try {
                // 动态获取个性化小数点
                int customScale = BigDecimalUtils.getDecimalPlaces(String.valueOf(symbolEntity.getSecConf().getLotStepAmount()));
                // Lots are rounded half up, e.g. "1.235" at scale 2 gives "1.24", while the prices
                // below are truncated, e.g. "1.23456" at 4 digits gives "1.2345".
                holder.setText(R.id.item_amount, new BigDecimal(order.getLots()).setScale(customScale, BigDecimal.ROUND_HALF_UP).toPlainString());
                //下单价格
                holder.setText(R.id.item_cost, new BigDecimal(order.getOpenPrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
                // 实时价格
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(order.getCurrentPrice()) ? "--" :
                        new BigDecimal(order.getCurrentPrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_amount, FormatUtil.removeTrailingZeros(order.getLots()));
                holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(order.getOpenPrice()));
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(order.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(order.getCurrentPrice()));
            }
        } else {
            holder.setText(R.id.item_amount, FormatUtil.removeTrailingZeros(order.getLots()));
            holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(order.getOpenPrice()));
            holder.setText(R.id.item_current_price, TextUtils.isEmpty(order.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(order.getCurrentPrice()));
        }
        // Take profit and stop loss show "--" when they are empty, not a number, zero or negative;
        // a positive value is truncated to the symbol's digits, or to 2 without a symbol, e.g.
        // "105.678" gives "105.67".
        if (!TextUtils.isEmpty(order.getTp())) {
            try {
                BigDecimal orderTp = new BigDecimal(order.getTp());
                if (orderTp.compareTo(BigDecimal.ZERO) > 0) {
                    holder.setText(R.id.item_stop_profit, orderTp.setScale(symbolEntity != null ? symbolEntity.getDigits() : 2, BigDecimal.ROUND_DOWN).toPlainString());
                } else {
                    holder.setText(R.id.item_stop_profit, "--");
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_stop_profit, "--");
            }
        } else {
            holder.setText(R.id.item_stop_profit, "--");
        }

        if (!TextUtils.isEmpty(order.getSl())) {
            try {
                BigDecimal orderSl = new BigDecimal(order.getSl());
                if (orderSl.compareTo(BigDecimal.ZERO) > 0) {
                    holder.setText(R.id.item_stop_loss, orderSl.setScale(symbolEntity != null ? symbolEntity.getDigits() : 2, BigDecimal.ROUND_DOWN).toPlainString());
                } else {
                    holder.setText(R.id.item_stop_loss, "--");
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_stop_loss, "--");
            }
        } else {
            holder.setText(R.id.item_stop_loss, "--");
        }

        holder.setGone(R.id.item_direction, direction == 0);
        // The current price colour follows the order's rose value as mapped by ConfigUtil.
        holder.setTextColor(R.id.item_current_price, ConfigUtil.getInstance().getChangeColorByValue(order.getRose()));
        ShapeTextView item_direction = holder.getView(R.id.item_direction);
        ShapeDrawableBuilder builder = item_direction.getShapeDrawableBuilder();
        // Even cmd values are treated as buy or long and odd ones as sell or short, e.g. cmd 4 is
        // long and cmd 5 short; the same parity picks the badge text, text colour and fill.
        builder.setSolidColor(order.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyTransColor(mContext) : UpDownColorUtil.getSellTransColor(mContext));
        // Clearing the gradient colours leaves the solid fill set just above as the colour that
        // intoBackground applies.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        holder.setText(R.id.item_direction, order.getCmd() % 2 == 0 ? mContext.getString(R.string.trade_only_long) : mContext.getString(R.string.trade_only_short));//方向  0买入/做多， 1卖出/做空
        holder.setTextColor(R.id.item_direction, order.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));//方向  0买入/做多， 1卖出/做空
        // The divider is hidden on the last row: with 5 orders, position 4 equals size minus 1 and
        // gets no line.
        holder.setVisible(R.id.divider_line, !(holder.getBindingAdapterPosition() >= getData().size() - 1));
        // Expanded state lives on the OrderEntity rather than the holder, so it survives view
        // recycling and every rebind reads it again.
        holder.setGone(R.id.detail_layout, order.isExpanded());
        holder.setGone(R.id.item_order_button_layout, order.isExpanded());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row is rebound; getLayoutPosition is read at click time, so a
                // listener attached during an earlier bind still targets the row's current
                // position.
                order.setExpanded(!order.isExpanded());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
        // Taps on these child views are reported through the adapter's child click listener
        // instead of toggling expansion.
        holder.addOnClickListener(R.id.item_modify, R.id.item_delete);
    }

}
