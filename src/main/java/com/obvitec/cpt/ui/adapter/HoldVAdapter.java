/*
 * Binds each open position to a compact row with symbol, ticket, a B/S badge, net profit and loss,
 * lots and prices, and has no in-row expansion. A tap opens HoldDetailActivity for the position
 * instead. The profit-and-loss label is rebuilt on every bind, with the active account string
 * appended when there is one, and opens an explanation popup when tapped. The ConfigUtil symbol
 * lookup decides whether prices are truncated to the symbol's digits or only trimmed.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.obvitec.cpt.ui.activity.HoldDetailActivity;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.popup.NetProfitLossExplainBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.DashUnderlineSpan;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.List;

public class HoldVAdapter extends BaseQuickAdapter<HoldEntity, BaseViewHolder> {

    public int mode;

    public HoldVAdapter(int mode, @Nullable List<HoldEntity> data) {
        super(R.layout.cpt_item_trade_hold_v, data);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HoldEntity item) {

        //产品名称
        holder.setText(R.id.item_tradingpair_name, item.getSymbol());
        //ticket
        holder.setText(R.id.item_ticket, "#" +
                (TextUtils.isEmpty(item.getPositionId()) ? item.getTicket() : item.getPositionId()));
        //买卖方向
        ShapeDrawableBuilder holdBgBuilder =
                ((ShapeTextView) holder.getView(R.id.item_direction)).getShapeDrawableBuilder();
        // Same parity rule as HoldAdapter: even cmd gives a "B" badge on the buy colour, odd cmd
        // an "S" badge on the sell colour, and intoBackground applies the edited drawable.
        holdBgBuilder.setSolidColor(item.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
        holdBgBuilder.intoBackground();
        holder.setText(R.id.item_direction, item.getCmd() % 2 == 0 ? "B" : "S");
        //持仓盈亏
        holder.setTextColor(R.id.item_profit_loss,
                com.obvitec.cpt.util.ConfigUtil.getInstance().getChangeColorByValue(item.getProfitNetText()));
        holder.setText(R.id.item_profit_loss, FormatUtil.wrapLtr(FormatUtil.formatBalance(item.getProfitNetText())));

        // Setup profit/loss label with account info
        setupProfitLossLabel(holder);
        //持仓手数
        //开仓均价
        //持仓价格
        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(item.getSymbol());
        try {
            if (symbol != null) {
                // Unlike HoldAdapter, lots are always rounded half-up to two decimals here,
                // whatever the symbol's lot step, so "0.125" shows as "0.13".
                holder.setText(R.id.item_amount, new BigDecimal(item.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());

                BigDecimal decimalCostGen = new BigDecimal(item.getOpenPrice()).setScale(symbol.getDigits(), BigDecimal.ROUND_DOWN);
                holder.setText(R.id.item_cost, decimalCostGen.toPlainString());

                holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : new BigDecimal(item.getCurrentPrice()).setScale(symbol.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
            } else {
                // Without a symbol, lots go through formatBalance rather than trailing-zero
                // trimming. The catch below uses the same fallback when a lots or price string
                // fails to parse.
                holder.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
                holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
                holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
            holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
            holder.setText(R.id.item_current_price, TextUtils.isEmpty(item.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(item.getCurrentPrice()));
        }

        // The direction badge's visibility comes from mode == 0, as in HoldAdapter.
        holder.setGone(R.id.item_direction, mode == 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the mode and the bound item on to the detail screen. The listener is
                // reset on every bind, so a recycled view opens the item it currently shows.
                HoldDetailActivity.start(mContext, mode, item);
            }
        });

        // Reported through the adapter's child-click callback, so their handling lies with the
        // adapter's owner.
        holder.addOnClickListener(R.id.item_stop_pl_button, R.id.item_close_part, R.id.item_close_all);
    }

    /**
     * 设置持仓盈亏label，使用虚线下划线样式显示，并添加点击事件
     * 
     * @param holder BaseViewHolder
     */
    private void setupProfitLossLabel(BaseViewHolder holder) {

        // Called from convert on every bind, so the text, span and listener are set again for each
        // recycled row.
        TextView labelView = holder.getView(R.id.item_profit_loss_label);
        
        // Build label text with account info in parentheses
        String baseLabelText = mContext.getString(R.string.position_profit_loss);
        // Stays null when no account is active, and an empty accessor result is treated the same,
        // leaving the plain label; a label "P/L" with account "X" becomes "P/L(X)".
        String accountString = null;
        
        if (UserUtil.getInstance().getActiveAccount() != null) {
            accountString = UserAccountStringAccessor.getAccountString();
        }

        String fullLabelText = baseLabelText;
        if (!TextUtils.isEmpty(accountString)) {
            fullLabelText = baseLabelText + "(" + accountString + ")";
        }
        
        // Create SpannableString for text with dashed underline
        SpannableString spannableString = new SpannableString(fullLabelText);
        // The span runs from 0 to the full length, so the dashed underline covers both the label
        // and the appended account part.
        spannableString.setSpan(new DashUnderlineSpan(), 0, spannableString.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        labelView.setText(spannableString);

        // Add click listener to show NetProfitLossExplainBottomPopup
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new popup instance.
                new XPopup.Builder(mContext)
                    .asCustom(new NetProfitLossExplainBottomPopup(mContext))
                    .show();
            }
        });
    }

}
