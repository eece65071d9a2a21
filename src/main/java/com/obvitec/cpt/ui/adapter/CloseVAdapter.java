/*
 * Binds closed-trade records to compact list rows that show net profit, fees, prices and a
 * one-letter buy or sell badge. convert looks up the symbol through ConfigUtil to scale prices,
 * and falls back to trimmed strings when the symbol is missing or parsing fails. Tapping a row
 * opens CloseDetailActivity with the adapter's mode and that entity, so no expand state is kept
 * here.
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
import com.obvitec.cpt.ui.activity.CloseDetailActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

public class CloseVAdapter extends BaseQuickAdapter<CloseEntity, BaseViewHolder> {

    /**
     * Compared with 0 for the badge's visibility and passed on to the detail screen on click.
     */
    public int mode;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CloseEntity closeEntity) {
        // The position id is preferred, with the ticket used when it is empty.
        baseViewHolder.setText(R.id.item_ticket, "#" + (TextUtils.isEmpty(closeEntity.getPositionId()) ? closeEntity.getTicket() : closeEntity.getPositionId()));
        baseViewHolder.setText(R.id.item_tradingpair_name, closeEntity.getSymbol());
        // Net profit = profit + commission + storage
        baseViewHolder.setText(R.id.item_profit_loss_net, FormatUtil.wrapLtr(FormatUtil.formatBalance(new BigDecimal(TextUtils.isEmpty(closeEntity.getProfit()) ? "0" : closeEntity.getProfit()).add(closeEntity.getCommission() == null ? BigDecimal.ZERO : closeEntity.getCommission()).add(closeEntity.getStorage() == null ? BigDecimal.ZERO : closeEntity.getStorage()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())));
        // The colour repeats the net sum from the text above, e.g. profit "10.5", commission -0.3
        // and null storage give 10.20. Profit must be numeric or empty here, since this sum is not
        // inside a try.
        baseViewHolder.setTextColor(R.id.item_profit_loss_net, ConfigUtil.getInstance().getChangeColorByValue(new BigDecimal(!TextUtils.isEmpty(closeEntity.getProfit()) ? closeEntity.getProfit() : "0").add(closeEntity.getCommission() == null ? BigDecimal.ZERO : closeEntity.getCommission()).add(closeEntity.getStorage() == null ? BigDecimal.ZERO : closeEntity.getStorage()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        baseViewHolder.setText(R.id.item_open_time, closeEntity.getOpenTime());
        baseViewHolder.setText(R.id.item_close_time, closeEntity.getCloseTime());
        // A null commission or storage shows "0.00", otherwise the value is rounded half-up to two
        // places.
        if (closeEntity.getCommission() != null) {
            baseViewHolder.setText(R.id.item_commission, closeEntity.getCommission().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            baseViewHolder.setText(R.id.item_commission, "0.00");
        }
        if (closeEntity.getStorage() != null) {
            baseViewHolder.setText(R.id.item_interest, closeEntity.getStorage().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            baseViewHolder.setText(R.id.item_interest, "0.00");
        }
        // A null symbol sends all three amount and price fields to the fallback branch.
        SymbolEntity findSymbolInAll = ConfigUtil.getInstance().findSymbol(closeEntity.getSymbol());
        String emptyPrice = "--";
        if (findSymbolInAll != null) {
            try {
                // Lots always use two places here, e.g. "0.125" becomes "0.13", while cost and
                // close price use the symbol's digits.
                baseViewHolder.setText(R.id.item_amount, new BigDecimal(closeEntity.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                baseViewHolder.setText(R.id.item_cost, new BigDecimal(closeEntity.getOpenPrice()).setScale(findSymbolInAll.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
                baseViewHolder.setText(R.id.item_close_price, TextUtils.isEmpty(closeEntity.getClosePrice()) ? emptyPrice : new BigDecimal(closeEntity.getClosePrice()).setScale(findSymbolInAll.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                baseViewHolder.setText(R.id.item_amount, FormatUtil.formatBalance(closeEntity.getLots()));
                baseViewHolder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(closeEntity.getOpenPrice()));
                baseViewHolder.setText(R.id.item_close_price, !TextUtils.isEmpty(closeEntity.getClosePrice()) ? FormatUtil.removeTrailingZeros(closeEntity.getClosePrice()) : emptyPrice);
            }
        } else {
            baseViewHolder.setText(R.id.item_amount, FormatUtil.formatBalance(closeEntity.getLots()));
            baseViewHolder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(closeEntity.getOpenPrice()));
            baseViewHolder.setText(R.id.item_close_price, !TextUtils.isEmpty(closeEntity.getClosePrice()) ? FormatUtil.removeTrailingZeros(closeEntity.getClosePrice()) : emptyPrice);
        }
        // Even command values are buy orders, odd ones sell
        baseViewHolder.setText(R.id.item_direction, closeEntity.getCmd() % 2 == 0 ? "B" : "S");
        // The badge background is set on every bind, with any gradient cleared, so a recycled row
        // never keeps the previous trade's colour.
        ShapeDrawableBuilder builder = ((ShapeTextView) baseViewHolder.getView(R.id.item_direction)).getShapeDrawableBuilder();
        builder.setSolidColor(closeEntity.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(this.mContext) : UpDownColorUtil.getSellColor(this.mContext));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        // Badge visibility depends only on whether mode is 0.
        baseViewHolder.setGone(R.id.item_direction, this.mode == 0);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Passes the bound entity captured for this row, so the detail screen shows the
                // trade that was tapped.
                CloseDetailActivity.start(CloseVAdapter.this.mContext, CloseVAdapter.this.mode, closeEntity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Stores the mode given by the caller for use by every later bind and click.
     */
    public CloseVAdapter(int mode, @Nullable List<CloseEntity> list) {
        super(R.layout.cpt_item_trade_close_v, list);
        this.mode = mode;
    }
}
