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

import java.math.BigDecimal;
import java.util.List;

public class OrderVAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public int direction;

    public OrderVAdapter(int direction, @Nullable List<OrderEntity> data) {
        super(R.layout.cpt_item_trade_order_v, data);
        this.direction = direction;
    }

    /**
     * 格式化价格显示
     */
    private String formatPrice(String priceStr, SymbolEntity symbolEntity) {
        // Empty or null input gives "--" before any parsing; with a symbol the text is truncated,
        // e.g. "1.23456" at 3 digits gives "1.234", and a parse failure or unknown symbol falls
        // through to the trailing-zero trim.
        if (TextUtils.isEmpty(priceStr)) return "--";
        if (symbolEntity != null) {
            try {
                return new BigDecimal(priceStr)
                        .setScale(symbolEntity.getDigits(), BigDecimal.ROUND_DOWN)
                        .toPlainString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return FormatUtil.removeTrailingZeros(priceStr);
    }

    /**
     * 获取价格标签文本
     */
    private String getPriceLabel(int cmd) {
        // Cases 4 and 5 share one label and cases 6 and 7 share another; every other cmd,
        // including unknown values, gets the plain entrust price label.
        switch (cmd) {
            case 4:
            case 5: // 只显示触发价
                return mContext.getString(R.string.trigger_price);
            case 6:
            case 7: // 显示触发价/委托限价
                return mContext.getString(R.string.trigger_price) + "/" + mContext.getString(R.string.entrust_limit_price);
            default: // 其他类型显示委托价
                return mContext.getString(R.string.entrust_price);
        }
    }

    /**
     * 格式化价格显示（仅用于成本/委托价字段，根据订单类型显示不同格式）
     */
    private String formatCost(OrderEntity order, SymbolEntity symbolEntity) {
        int cmd = order.getCmd();
        switch (cmd) {
            case 4:
            case 5: // 只显示触发价
                return formatPrice(order.getOpenPrice(), symbolEntity);
            case 6:
            case 7: // 显示两个价格，以"/"分隔
                // For cmd 6 or 7 the text reads open price then trigger price, e.g.
                // "1.2345/1.2300"; an empty side shows as "--", giving for instance "1.2345/--".
                return formatPrice(order.getOpenPrice(), symbolEntity) + "/" +
                        formatPrice(order.getPriceTrigger(), symbolEntity);
            default: // 其他类型显示不带标签的价格值
                return formatPrice(order.getOpenPrice(), symbolEntity);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderEntity order) {
        holder.setText(R.id.item_tradingpair_name, order.getSymbol());
        holder.setText(R.id.item_ticket, "#" + (TextUtils.isEmpty(order.getOrderId()) ? order.getTicket() : order.getOrderId()));
        final ShapeTextView item_order_type = holder.getView(R.id.item_order_type);
        String orderTypeText = order.getLocalizedOrderType(mContext);
        // Missing localized type text hides the badge entirely, so none of the colour setup runs
        // for it.
        if (TextUtils.isEmpty(orderTypeText)) {
            item_order_type.setVisibility(View.GONE);
        } else {
            // Same parity rule as the direction badge elsewhere: e.g. cmd 6 takes buy colours and
            // cmd 7 sell colours for both the text and the fill.
            boolean isBuyCmd = order.getCmd() % 2 == 0;
            item_order_type.setVisibility(View.VISIBLE);
            item_order_type.setText(orderTypeText);
            item_order_type.setTextColor(isBuyCmd ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
            ShapeDrawableBuilder builder = item_order_type.getShapeDrawableBuilder();
            builder.setSolidColor(isBuyCmd ? UpDownColorUtil.getBuyTransColor(mContext) : UpDownColorUtil.getSellTransColor(mContext));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
        holder.setText(R.id.item_open_time, order.getOpenTime());

        // 根据订单类型动态设置价格标签
        holder.setText(R.id.tv_price_label, getPriceLabel(order.getCmd()));

        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(order.getSymbol());
        if (symbolEntity != null) {
            // The amount always uses two decimals rounded half up regardless of symbol, e.g.
            // "0.125" gives "0.13"; a failure in any of the three fields sends all of them to the
            // fallback, where formatCost can still run because formatPrice catches its own parse
            // errors.
            try {
                // 数量保留两位小数
                holder.setText(R.id.item_amount, new BigDecimal(order.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                // 成本/委托价，根据订单类型显示不同格式
                holder.setText(R.id.item_cost, formatCost(order, symbolEntity));
                //现价
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(order.getCurrentPrice()) ? "--" :
                        new BigDecimal(order.getCurrentPrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_amount, FormatUtil.formatBalance(order.getLots()));
                holder.setText(R.id.item_cost, formatCost(order, symbolEntity));
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(order.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(order.getCurrentPrice()));
            }
        } else {
            holder.setText(R.id.item_amount, FormatUtil.formatBalance(order.getLots()));
            // formatCost receives a null symbol here, so formatPrice trims trailing zeros instead
            // of scaling.
            holder.setText(R.id.item_cost, formatCost(order, symbolEntity));
            holder.setText(R.id.item_current_price, TextUtils.isEmpty(order.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(order.getCurrentPrice()));
        }
        // The detail section follows the order's expanded flag; a row tap in this adapter opens
        // the detail screen rather than toggling that flag.
        holder.setGone(R.id.detail_layout, order.isExpanded());

        // 止盈处理
        if (!TextUtils.isEmpty(order.getTp())) {
            // A positive take profit is truncated to the symbol's digits, or to 2 without a
            // symbol, e.g. "99.999" gives "99.99"; zero, negative or unparsable values show "--".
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

        // Stop loss follows the same rule, so a value of "0" shows "--" rather than "0.00".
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

        //整个条目的点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the detail screen, passing this adapter's
                // direction and the bound order.
                OrderDetailActivity.start(mContext, direction, order);
            }
        });
        // Modify and delete taps go to the adapter's child click listener instead of opening the
        // detail screen.
        holder.addOnClickListener(R.id.item_modify, R.id.item_delete);
    }

}
