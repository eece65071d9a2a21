/*
 * Binds SymbolEntity quotes in two layouts, a list row and a grid cell, chosen by each holder's
 * view type. Both show ask, bid, the day's percentage change and the spread. A price's colour
 * flashes when it differs from the text the same row showed before this bind. To tell a refresh of
 * the same row from a recycled view, the holder's position is kept as a tag on the item view and
 * compared on each bind. showFavoriteIcon and showStockInfo switch parts of the list layout, and
 * setShowStockInfo rebinds every row when the latter changes.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDateTime;

/**
 * 行情适配器
 */
public class QuotesAdapter extends BaseMultiItemQuickAdapter<SymbolEntity, BaseViewHolder> {

    /**
     * View-type values matched against the holder's view type. TYPE_LIST takes the list branch of
     * convert, and every other type takes the grid branch.
     */
    public static final int TYPE_LIST = 0;
    public static final int TYPE_GRID = 2;
    public boolean showFavoriteIcon = false;//是否显示收藏品种图标
    public boolean showStockInfo=false;

    /**
     * Leaves showStockInfo off.
     */
    public QuotesAdapter(List<SymbolEntity> data, boolean showFavoriteIcon) {
        this(data, showFavoriteIcon, false);
    }

    public QuotesAdapter(List<SymbolEntity> data, boolean showFavoriteIcon, boolean showStockInfo) {
        super(data);
        this.showFavoriteIcon = showFavoriteIcon;
        this.showStockInfo = showStockInfo;
        // Maps each view type to its layout so the base adapter inflates the matching one.
        addItemType(TYPE_LIST, R.layout.cpt_item_quotes);
        addItemType(TYPE_GRID, R.layout.cpt_item_quotes_grid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SymbolEntity item) {
        // Despite its name, this holds the view type, which selects the list or grid branch.
        int position = holder.getItemViewType();
        // A recycled row that last showed another row holds no old price for this row.
        boolean sameRow = Integer.valueOf(holder.getLayoutPosition()).equals(holder.itemView.getTag(R.id.item_quotes_buy_price));
        // Stored after the comparison, so the next bind of this holder can tell whether it is
        // still at the same position.
        holder.itemView.setTag(R.id.item_quotes_buy_price, holder.getLayoutPosition());
        if (position == TYPE_LIST) {
            if (ConfigUtil.getInstance().isSimplifiedChinese(mContext)) {
                holder.setText(R.id.item_quotes_name, item.getDisplayName());//中文显示
                holder.setText(R.id.item_quotes_stock_code, item.getSymbol());//英文放在代码
            } else {
                holder.setText(R.id.item_quotes_name, item.getSymbol());
                holder.setText(R.id.item_quotes_stock_code, item.getDisplayName());
            }
            holder.setGone(R.id.item_quotes_moon,AppConfig.isIsListTradingStateEnable()?!item.isTradingOpen():false);

            ShapeTextView item_quotes_today_ups_downs = holder.getView(R.id.item_quotes_today_ups_downs);
            // pctStr must be empty or numeric, because this parse is outside any try. Positive
            // values gain "+", and all are rounded half-up to two places with "%", e.g. "1.234"
            // gives "+1.23%", "-0.5" gives "-0.50%" and empty gives "0.00%".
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

            // Colours are reset to plain buy/sell first, so a row whose price did not change loses
            // any flash colour left by an earlier bind.
            holder.setTextColor(R.id.item_quotes_buy_price, UpDownColorUtil.getBuyColor(mContext));
            holder.setTextColor(R.id.item_quotes_sell_price, UpDownColorUtil.getSellColor(mContext));
            //----
            TextView tv_change_buy_price = (TextView) holder.getView(R.id.item_quotes_buy_price);
            TextView tv_change_sell_price = (TextView) holder.getView(R.id.item_quotes_sell_price);
            TextView tv_change_rose = (TextView) holder.getView(R.id.item_quotes_today_ups_downs);
            // The on-screen text counts as the previous price only when the holder is at the same
            // position and the text is not empty. Otherwise the new price is used, so the
            // difference is zero and nothing flashes. This must run before setText below
            // overwrites the text.
            String previousAsk = !sameRow || TextUtils.isEmpty(tv_change_buy_price.getText()) ? item.getAskStr() : tv_change_buy_price.getText().toString();
            String previousBid = !sameRow || TextUtils.isEmpty(tv_change_sell_price.getText()) ? item.getBidStr() : tv_change_sell_price.getText().toString();

            String r = tv_change_rose.getText() == null ? "" : tv_change_rose.getText().toString();
            r = FormatUtil.stripBidi(r);
            String r1 = TextUtils.isEmpty(r)?pct.substring(0, pct.length() - 1):r.substring(0, r.length() - 1);

            try {
                // compareTo reduces the difference to -1, 0 or 1, e.g. an ask moving from "1.2345"
                // to "1.2350" gives 1, which is passed as "1" to getChangeColorByValue. A price
                // that will not parse skips both flashes through the catch.
                int askChange = new java.math.BigDecimal(item.getAskStr()).subtract(new java.math.BigDecimal(previousAsk)).compareTo(java.math.BigDecimal.ZERO);//正+ 负-
                int bidChange = new java.math.BigDecimal(item.getBidStr()).subtract(new java.math.BigDecimal(previousBid)).compareTo(java.math.BigDecimal.ZERO);//正+ 负-
                /**去掉末尾的"%"后转换为BigDecimal*/
                String pctSub = pct.substring(0,pct.length()-1);
                new java.math.BigDecimal(pctSub).subtract(new java.math.BigDecimal(r1)).compareTo(java.math.BigDecimal.ZERO);
                if (askChange != 0) {//买价涨跌闪烁
                    holder.setTextColor(R.id.item_quotes_buy_price, ConfigUtil.getInstance().getChangeColorByValue(askChange + ""));
                }
                if (bidChange != 0) {//卖价涨跌闪烁
                    holder.setTextColor(R.id.item_quotes_sell_price, ConfigUtil.getInstance().getChangeColorByValue(bidChange + ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //----
            ShapeDrawableBuilder pctBuilder = item_quotes_today_ups_downs.getShapeDrawableBuilder();
            // The badge background follows the raw pctStr, not the rounded text.
            pctBuilder.setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(item.getPctStr()));
            pctBuilder.setSolidGradientColors(null);
            pctBuilder.intoBackground();
            item_quotes_today_ups_downs.setText(FormatUtil.wrapLtr(pct));
            // New prices are written only after the comparison above has read the old ones.
            holder.setText(R.id.item_quotes_buy_price,item.getAskStr());
            holder.setText(R.id.item_quotes_sell_price, item.getBidStr());
            // The spread is rounded half-up to a whole number, e.g. "12.5" gives "13", and empty
            // gives "--". Both spread views get the same text.
            holder.setText(R.id.item_quotes_diancha, TextUtils.isEmpty(item.getSpreadDiff()) ? "--" : new java.math.BigDecimal(item.getSpreadDiff()).setScale(0, java.math.BigDecimal.ROUND_HALF_UP).toPlainString());
            holder.setText(R.id.item_quotes_diancha1, TextUtils.isEmpty(item.getSpreadDiff()) ? "--" : new java.math.BigDecimal(item.getSpreadDiff()).setScale(0, java.math.BigDecimal.ROUND_HALF_UP).toPlainString());
            //报价更新时间
            try {
                // lasttime is read as epoch milliseconds and shown as HH:mm:ss in the device's
                // default time zone. If formatting fails, the field is cleared.
                holder.setText(R.id.item_quotes_diancha_time,LocalDateTime.fromDateFields(new Date(item.getLasttime())).toString("HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_quotes_diancha_time, null);
            }
            // With stock info on, the buy price is hidden. The spread layout is hidden in every
            // case.
            tv_change_buy_price.setVisibility(showStockInfo?View.GONE:View.VISIBLE);
            holder.setGone(R.id.item_quotes_diancha_layout,false);
            holder.setGone(R.id.item_quotes_stock_info_layout,!showStockInfo);
            //是否显示收藏
            holder.setGone(R.id.item_quotes_icon, showFavoriteIcon);
            // A filled heart marks a collected symbol, and taps on the icon go to the adapter's
            // child-click listener.
            holder.setImageResource(R.id.item_quotes_icon, item.isCollected() ? R.mipmap.icon_heart_fill : R.mipmap.icon_heart);
            holder.addOnClickListener(R.id.item_quotes_icon);
        } else {
            holder.setText(R.id.item_quotes_name, item.getDisplayName());
            holder.setTextColor(R.id.item_quotes_today_ups_downs, ConfigUtil.getInstance().getChangeColorByValue(item.getPctStr()));
            ShapeTextView buyPriceTv =  holder.getView(R.id.item_quotes_buy_price);
            ShapeTextView sellPriceTv =  holder.getView(R.id.item_quotes_sell_price);
            ShapeDrawableBuilder buyBuilder = buyPriceTv.getShapeDrawableBuilder();
            // In the grid the prices sit on coloured backgrounds, so the backgrounds, not the
            // text, are reset to buy/sell colours before the flash check.
            buyBuilder.setSolidColor(UpDownColorUtil.getBuyColor(mContext));
            buyBuilder.setSolidGradientColors(null);
            buyBuilder.intoBackground();
            ShapeDrawableBuilder sellBuilder = sellPriceTv.getShapeDrawableBuilder();
            sellBuilder.setSolidColor(UpDownColorUtil.getSellColor(mContext));
            sellBuilder.setSolidGradientColors(null);
            sellBuilder.intoBackground();
            //----
            //以和上一个数据进行比较的方式判断涨跌颜色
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

            // Same rule as the list branch: only a non-empty text at the same position counts as
            // the previous price, and it must be read before the prices are set below.
            String previousAsk = !sameRow || TextUtils.isEmpty(buyPriceTv.getText()) ? item.getAskStr() : buyPriceTv.getText().toString();
            String previousBid = !sameRow || TextUtils.isEmpty(sellPriceTv.getText()) ? item.getBidStr() : sellPriceTv.getText().toString();
            try {
                int askChange = new java.math.BigDecimal(item.getAskStr()).subtract(new java.math.BigDecimal(previousAsk)).compareTo(java.math.BigDecimal.ZERO);//正+ 负-
                int bidChange = new java.math.BigDecimal(item.getBidStr()).subtract(new java.math.BigDecimal(previousBid)).compareTo(java.math.BigDecimal.ZERO);//正+ 负-
                if (askChange != 0) {//买价涨跌闪烁
                    // A changed price recolours the background of its own cell, and an unchanged
                    // one keeps the reset buy or sell colour.
                    ShapeDrawableBuilder changeBuilder = buyPriceTv.getShapeDrawableBuilder();
                    changeBuilder.setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(askChange + ""));
                    changeBuilder.setSolidGradientColors(null);
                    changeBuilder.intoBackground();
                }
                if (bidChange != 0) {//卖价涨跌闪烁
                    ShapeDrawableBuilder changeBuilder = sellPriceTv.getShapeDrawableBuilder();
                    changeBuilder.setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(bidChange + ""));
                    changeBuilder.setSolidGradientColors(null);
                    changeBuilder.intoBackground();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //----
            holder.setText(R.id.item_quotes_buy_price,item.getAskStr());
            holder.setText(R.id.item_quotes_sell_price, item.getBidStr());
            holder.setText(R.id.item_quotes_today_ups_downs, FormatUtil.wrapLtr(pct));
            // Low and high are shown raw, with "L:" and "H:" prefixes.
            holder.setText(R.id.item_quotes_low_price, "L:"+item.getLowStr());
            holder.setText(R.id.item_quotes_high_price,"H:"+item.getHighStr());

            holder.setText(R.id.item_quotes_diancha, TextUtils.isEmpty(item.getSpreadDiff()) ? "--" : new java.math.BigDecimal(item.getSpreadDiff()).setScale(0, java.math.BigDecimal.ROUND_HALF_UP).toPlainString());
            // Both price cells report taps to the child-click listener.
            holder.addOnClickListener(R.id.item_quotes_buy_price);
            holder.addOnClickListener(R.id.item_quotes_sell_price);

            //报价更新时间
            try {
                holder.setText(R.id.item_quotes_diancha_time,LocalDateTime.fromDateFields(new Date(item.getLasttime())).toString("HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.item_quotes_diancha_time, null);
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row. Rows keep their positions, so a price flashes only
     * if it differs from the text already shown.
     */
    public void setShowStockInfo(boolean showStockInfo) {
        this.showStockInfo = showStockInfo;
        notifyDataSetChanged();
    }

}
