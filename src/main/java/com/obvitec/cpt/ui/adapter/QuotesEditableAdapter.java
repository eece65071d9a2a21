/*
 * Binds each SymbolEntity into a row of up to eight fixed slots whose contents follow the visible
 * quote columns read from the local database. Slot i shows the column at index i-1, e.g. with
 * three visible columns, slots 1 to 3 are filled and 4 to 8 are hidden. Each slot is reset to the
 * default background, text colour and size before a column code styles it, because a recycled slot
 * may last have shown another code. Price slots flash like the plain quotes list, using a per-slot
 * tag holding the row position to tell a refresh from a recycled view.
 */
package com.obvitec.cpt.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.QuotesColumnEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDateTime;

/**
 * 行情适配器编辑界面
 */
public class QuotesEditableAdapter extends BaseQuickAdapter<SymbolEntity, BaseViewHolder> {

    /**
     * Replaced on every bind with the database's visible columns, so a column change shows on the
     * next bind of each row.
     */
    public List<QuotesColumnEntity> columns;

    public QuotesEditableAdapter(@Nullable List<SymbolEntity> data) {
        super(R.layout.cpt_item_quotes_editable, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SymbolEntity item) {
        columns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

        for (int i = 1; i <= 8; i++) {
            // Slot views are found by name, column_1 to column_8, so the layout must declare all
            // eight ids. Columns past the eighth get no slot.
            int id = mContext.getResources().getIdentifier("column_" + i, "id", mContext.getPackageName());
            ShapeTextView shapeTextView = holder.getView(id);
            // A recycled slot that last showed another row holds no old price for this row.
            Object lastRow = shapeTextView.getTag(id);
            // The tag is keyed by the slot's own id, so each slot tracks its row separately. It is
            // written after being read, so the next bind compares against this row.
            int row = holder.getLayoutPosition();
            boolean sameRow = Integer.valueOf(row).equals(lastRow);
            shapeTextView.setTag(id, row);
            shapeTextView.setVisibility(i <= columns.size() ? View.VISIBLE : View.GONE);
            ShapeDrawableBuilder builder = shapeTextView.getShapeDrawableBuilder();
            // This reset undoes styling that a previous column code left on the slot, such as the
            // white text of today_rose or the smaller hint-coloured text of spread.
            builder.setSolidColor(mContext.getColor(R.color.common_window_background_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
            shapeTextView.setTextColor(mContext.getColor(R.color.common_text_color));
            shapeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
            if (i <= columns.size()) {
                switch (columns.get(i - 1).getCode()) {
                    case "high":
                        shapeTextView.setText(item.getHighStr());
                        break;
                    case "low":
                        shapeTextView.setText(item.getLowStr());
                        break;
                    case "buy_price":
                        // The old value must be read before setText replaces it. An empty slot
                        // or one that last showed another row compares the price with itself, so
                        // it shows no change.
                        String previousAsk = !sameRow || TextUtils.isEmpty(shapeTextView.getText()) ? item.getAskStr() : shapeTextView.getText().toString();
                        // An unchanged or unparsable ask is drawn in the sell colour. A change
                        // uses getChangeColorByValue with "1" or "-1", e.g. an ask rising from
                        // "1.10" to "1.12" gives "1".
                        holder.setText(id,item.getAskStr());
                        try {
                            int askChange = new java.math.BigDecimal(item.getAskStr()).subtract(new java.math.BigDecimal(previousAsk)).compareTo(java.math.BigDecimal.ZERO);//正+ 负-
                            if (askChange != 0) {//买价涨跌闪烁
                                shapeTextView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(askChange + ""));
                            } else {
                                shapeTextView.setTextColor(UpDownColorUtil.getSellColor(mContext));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            shapeTextView.setTextColor(UpDownColorUtil.getSellColor(mContext));
                        }
                        break;
                    case "sell_price":
                        // Same as buy_price but for the bid, read before setText overwrites the
                        // slot.
                        String previousBid = !sameRow || TextUtils.isEmpty(shapeTextView.getText()) ? item.getBidStr() : shapeTextView.getText().toString();
                        holder.setText(id,item.getBidStr());
                        try {
                            int bidChange = new java.math.BigDecimal(item.getBidStr()).subtract(new java.math.BigDecimal(previousBid)).compareTo(java.math.BigDecimal.ZERO);//正+ 负-
                            if (bidChange != 0) {//卖价涨跌闪烁
                                shapeTextView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(bidChange + ""));
                            } else {
                                shapeTextView.setTextColor(UpDownColorUtil.getSellColor(mContext));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            shapeTextView.setTextColor(UpDownColorUtil.getSellColor(mContext));
                        }
                        break;
                    case "today_rose":
                        if (!TextUtils.isEmpty(shapeTextView.getText())) {
                            String v = shapeTextView.getText().toString();
                            v = v.substring(0, v.length() - 1);
                        }
                        ShapeDrawableBuilder roseBuilder = shapeTextView.getShapeDrawableBuilder();
                        // The badge colour follows the raw pctStr and is drawn with equal corner
                        // radii and white text.
                        roseBuilder.setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(item.getPctStr()));
                        roseBuilder.setSolidGradientColors(null);
                        float radius = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
                        roseBuilder.setRadius(radius, radius, radius, radius);
                        roseBuilder.intoBackground();
                        shapeTextView.setTextColor(Color.WHITE);
                        // pctStr must be empty or numeric, because this parse has no try. The text
                        // is rounded half-up to two places, with "+" for positive values, e.g.
                        // "2.005" gives "+2.01%" and empty gives "0.00%".
                        String tempPctStr = TextUtils.isEmpty(item.getPctStr()) ? "0" : item.getPctStr();
                        java.math.BigDecimal bigInteger = new java.math.BigDecimal(tempPctStr);
                        String pct="";
                        if (bigInteger.compareTo(BigDecimal.ZERO) > 0) {//涨
                            pct = "+" + String.format("%s%%",
                                    new java.math.BigDecimal(TextUtils.isEmpty(item.getPctStr()) ? "0" : item.getPctStr()).setScale(2, java.math.BigDecimal.ROUND_HALF_UP));
                        } else {
                            pct = String.format("%s%%",
                                    new java.math.BigDecimal(TextUtils.isEmpty(item.getPctStr()) ? "0" : item.getPctStr()).setScale(2, java.math.BigDecimal.ROUND_HALF_UP));
                        }
                        shapeTextView.setText(FormatUtil.wrapLtr(pct));
                        break;
                    case "sleep":
                        // Shows the trading or sleeping string, depending on the symbol's trading
                        // state.
                        shapeTextView.setText(item.isTradingOpen()?R.string.trading:R.string.sleeping);
                        break;
                    case "time":
                        // lasttime is read as epoch milliseconds and shown as HH:mm:ss in the
                        // default time zone.
                        shapeTextView.setText(LocalDateTime.fromDateFields(new Date(item.getLasttime())).toString("HH:mm:ss"));
                        break;
                    case "spread":
                        // The spread is shown as received, without rounding, in the smaller size
                        // and the hint colour.
                        shapeTextView.setText(item.getSpreadDiff());
                        shapeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_12));//点差字体小一点
                        shapeTextView.setTextColor(mContext.getColor(R.color.common_text_hint_color));
                        break;
                }
            }
        }
    }
}
