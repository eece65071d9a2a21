/*
 * Binds each OrderEntity into one row of an order list: symbol, ticket, a buy/sell tag, open time,
 * price fields, lots, and take-profit/stop-loss values. Prices are cut to the symbol's decimal
 * digits when ConfigUtil knows the symbol, and fall back to FormatUtil text otherwise. Empty or
 * non-positive values show "--". The cmd code picks both the price label and which prices fill the
 * cost field, and its parity picks the buy or sell colours. A row tap opens the detail screen with
 * tradeType, while modify and delete taps go to the adapter's child-click listener.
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
import com.obvitec.cpt.ui.activity.OrderDetailActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderVNewAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {//订单列表适配器

    /**
     * Passed unchanged to OrderDetailActivity when a row is tapped; the constructor sets it.
     */
    public int tradeType=0;

    public OrderVNewAdapter(int tradeType,@Nullable List<OrderEntity> data) {
        super(R.layout.cpt_item_trade_order_v_new, data);
        this.tradeType=tradeType;
    }

    /**
     * Empty input gives "--". With a symbol the price is cut, not rounded, to its digits, e.g.
     * "1.23456" at 3 digits gives "1.234". With no symbol, or with a string that will not parse,
     * it falls back to FormatUtil.removeTrailingZeros.
     */
    private String formatPrice(String price, SymbolEntity symbol) {
        if (TextUtils.isEmpty(price)) return "--";
        if (symbol != null) {
            try {
                return new java.math.BigDecimal(price).setScale(symbol.getDigits(), java.math.BigDecimal.ROUND_DOWN).toPlainString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return FormatUtil.removeTrailingZeros(price);
    }

    /**
     * cmd 4 and 5 show only the trigger label, and 6 and 7 show a combined trigger/limit label.
     * Every other code shows the plain entrust label. formatCost uses the same grouping of codes.
     */
    private String getPriceLabel(int cmd) {
        switch (cmd) {
            case 4:
            case 5:
                return mContext.getString(R.string.trigger_price);
            case 6:
            case 7:
                return mContext.getString(R.string.trigger_price) + "/" + mContext.getString(R.string.entrust_limit_price);
            default:
                return mContext.getString(R.string.entrust_price);
        }
    }

    /**
     * Cases 4/5 and the default both show the open price. Only 6 and 7 join two prices with "/",
     * the open price first and then priceTrigger.
     */
    private String formatCost(OrderEntity item, SymbolEntity symbol) {
        int cmd = item.getCmd();
        switch (cmd) {
            case 4:
            case 5:
                return formatPrice(item.getOpenPrice(), symbol);
            case 6:
            case 7:
                return formatPrice(item.getOpenPrice(), symbol) + "/" + formatPrice(item.getPriceTrigger(), symbol);
            default:
                return formatPrice(item.getOpenPrice(), symbol);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderEntity item) {
        //订单号等基本信息
        holder.setText(R.id.item_tradingpair_name,
                item.getSymbol());
        // Uses the order id when present and the ticket otherwise, so "#" precedes exactly one of
        // them.
        holder.setText(R.id.item_ticket,
                "#" + (TextUtils.isEmpty(item.getOrderId())?item.getTicket():item.getOrderId()));


        ShapeTextView itemOrderType = holder.getView(R.id.item_order_type);
        //订单类型（多空等）
        String orderType = item.getLocalizedOrderType(mContext);
        if (TextUtils.isEmpty(orderType)) {
            itemOrderType.setVisibility(View.GONE);
        } else {
            // Even cmd values count as buy and odd ones as sell, e.g. cmd 4 is buy and 5 is sell.
            // The tag's text colour and translucent background both follow this.
            boolean isBuy = item.getCmd() % 2 == 0;
            itemOrderType.setVisibility(View.VISIBLE);
            itemOrderType.setText(orderType);
            itemOrderType.setTextColor(isBuy ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
            ShapeDrawableBuilder builder = itemOrderType.getShapeDrawableBuilder();
            builder.setSolidColor(isBuy ? UpDownColorUtil.getBuyTransColor(mContext) : UpDownColorUtil.getSellTransColor(mContext));
            // Clears any gradient so the solid colour set above is what intoBackground draws.
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        //头部-开仓时间
        holder.setText(R.id.item_open_time, item.getOpenTime());

        //中部-各种金额
        holder.setText(R.id.tv_price_label, getPriceLabel(item.getCmd()));
        // symbolEntity may be null, and each branch below handles that by falling back to plain
        // formatting.
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(item.getSymbol());
        if (symbolEntity != null) {
            try {
                // Lots are rounded half-up to two places, e.g. "0.125" gives "0.13". If any of
                // these three parses throws, the catch rewrites all three fields with the fallback
                // formats, so none is left half-set.
                holder.setText(R.id.item_amount,new java.math.BigDecimal(item.getLots()).setScale(2,java.math.BigDecimal.ROUND_HALF_UP).toPlainString());
                holder.setText(R.id.item_cost, formatCost(item, symbolEntity));
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice())?"--":new java.math.BigDecimal(item.getCurrentPrice()).setScale(symbolEntity.getDigits(),java.math.BigDecimal.ROUND_DOWN).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
                holder.setText(R.id.item_cost, formatCost(item, symbolEntity));
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
            }
        } else {
            holder.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
            holder.setText(R.id.item_cost, formatCost(item, symbolEntity));
            holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
        }

        // The detail block is shown only while the item is expanded.
        holder.setGone(R.id.detail_layout,item.isExpanded());

        //尾部订单修改-止盈止损
        if (!TextUtils.isEmpty(item.getTp())) {
            try {
                java.math.BigDecimal tp = new java.math.BigDecimal(item.getTp());
                if (tp.compareTo(java.math.BigDecimal.ZERO) > 0) {
                    // Only a value above zero is shown, cut to the symbol's digits, or to 2 when
                    // no symbol is known. Zero, negative, empty or unparsable values show "--".
                    holder.setText(R.id.item_stop_profit, tp.setScale(symbolEntity == null ? 2 : symbolEntity.getDigits(), java.math.BigDecimal.ROUND_DOWN).toPlainString());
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

        if (!TextUtils.isEmpty(item.getSl())) {
            try {
                java.math.BigDecimal sl = new java.math.BigDecimal(item.getSl());
                if (sl.compareTo(java.math.BigDecimal.ZERO) > 0) {
                    // Same rules as take-profit: positive values are cut to the symbol's digits or
                    // 2, and anything else shows "--".
                    holder.setText(R.id.item_stop_loss, sl.setScale(symbolEntity == null ? 2 : symbolEntity.getDigits(), java.math.BigDecimal.ROUND_DOWN).toPlainString());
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

        // Each bind sets a new listener on this recycled view, so a tap always opens the item
        // bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {//点击进入详情页
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                OrderDetailActivity.start(mContext,tradeType,item);
                // Reports the click to the analytics SDK after the detail screen is started.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //分割线
        holder.setGone(R.id.divider_line,holder.getLayoutPosition()<getItemCount()-1);

        // Taps on these two views reach the adapter's child-click listener, not the row listener
        // above.
        holder.addOnClickListener(R.id.item_modify,R.id.item_delete);
    }
}
