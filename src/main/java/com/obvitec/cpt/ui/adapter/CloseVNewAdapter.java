/*
 * Binds each closed-trade record to one list row: ticket, symbol, net profit, open and close
 * times, commission, storage, lots, prices and a buy/sell badge. Prices are rounded to the
 * symbol's digit count when ConfigUtil knows the symbol; otherwise they fall back to FormatUtil
 * formatting. The mode given at construction controls whether the direction badge is shown. It is
 * also passed on to CloseDetailActivity when a row is tapped.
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

public class CloseVNewAdapter extends BaseQuickAdapter<CloseEntity, BaseViewHolder> {

    /**
     * Read at every bind and on every row click, so changing it affects only rows bound
     * afterwards.
     */
    public int mode;

    public CloseVNewAdapter(int mode, @Nullable List<CloseEntity> data) {
        super(R.layout.cpt_item_trade_close_v_new, data);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CloseEntity item) {
        //订单号
        holder.setText(R.id.item_ticket, "#" + (TextUtils.isEmpty(item.getPositionId()) ? item.getTicket() : item.getPositionId()));
        // 交易对
        holder.setText(R.id.item_tradingpair_name, item.getSymbol());
        //  profit 盈亏
        String profit = TextUtils.isEmpty(item.getProfit()) ? "0" : item.getProfit();
        // A missing commission or storage counts as zero so the sum below never hits a null.
        BigDecimal commission = item.getCommission() == null ? BigDecimal.ZERO : item.getCommission();
        BigDecimal storage = item.getStorage() == null ? BigDecimal.ZERO : item.getStorage();
        // For example, profit "12.345", commission -1.5 and storage 0.2 sum to 11.045, which
        // HALF_UP at two places gives "11.05".
        String finalProfit = new BigDecimal(profit).add(commission).add(storage).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        holder.setText(R.id.item_profit_loss_net, FormatUtil.wrapLtr(FormatUtil.formatBalance(finalProfit)));
        // The color comes from the rounded net string, not from the raw profit field.
        holder.setTextColor(R.id.item_profit_loss_net, ConfigUtil.getInstance().getChangeColorByValue(finalProfit));
        // 下单时间
        holder.setText(R.id.item_open_time, item.getOpenTime());
        //平仓时间
        holder.setText(R.id.item_close_time, item.getCloseTime());
        //手续费

        if (item.getCommission() != null)
            holder.setText(R.id.item_commission, item.getCommission().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        else holder.setText(R.id.item_commission, "0.00");
        //仓息

        if (item.getStorage() != null)
            holder.setText(R.id.item_interest, item.getStorage().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        else holder.setText(R.id.item_interest, "0.00");

        //各种值
        SymbolEntity symbolEntity = ConfigUtil.getInstance().findSymbol(item.getSymbol());
        // Without a SymbolEntity there is no digit count, so prices cannot be rounded and the
        // fallback formatting below is used.
        if (symbolEntity != null) {
            // A null or non-numeric lots or price string makes new BigDecimal throw. The catch
            // then rewrites all three fields with the same fallback formatting as the
            // unknown-symbol branch.
            try {
                // 数量
                holder.setText(R.id.item_amount, new BigDecimal(item.getLots()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                // 开仓价
                holder.setText(R.id.item_cost, new BigDecimal(item.getOpenPrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
                // 平仓价

                holder.setText(R.id.item_close_price, TextUtils.isEmpty(item.getClosePrice()) ? "--" : new BigDecimal(item.getClosePrice()).setScale(symbolEntity.getDigits(), BigDecimal.ROUND_HALF_UP).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
                holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
                holder.setText(R.id.item_close_price, !TextUtils.isEmpty(item.getClosePrice()) ? FormatUtil.removeTrailingZeros(item.getClosePrice()) : "--");
            }
        } else {
            holder.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
            holder.setText(R.id.item_cost, FormatUtil.removeTrailingZeros(item.getOpenPrice()));
            holder.setText(R.id.item_close_price, !TextUtils.isEmpty(item.getClosePrice()) ? FormatUtil.removeTrailingZeros(item.getClosePrice()) : "--");
        }
        //方向
        // cmd 是偶数 是做多的 是基数 是做空的
        holder.setText(R.id.item_direction, item.getCmd() % 2 == 0 ? "B" : "S");
        // The same cmd parity that picked the "B"/"S" label also picks the badge fill color.
        ShapeTextView tv = holder.getView(R.id.item_direction);
        ShapeDrawableBuilder builder = tv.getShapeDrawableBuilder();
        builder.setSolidColor(item.getCmd() % 2 == 0 ? UpDownColorUtil.getBuyColor(mContext) : UpDownColorUtil.getSellColor(mContext));
        // Clearing the gradient makes the solid color the one that shows in the rebuilt
        // background.
        builder.setSolidGradientColors(null);
        builder.intoBackground();
        // With this BaseViewHolder, setGone keeps the view visible when its flag is true, so the
        // badge shows only when mode is 0.
        holder.setGone(R.id.item_direction, mode == 0);


        // True for every row except the last. With 5 items, positions 0 to 3 show the divider and
        // position 4 hides it.
        holder.setGone(R.id.divider_line, holder.getLayoutPosition() < getItemCount() - 1);

        // list item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 去详情
                CloseDetailActivity.start(mContext, mode, item);
                // The click is reported to Sensors Data after the detail screen starts. The item
                // captured is the entity bound to this row at bind time.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
