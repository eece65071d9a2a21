/*
 * Binds each open position to an expandable row card, turning the position's string and BigDecimal
 * fields into display text and colours. Lots, prices and stop levels are scaled with the matching
 * symbol's configuration from ConfigUtil when one is found. They fall back to trailing-zero
 * trimming when the symbol is unknown or parsing fails. The expanded flag lives on each item, so a
 * row tap flips it and rebinds only that row, while the row's buttons are passed on as child
 * clicks to whoever listens on the adapter.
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
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.util.List;

public class HoldAdapter extends BaseQuickAdapter<HoldEntity, BaseViewHolder> {

    /**
     * Only read in convert, where it is compared against 0 to set the direction badge's
     * visibility.
     */
    public int mode;

    public HoldAdapter(int mode, @Nullable List<HoldEntity> data) {
        super(R.layout.cpt_item_trade_hold_new, data);
        this.mode = mode;
    }

    /**
     * Runs for every bind, including rebinds after notifyItemChanged, so each view touched here
     * must be set on every call or a recycled row keeps old values.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, HoldEntity item) {

        // Prefers the position id and uses the ticket when the position id is null or empty, so
        // positionId "" with ticket 1024 shows "#1024".
        holder.setText(R.id.item_ticketid, "#" +
                (TextUtils.isEmpty(item.getPositionId()) ? item.getTicket() : item.getPositionId()));
        holder.setText(R.id.item_open_time_top, item.getOpenTime());
        holder.setText(R.id.item_tradingpair_name, item.getSymbol());
        holder.setTextColor(R.id.item_profit_loss,
                com.obvitec.cpt.util.ConfigUtil.getInstance().getChangeColorByValue(item.getProfitNetText()));
        //买卖方向
        ShapeDrawableBuilder holdBgBuilder =
                ((ShapeTextView) holder.getView(R.id.item_direction)).getShapeDrawableBuilder();
        // Even cmd values count as buy/long and odd ones as sell/short: cmd 0 gives the long label
        // and buy colours, cmd 1 the short label and sell colours. intoBackground must follow the
        // colour change for the edited drawable to be applied.
        holdBgBuilder.setSolidColor(item.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyTransColor(mContext) : UpDownColorUtil.getSellTransColor(mContext));
        holdBgBuilder.intoBackground();
        holder.setText(R.id.item_direction, item.getCmd() % 2 == 0 ? mContext.getString(R.string.trade_only_long) : mContext.getString(R.string.trade_only_short));
        holder.setTextColor(R.id.item_direction, (item.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext)));

        //持仓盈亏
        holder.setText(R.id.item_profit_loss, FormatUtil.wrapLtr(FormatUtil.formatBalance(item.getProfitNetText())));
        //持仓时间
        holder.setText(R.id.item_open_time, item.getOpenTime());
        //持仓手数
        //开仓均价
        //持仓价格
        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(item.getSymbol());
        // The symbol branch can throw, for example on a non-numeric lots or price string or a
        // symbol without secondary config. The catch then renders the same trimmed fallback as the
        // unknown-symbol branch.
        try {
            if (symbol != null) {
                //获取volPrecision的小数点精度位数
                int volPrecision = BigDecimalUtils.getDecimalPlaces(String.valueOf(symbol.getSecConf().getLotStepAmount()));
                // Lots are rounded half-up to as many decimals as the symbol's lot step has: a
                // step of 0.01 gives precision 2, so "1.005" shows as "1.01".
                BigDecimal decimalAmount = new BigDecimal(item.getLots()).setScale(volPrecision, BigDecimal.ROUND_HALF_UP);
                holder.setText(R.id.item_amount, decimalAmount.toPlainString());

                // Prices are truncated, not rounded, to the symbol's digit count: with 5 digits,
                // "1.234567" shows as "1.23456".
                BigDecimal decimalCostGen = new BigDecimal(item.getOpenPrice()).setScale(symbol.getDigits(), BigDecimal.ROUND_DOWN);
                holder.setText(R.id.item_cost, decimalCostGen.toPlainString());

                // An empty current price shows "--" and is not parsed, because new BigDecimal
                // would throw on it.
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : new BigDecimal(item.getCurrentPrice()).setScale(symbol.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
            } else {
                holder.setText(R.id.item_amount, FormatUtil.removeTrailingZeros(item.getLots()));
                holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.item_amount, FormatUtil.removeTrailingZeros(item.getLots()));
            holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
            holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
        }

        //手续费
        if (item.getCommission() != null) {
            // Commission is rounded half-up to two decimals (1.235 shows as 1.24); a null
            // commission shows "0.00", and storage below follows the same rule.
            holder.setText(R.id.item_fee, item.getCommission().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            holder.setText(R.id.item_fee, "0.00");
        }


        //利息（隔夜费）
        if (item.getStorage() != null) {
            holder.setText(R.id.item_interest, item.getStorage().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            holder.setText(R.id.item_interest, "0.00");
        }

        // The divider is hidden only on the last row: with three items, positions 0 and 1 show it
        // and position 2 does not.
        holder.setVisible(R.id.divider_line, holder.getBindingAdapterPosition() < getData().size() - 1);
        holder.setTextColor(R.id.item_current_price, com.obvitec.cpt.util.ConfigUtil.getInstance().getChangeColorByValue(item.getRose()));
        // The detail block and the action buttons follow the item's expanded flag, which the row
        // click below toggles.
        holder.setGone(R.id.detail_layout, item.isExpanded());
        holder.setGone(R.id.item_hold_button_layout, item.isExpanded());
        holder.setGone(R.id.item_direction, mode == 0);

        // Handle "--" display for item_stop_profit field
        if (!TextUtils.isEmpty(item.getTp())) {
            // A positive value is truncated to the symbol's digits, or to 2 when no symbol was
            // found, so "1.2345678" with no symbol shows "1.23".
            try {
                BigDecimal tpValue = new BigDecimal(item.getTp());
                if (tpValue.compareTo(BigDecimal.ZERO) > 0) {
                    // Display the TP value if it's greater than 0
                    BigDecimal decimal = tpValue.setScale(symbol != null ? symbol.getDigits() : 2, BigDecimal.ROUND_DOWN);
                    holder.setText(R.id.item_stop_profit, decimal.toPlainString());
                } else {
                    // Display "--" if TP value is 0 or less
                    holder.setText(R.id.item_stop_profit, "--");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Display "--" on parsing exception
                holder.setText(R.id.item_stop_profit, "--");
            }
        } else {
            // Display "--" for empty TP value
            holder.setText(R.id.item_stop_profit, "--");
        }

        // Handle "--" display for item_stop_loss field
        if (!TextUtils.isEmpty(item.getSl())) {
            // Stop loss follows the same rules as take profit, so "0", "-1" or "abc" all show
            // "--".
            try {
                BigDecimal slValue = new BigDecimal(item.getSl());
                if (slValue.compareTo(BigDecimal.ZERO) > 0) {
                    // Display the SL value if it's greater than 0
                    BigDecimal decimal = slValue.setScale(symbol != null ? symbol.getDigits() : 2, BigDecimal.ROUND_DOWN);
                    holder.setText(R.id.item_stop_loss, decimal.toPlainString());
                } else {
                    // Display "--" if SL value is 0 or less
                    holder.setText(R.id.item_stop_loss, "--");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Display "--" on parsing exception
                holder.setText(R.id.item_stop_loss, "--");
            }
        } else {
            // Display "--" for empty SL value
            holder.setText(R.id.item_stop_loss, "--");
        }

        // The listener is replaced on every bind so it captures the item this recycled view now
        // shows. Notifying that position makes convert run again and reapply the visibility set
        // above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(!item.isExpanded());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });

        // These buttons are only reported through the adapter's child-click callback, so the
        // adapter's owner decides what stop-profit/loss, partial close and full close do.
        holder.addOnClickListener(R.id.item_stop_pl_button, R.id.item_close_part, R.id.item_close_all);
    }
}
