/*
 * Binds each open position into a K-line list row that shows a buy/sell badge, the symbol, the
 * floating profit or loss, and the lots with the open price. convert does the full bind, while
 * refreshProfit sends PROFIT_PAYLOAD so that convertPayloads reruns only bindProfit and leaves the
 * rest of the row as it is. Each swipe layout is tagged with the ticket it last showed, so a
 * recycled view closes its menu once it shows a different position. The close and share buttons
 * are registered as child clicks for the adapter's child-click listener.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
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
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.KLineSwipeMenuLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * K线持仓列表
 */
public class KLineHoldAdapter extends BaseQuickAdapter<HoldEntity, BaseViewHolder> {

    /**
     * Marker passed through notifyItemChanged and matched with equals in convertPayloads to
     * request a profit-only rebind.
     */
    public static final Object PROFIT_PAYLOAD = "payload_profit";

    public KLineHoldAdapter(@Nullable List<HoldEntity> data) {
        super(R.layout.cpt_item_kline_hold, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HoldEntity item) {
        KLineSwipeMenuLayout swipeLayout = helper.getView(R.id.item_swipe);
        if (null != swipeLayout) {
            Object prev = swipeLayout.getTag(R.id.item_swipe);
            // The menu stays open only when this view already showed the same ticket. For example,
            // a view tagged "101" that is now bound to ticket "102" closes its menu at once,
            // without animation, because closeMenu is called with false.
            boolean keepOpen = swipeLayout.isMenuOpen()
                    && null != prev
                    && TextUtils.equals(String.valueOf(prev), item.getTicket());
            if (!keepOpen) {
                swipeLayout.closeMenu(false);
            }
            // The tag is written after the check, so the next bind compares against this ticket.
            swipeLayout.setTag(R.id.item_swipe, item.getTicket());
        }
        ShapeTextView positionView = helper.getView(R.id.item_direction);
        // An even cmd is treated as buy and an odd one as sell: cmd 0 gives "B" and cmd 1 gives
        // "S".
        boolean isBuy = (item.getCmd() % 2) == 0;
        ShapeDrawableBuilder shapeDrawableBuidler = positionView.getShapeDrawableBuilder();
        shapeDrawableBuidler.setSolidColor(isBuy ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
        // The gradient colors are cleared so that only the solid side color is set before
        // intoBackground applies the builder to the badge.
        shapeDrawableBuidler.setSolidGradientColors(null);
        shapeDrawableBuidler.intoBackground();
        helper.setText(R.id.item_direction, isBuy ? "B" : "S");
        helper.setText(R.id.item_tradingpair_name, item.getSymbol());

        // 浮动盈亏
        bindProfit(helper, item);
        // The label is rebuilt only on a full bind; a profit payload refresh leaves it unchanged.
        updateProfitLabel(helper);
        // 持仓手数 / 开仓价
        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(item.getSymbol());
        String lotsText;
        String openPriceText;
        try {
            // Lots are rounded half-up to 2 places, so "1.005" becomes "1.01". When the symbol is
            // known, the open price is truncated to its digits: "1.23456" with 3 digits becomes
            // "1.234".
            BigDecimal lots = new BigDecimal(item.getLots());
            lotsText = lots.setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (null != symbol) {
                BigDecimal openPrice = new BigDecimal(item.getOpenPrice());
                openPriceText = openPrice.setScale(symbol.getDigits(), RoundingMode.DOWN).toPlainString();
            } else {
                openPriceText = FormatUtil.removeTrailingZeros(item.getOpenPrice());
            }
        } catch (Exception e) {
            // If either value fails to parse as a BigDecimal, both texts fall back to the
            // FormatUtil string formatting.
            lotsText = FormatUtil.formatBalance(item.getLots());
            openPriceText = FormatUtil.removeTrailingZeros(item.getOpenPrice());
        }
        helper.setText(R.id.item_lots_open, mContext.getString(R.string.kline_hold_lots_open, lotsText,
                mContext.getString(R.string.amount_hand_unit), openPriceText));
        helper.addOnClickListener(R.id.item_close, R.id.item_share);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, HoldEntity item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }
        for (Object payload : payloads) {
            if (PROFIT_PAYLOAD.equals(payload)) {
                bindProfit(helper, item);
            }
        }
    }

    /**
     * position indexes the data list; the header count is added to get the adapter position.
     * Indexes outside the data are ignored.
     */
    public void refreshProfit(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        notifyItemChanged(getHeaderLayoutCount() + position, PROFIT_PAYLOAD);
    }

    /**
     * ConfigUtil picks the text color from the net profit text, and FormatUtil formats the value
     * and wraps it with wrapLtr.
     */
    public final void bindProfit(@NonNull BaseViewHolder helper, HoldEntity item) {
        helper.setTextColor(R.id.item_profit_loss,
                ConfigUtil.getInstance().getChangeColorByValue(item.getProfitNetText()));
        helper.setText(R.id.item_profit_loss, FormatUtil.wrapLtr(FormatUtil.formatBalance(item.getProfitNetText())));
    }

    private void updateProfitLabel(@NonNull BaseViewHolder helper) {
        TextView name = helper.getView(R.id.item_profit_loss_label);
        if (null == name) {
            return;
        }
        // The active account's string is appended in parentheses only when there is an active
        // account and the string is not empty; otherwise only the plain label is shown.
        String label = mContext.getString(R.string.position_profit_loss);
        String account = UserUtil.getInstance().getActiveAccount() != null
                ? UserAccountStringAccessor.getAccountString()
                : null;
        if (!TextUtils.isEmpty(account)) {
            label += "(" + account + ")";
        }
        name.setText(label);
    }
}
