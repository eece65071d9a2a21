/*
 * Binds a list of hold groups as rows of two kinds. View type 0 shows the group's first member as
 * a single position row. View type 1 shows a merged group card with totals and average prices and,
 * when expanded, one inflated sub-row per member. convert picks the binder from the view type and
 * sets the divider. Each action button hands its position or group to the optional
 * OnHoldActionListener and then reports the click to the Sensors Data tracker. Number formatting
 * falls back to FormatUtil helpers when the symbol config is missing or BigDecimal parsing throws.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.HoldEntity;
import com.obvitec.cpt.entity.HoldGroupEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.ui.activity.HoldDetailActivity;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.ui.popup.NetProfitLossExplainBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.DashUnderlineSpan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

public class HoldVNewAdapter extends BaseMultiItemQuickAdapter<HoldGroupEntity, BaseViewHolder> {

    /**
     * May stay null: every click handler checks it before calling, so with no listener the buttons
     * only record the tracking event.
     */
    public OnHoldActionListener listener;

    /**
     * Passed unchanged to HoldDetailActivity.start whenever a single row or a sub-row is tapped.
     */
    public int tradeMode;

    public HoldVNewAdapter(int tradeMode, @Nullable List<HoldGroupEntity> data) {
        super(data);
        this.tradeMode = tradeMode;
        // The item type a HoldGroupEntity reports picks the layout: 0 inflates the single-position
        // layout and 1 inflates the merged-group layout.
        addItemType(0, R.layout.cpt_item_trade_hold_v_new);
        addItemType(1, R.layout.cpt_item_trade_hold_merged);
    }

    public void setOnHoldActionListener(OnHoldActionListener listener) {
        this.listener = listener;
    }

    public interface OnHoldActionListener {
        void onStopProfitLoss(HoldEntity entity);
        void onClosePart(HoldEntity entity);
        void onCloseAll(HoldEntity entity);
        void onShare(HoldEntity entity);
        void onToggleGroup(HoldGroupEntity group);
        void onCloseAllGroup(HoldGroupEntity group);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HoldGroupEntity item) {
        // Any view type other than 1 is bound as a single row from getFirstMember(). If that
        // member is null, bindSingleItem sets nothing.
        int itemViewType = holder.getItemViewType();
        if(itemViewType == 1){
            bindGroupItem(holder, item);
        }else{
            bindSingleItem(holder, item.getFirstMember());
        }
        // In this holder the boolean means visible, so the divider shows under every row except
        // the one at position getItemCount() - 1. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.setGone(R.id.divider_line, holder.getLayoutPosition() >= getItemCount() - 1 ? false : true);
    }

    /**
     * The SymbolEntity is looked up once per bind and shared by the average-price binder and every
     * sub-row. It may be null, and the formatters then fall back to trailing-zero trimming.
     */
    public final void bindGroupItem(@NonNull BaseViewHolder holder, HoldGroupEntity group) {
        // 品种名称
        holder.setText(R.id.item_merged_name, group.getSymbol());

        // 品种实体（小数位、展示名）
        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(group.getSymbol());

        // 总净盈亏（带账户后缀）
        holder.setTextColor(R.id.item_merged_profit_loss, ConfigUtil.getInstance().getChangeColorByValue(group.getTotalProfit().toPlainString()));
        // toPlainString keeps the BigDecimal out of exponent form, so a total stored as 1E+3
        // reaches the formatter as "1000". The text colour is chosen from the same string.
        holder.setText(R.id.item_merged_profit_loss, FormatUtil.formatBalance(group.getTotalProfit().toPlainString()));
        String accountString = null;
        // The account suffix is read only while user info exists. A null or empty suffix leaves
        // the label unchanged; otherwise it becomes label + "(" + suffix + ")".
        if (UserUtil.getInstance().getUserInfo() != null) {
            accountString = UserAccountStringAccessor.getAccountString();
        }
        String profitLabel = this.mContext.getString(R.string.total_profit);
        if (!TextUtils.isEmpty(accountString)) {
            profitLabel = profitLabel + "(" + accountString + ")";
        }
        holder.setText(R.id.item_merged_profit_label, profitLabel);

        // 总单数
        holder.setText(R.id.item_merged_count, this.mContext.getString(R.string.total_pens, group.getMemberCount()));

        // 展开/收起按钮状态
        holder.setText(R.id.item_merged_toggle_text,
                this.mContext.getString(group.isExpanded() ? R.string.collapse_detail : R.string.expand_detail));
        // With the visible-flag meaning, the hint shows only while the group is collapsed.
        holder.setGone(R.id.item_merged_hint, !group.isExpanded());

        // 总手数
        holder.setText(R.id.item_merged_lots, group.getTotalLotsText());

        // 均价显示
        bindGroupAvgPrice(holder, group, symbol);

        // 全平 和 点击
        holder.setText(R.id.item_merged_close_all, this.mContext.getString(R.string.close_all_count, group.getMemberCount()));
        holder.getView(R.id.item_merged_close_all).setOnClickListener(v -> {
            // Close-all on the card passes the whole group, not its members, so the listener
            // decides how the members are closed.
            if (listener != null) listener.onCloseAllGroup(group);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 展开/收起
        holder.getView(R.id.item_merged_toggle).setOnClickListener(v -> {
            // The adapter never changes isExpanded itself. The toggle only reaches the listener,
            // and the card reflects a new state only after the group is updated and the row is
            // rebound.
            if (listener != null) listener.onToggleGroup(group);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 子订单列表
        LinearLayout itemMergedContainer = (LinearLayout) holder.getView(R.id.item_merged_container);
        // The container is cleared on every bind because holders are recycled. Without
        // removeAllViews, each rebind would append another copy of the sub-rows. When collapsed it
        // stays empty and gone, and when expanded fresh sub-views are inflated for each member in
        // order.
        itemMergedContainer.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        itemMergedContainer.removeAllViews();
        if (group.isExpanded()) {
            for (HoldEntity subItem : group.getMembers()) {
                View subView = createSubItemView(itemMergedContainer, subItem, symbol);
                itemMergedContainer.addView(subView);
            }
        }
    }

    /**
     * 子订单视图：
     * 买卖方向 / 订单号 / 盈亏 / 手数与开仓价 / 分享 / 修改S/L·T/P / 部分平仓 / 全部平仓
     */
    public final View createSubItemView(ViewGroup parent, HoldEntity entity, SymbolEntity symbol) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The parent is passed so the container's layout params apply, but attachToRoot is false
        // because the caller adds the view itself.
        View view = inflater.inflate(R.layout.cpt_item_trade_hold_merged_sub, parent, false);

        // 背景色：买/卖方向
        ShapeTextView directionTextView = view.findViewById(R.id.sub_direction);
        ShapeDrawableBuilder builder = directionTextView.getShapeDrawableBuilder();
        // Only the parity of cmd matters here. Even values (0, 2, …) get the buy colour and "B",
        // and odd values (1, 3, …) get the sell colour and "S".
        builder.setSolidColor(entity.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
        // Clears any gradient before intoBackground pushes the rebuilt drawable onto the view, so
        // the direction colour is set fresh on each new sub-row.
        builder.setSolidGradientColors(null); builder.intoBackground();

        // Text: 方向标签  订单号
        directionTextView.setText(entity.getCmd() % 2 == 0 ? "B" : "S");
        ((TextView) view.findViewById(R.id.sub_ticket)).setText("#" + entity.getTicket());

        // 盈亏
        TextView profitTextView = view.findViewById(R.id.sub_profit_loss);
        profitTextView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(entity.getProfit()));
        // Colour and text both come from the same profit string, so a value's sign and its colour
        // stay in step.
        profitTextView.setText(FormatUtil.formatBalance(entity.getProfit()));

        // 明细行（手数、开仓价）
        ((TextView) view.findViewById(R.id.sub_detail_line)).setText(
                mContext.getString(R.string.merged_sub_lots_open, formatAmount(entity), formatVolume(entity, symbol)));

        // 分享
        view.findViewById(R.id.sub_share).setOnClickListener(v -> {
            // Sub-row buttons fire the same per-position callbacks as a single row, each with this
            // member's entity.
            if (listener != null) listener.onShare(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 止盈止损
        view.findViewById(R.id.sub_stop_pl_button).setOnClickListener(v -> {
            if (listener != null) listener.onStopProfitLoss(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 部分平仓
        view.findViewById(R.id.sub_close_part).setOnClickListener(v -> {
            if (listener != null) listener.onClosePart(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 全部平仓
        view.findViewById(R.id.sub_close_all).setOnClickListener(v -> {
            if (listener != null) listener.onCloseAll(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 点击 → 详情页
        view.setOnClickListener(v -> {
            // A tap anywhere else on the sub-row opens the detail screen for this member, because
            // the buttons have their own click listeners.
            HoldDetailActivity.start(mContext, tradeMode, entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return view;
    }

    /**
     * Lots are rounded half-up to two decimals, so "0.125" becomes "0.13" and "1" becomes "1.00".
     * A value BigDecimal cannot parse lands in the catch and goes to formatBalance instead.
     */
    public final String formatAmount(HoldEntity entity) {
        try {
            return new BigDecimal(entity.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return FormatUtil.formatBalance(entity.getLots());
        }
    }

    public final String formatVolume(HoldEntity entity, SymbolEntity symbol) {
        try {
            if (symbol != null) {
                // The open price is truncated, not rounded, to the symbol's digit count. With 3
                // digits "1.23456" becomes "1.234", and with 5 digits "1.2" is padded to
                // "1.20000".
                return new BigDecimal(entity.getOpenPrice()).setScale(symbol.getDigits(), BigDecimal.ROUND_DOWN).toPlainString();
            }
        } catch (Exception ignored) {
        }
        // Reached when there is no symbol or parsing threw, and the raw open price then only has
        // trailing zeros trimmed.
        return FormatUtil.removeTrailingZeros(entity.getOpenPrice());
    }

    // ==================== 均价相关方法 ====================

    /**
     * 格式化 BigDecimal（按品种小数位）
     */
    public final String formatDecimal(BigDecimal value, SymbolEntity symbol) {
        try {
            if (symbol != null) {
                // Uses the same truncation rule as formatVolume, applied to an already computed
                // BigDecimal such as a group average.
                return value.setScale(symbol.getDigits(), BigDecimal.ROUND_DOWN).toPlainString();
            }
        } catch (Exception ignored) {
        }
        return FormatUtil.removeTrailingZeros(value.toPlainString());
    }

    /**
     * 均价显示：分别显示买/卖均价，或只显示合并均价
     */
    public final void bindGroupAvgPrice(BaseViewHolder holder, HoldGroupEntity group, SymbolEntity symbol) {
        // A merged group shows separate buy and sell averages and hides the combined one, while
        // any other group shows only the combined average. Each value view's label is toggled in
        // step. The text of hidden views is not rewritten, so only visibility separates the two
        // layouts.
        if (group.isMerged()) {
            String buyStr = formatDecimal(group.getBuyAveragePrice(), symbol);
            String sellStr = formatDecimal(group.getSellAveragePrice(), symbol);

            holder.setText(R.id.item_merged_buy_avg_price, buyStr);
            holder.setText(R.id.item_merged_sell_avg_price, sellStr);

            holder.setGone(R.id.item_merged_avg_price, false);
            holder.setGone(R.id.item_merged_buy_avg_price, true);
            holder.setGone(R.id.item_merged_sell_avg_price, true);

            holder.setGone(R.id.hold_price_avg, false);
            holder.setGone(R.id.buy_hold_price_avg, true);
            holder.setGone(R.id.sell_hold_price_avg, true);
        } else {
            holder.setText(R.id.item_merged_avg_price, formatDecimal(group.getAveragePrice(), symbol));
            holder.setGone(R.id.item_merged_avg_price, true);
            holder.setGone(R.id.item_merged_buy_avg_price, false);
            holder.setGone(R.id.item_merged_sell_avg_price, false);

            holder.setGone(R.id.hold_price_avg, true);
            holder.setGone(R.id.buy_hold_price_avg, false);
            holder.setGone(R.id.sell_hold_price_avg, false);
        }
    }

    public final void bindSingleItem(@NonNull BaseViewHolder holder, HoldEntity entity) {
        // A missing member leaves the recycled row exactly as it was last bound.
        if (entity == null) return;
        //买卖方向
        ShapeTextView positionCorner = (ShapeTextView) holder.getView(R.id.item_direction);
        ShapeDrawableBuilder shapeDrawableBuilder = positionCorner.getShapeDrawableBuilder();
        shapeDrawableBuilder.setSolidColor(entity.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
        shapeDrawableBuilder.setSolidGradientColors(null); shapeDrawableBuilder.intoBackground();
        holder.setText(R.id.item_direction, entity.getCmd() % 2 == 0 ? "B" : "S");
        //交易品种
        holder.setText(R.id.item_tradingpair_name, entity.getSymbol());
        // Shows the configured display name when the symbol is known, otherwise the raw symbol
        // string again.
        holder.setText(R.id.item_symbol_showname, ConfigUtil.getInstance().findSymbol(entity.getSymbol()) != null ? ConfigUtil.getInstance().findSymbol(entity.getSymbol()).getDisplayName() : entity.getSymbol());
        //盈亏
        TextView profitLossTextView = (TextView) holder.getView(R.id.item_profit_loss);
        profitLossTextView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(entity.getProfit()));
        profitLossTextView.setText(FormatUtil.wrapLtr(FormatUtil.formatBalance(entity.getProfit())));
        // The label carries its own click listener, so it is rebuilt on every bind together with
        // the values.
        bindProfitLossLabel(holder);
        //数量，成本，现价
        TextView amountTextView = (TextView) holder.getView(R.id.item_amount);
        TextView costTextView = (TextView) holder.getView(R.id.item_cost);
        TextView currentPriceTextView = (TextView) holder.getView(R.id.item_current_price);
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(entity.getSymbol());
        // The symbol is looked up once more here so the price fields can use its digit count.
        bindAmountFields(amountTextView, costTextView, currentPriceTextView, entity, symbolEntity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the row body opens the detail screen with this adapter's tradeMode and
                // the bound entity.
                HoldDetailActivity.start(mContext, tradeMode, entity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.item_stop_pl_button).setOnClickListener(v -> {    // 止损止盈
            // Each per-position button passes the bound entity to its matching listener callback
            // and then records the click.
            if (listener != null) listener.onStopProfitLoss(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.getView(R.id.item_close_part).setOnClickListener(v -> {   // 部分平仓
            if (listener != null) listener.onClosePart(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.getView(R.id.item_close_all).setOnClickListener(v -> {   // 全部平仓
            if (listener != null) listener.onCloseAll(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.getView(R.id.item_share).setOnClickListener(v -> {   // 分享仓位
            if (listener != null) listener.onShare(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds the position profit/loss label with the same account-suffix rule as the group card.
     * It underlines the whole text with a dashed span and makes the label open the net profit/loss
     * explanation popup.
     */
    public final void bindProfitLossLabel(BaseViewHolder holder) {
        TextView labelTextView = (TextView) holder.getView(R.id.item_profit_loss_label);
        String labelText = this.mContext.getString(R.string.position_profit_loss);
        String accountString = null;
        if (UserUtil.getInstance().getUserInfo() != null) {
            accountString = UserAccountStringAccessor.getAccountString();
        }
        if (!TextUtils.isEmpty(accountString)) {
            labelText = labelText + "(" + accountString + ")";
        }
        SpannableString spannableText = new SpannableString(labelText);
        // The span covers index 0 to the full length, so both the label and the account suffix are
        // underlined.
        spannableText.setSpan(new DashUnderlineSpan(), 0, spannableText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        labelTextView.setText(spannableText);
        labelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(mContext);
                BasePopupView popupView = new NetProfitLossExplainBottomPopup(mContext);
                // The popup is created directly, so it is given the builder's default popupInfo
                // before show() is called.
                popupView.popupInfo = builder.popupInfo;
                popupView.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * With a symbol known, lots get two half-up decimals and both prices are truncated to the
     * symbol's digits. For example, with 2 digits an open price of "1934.567" shows as "1934.56".
     * An empty current price shows "--" on either path.
     */
    public final void bindAmountFields(TextView amountTextView, TextView costTextView, TextView currentPriceTextView, HoldEntity entity, SymbolEntity symbolEntity) {
        String emptyLabel = "--";
        if (symbolEntity != null) {
            try {
                amountTextView.setText(new BigDecimal(entity.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                costTextView.setText(new BigDecimal(entity.getOpenPrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
                currentPriceTextView.setText(TextUtils.isEmpty(entity.getCurrentPrice()) ? emptyLabel : new BigDecimal(entity.getCurrentPrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_DOWN).toPlainString());
                // The return skips the fallback only when all three fields were set without an
                // exception.
                return;
            } catch (Exception exception) {
                // Any parse failure is logged, and then the fallback below overwrites all three
                // fields, including any set before the failure.
                exception.printStackTrace();
            }
        }
        amountTextView.setText(FormatUtil.formatBalance(entity.getLots()));
        costTextView.setText(FormatUtil.removeTrailingZeros(entity.getOpenPrice()));
        currentPriceTextView.setText(!TextUtils.isEmpty(entity.getCurrentPrice()) ? FormatUtil.removeTrailingZeros(entity.getCurrentPrice()) : emptyLabel);
    }
}
