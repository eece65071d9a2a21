/*
 * Binds closed-trade records to expandable list rows. convert fills the ticket, times, profit,
 * fees, prices and take-profit and stop-loss. It scales numbers to the precision of the symbol
 * found through ConfigUtil, and falls back to trimmed raw strings when the symbol is unknown or a
 * value fails to parse. Clicking a row flips the entity's expanded flag and rebinds only that row,
 * so the expand state lives in the data objects rather than in the views. The mode passed to the
 * constructor controls the direction badge on every row.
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
import com.obvitec.cpt.entity.CloseEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.util.BigDecimalUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

public class CloseAdapter extends BaseQuickAdapter<CloseEntity, BaseViewHolder> {

    /**
     * Only compared with 0, to set the visibility of the direction badge.
     */
    public int mode;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CloseEntity closeEntity) {
        // Shows the position id when present, else the ticket, e.g. an empty position id and
        // ticket 123 give "#123".
        baseViewHolder.setText(R.id.item_ticketid, "#" + (TextUtils.isEmpty(closeEntity.getPositionId()) ? closeEntity.getTicket() : closeEntity.getPositionId()));
        baseViewHolder.setText(R.id.item_open_time_top, closeEntity.getCloseTime());
        baseViewHolder.setText(R.id.item_tradingpair_name, closeEntity.getSymbol());
        // Colour comes from the sign of the raw profit string, while the text is formatted
        // separately.
        baseViewHolder.setTextColor(R.id.item_profit_loss, ConfigUtil.getInstance().getChangeColorByValue(closeEntity.getProfit()));
        baseViewHolder.setText(R.id.item_profit_loss, FormatUtil.formatBalance(closeEntity.getProfit()));
        baseViewHolder.setText(R.id.item_open_time, closeEntity.getOpenTime());
        baseViewHolder.setText(R.id.item_close_time, closeEntity.getCloseTime());
        // Commission and storage are BigDecimal and may be null; null shows as "0.00", otherwise
        // the value is rounded half-up to two places.
        if (closeEntity.getCommission() != null) {
            baseViewHolder.setText(R.id.item_fee, closeEntity.getCommission().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            baseViewHolder.setText(R.id.item_fee, "0.00");
        }
        if (closeEntity.getStorage() != null) {
            baseViewHolder.setText(R.id.item_interest, closeEntity.getStorage().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            baseViewHolder.setText(R.id.item_interest, "0.00");
        }
        // The colour follows the rose value, while the text below shows the current price.
        baseViewHolder.setTextColor(R.id.item_current_price, ConfigUtil.getInstance().getChangeColorByValue(closeEntity.getRose()));
        // A null result means the symbol is not in the configured list, and every price then falls
        // back to its unscaled string.
        SymbolEntity findSymbolInAll = ConfigUtil.getInstance().findSymbol(closeEntity.getSymbol());
        if (findSymbolInAll != null) {
            try {
                // Lots are scaled to as many places as BigDecimalUtils derives from the symbol's
                // lot step, while prices use the symbol's digits, e.g. digits 5 turns an open
                // price of "1.234567" into "1.23457".
                int decimalPlaces = BigDecimalUtils.getDecimalPlaces(String.valueOf(findSymbolInAll.getSecConf().getLotStepAmount()));
                baseViewHolder.setText(R.id.item_amount, new BigDecimal(closeEntity.getLots()).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).toPlainString());
                baseViewHolder.setText(R.id.item_cost, new BigDecimal(closeEntity.getOpenPrice()).setScale(findSymbolInAll.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
                baseViewHolder.setText(R.id.item_current_price, TextUtils.isEmpty(closeEntity.getCurrentPrice()) ? "--" : new BigDecimal(closeEntity.getCurrentPrice()).setScale(findSymbolInAll.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                baseViewHolder.setText(R.id.item_amount, FormatUtil.removeTrailingZeros(closeEntity.getLots()));
                baseViewHolder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(closeEntity.getOpenPrice()));
                baseViewHolder.setText(R.id.item_current_price, TextUtils.isEmpty(closeEntity.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(closeEntity.getCurrentPrice()));
            }
        } else {
            baseViewHolder.setText(R.id.item_amount, FormatUtil.removeTrailingZeros(closeEntity.getLots()));
            baseViewHolder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(closeEntity.getOpenPrice()));
            baseViewHolder.setText(R.id.item_current_price, TextUtils.isEmpty(closeEntity.getCurrentPrice()) ? "--" : FormatUtil.removeTrailingZeros(closeEntity.getCurrentPrice()));
        }
        // Even command values are long (buy) orders, odd ones short (sell)
        baseViewHolder.setText(R.id.item_direction, closeEntity.getCmd() % 2 == 0 ? this.mContext.getString(R.string.trade_only_long) : this.mContext.getString(R.string.trade_only_short));
        // The badge is recoloured on every bind because a recycled row keeps the previous trade's
        // colours.
        ShapeTextView shapeTextView = (ShapeTextView) baseViewHolder.getView(R.id.item_direction);
        shapeTextView.setTextColor(closeEntity.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(this.mContext) : UpDownColorUtil.getSellColor(this.mContext));
        ShapeDrawableBuilder builder = shapeTextView.getShapeDrawableBuilder();
        builder.setSolidColor(closeEntity.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyTransColor(this.mContext) : UpDownColorUtil.getSellTransColor(this.mContext));
        // Clearing the gradient lets the solid buy or sell tint show; intoBackground then applies
        // the rebuilt drawable.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        baseViewHolder.setGone(R.id.item_direction, this.mode == 0);
        // Take-profit shows only when it parses to a value above zero, using the symbol's digits
        // or 2 when the symbol is unknown, e.g. "1.2" with digits 5 gives "1.20000". An empty,
        // zero, negative or unparsable value shows "--".
        if (!TextUtils.isEmpty(closeEntity.getTp())) {
            try {
                BigDecimal takeProfit = new BigDecimal(closeEntity.getTp());
                if (takeProfit.compareTo(BigDecimal.ZERO) > 0) {
                    baseViewHolder.setText(R.id.item_stop_profit, takeProfit.setScale(findSymbolInAll != null ? findSymbolInAll.getDigits() : 2, BigDecimal.ROUND_HALF_UP).toPlainString());
                } else {
                    baseViewHolder.setText(R.id.item_stop_profit, "--");
                }
            } catch (Exception e) {
                e.printStackTrace();
                baseViewHolder.setText(R.id.item_stop_profit, "--");
            }
        } else {
            baseViewHolder.setText(R.id.item_stop_profit, "--");
        }
        // Same rules as take-profit: only a positive, parsable stop-loss is shown, otherwise "--".
        if (!TextUtils.isEmpty(closeEntity.getSl())) {
            try {
                BigDecimal stopLoss = new BigDecimal(closeEntity.getSl());
                if (stopLoss.compareTo(BigDecimal.ZERO) > 0) {
                    baseViewHolder.setText(R.id.item_stop_loss, stopLoss.setScale(findSymbolInAll != null ? findSymbolInAll.getDigits() : 2, BigDecimal.ROUND_HALF_UP).toPlainString());
                } else {
                    baseViewHolder.setText(R.id.item_stop_loss, "--");
                }
            } catch (Exception e) {
                e.printStackTrace();
                baseViewHolder.setText(R.id.item_stop_loss, "--");
            }
        } else {
            baseViewHolder.setText(R.id.item_stop_loss, "--");
        }
        // Hides the divider on the last row only, e.g. with 5 rows, positions 0 to 3 show it.
        baseViewHolder.setVisible(R.id.divider_line, baseViewHolder.getBindingAdapterPosition() < getData().size() - 1);
        // The detail section follows the entity's expanded flag, so it survives view recycling.
        baseViewHolder.setGone(R.id.detail_layout, closeEntity.getExpanded());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // XOR with true inverts the flag; rebinding that one row then shows or hides its
                // details without refreshing the whole list.
                closeEntity.setExpanded(true ^ closeEntity.getExpanded());
                CloseAdapter.this.notifyItemChanged(baseViewHolder.getLayoutPosition());
                // Reports the click to the analytics SDK after the row is handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The mode is fixed for the adapter's lifetime and is also read by every bind.
     */
    public CloseAdapter(int mode, @Nullable List<CloseEntity> list) {
        super(R.layout.cpt_item_trade_close_new, list);
        this.mode = mode;
    }
}
