/*
 * Binds market quote rows: for each SymbolEntity, convert fills the name, code, closed-market
 * marker, colored change badge, ask and bid prices, rank number and a mini sparkline. Sparkline
 * data comes from the shared MarketSparklineCache and MarketSparklineHelper singletons, keyed by
 * symbol. Because of that, a caller can refresh only the chart by notifying a row with
 * TREND_PAYLOAD, which convertPayloads routes to bindSparkline without resetting any text. An
 * empty payload list or any other payload falls back to the full convert.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.quote.MarketSparklineCache;
import com.obvitec.cpt.ui.quote.MarketSparklineHelper;
import com.obvitec.cpt.ui.quote.view.MiniSparklineView;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 *
 * 行情列表
 */
public class QuotesNewAdapter extends BaseQuickAdapter<SymbolEntity, BaseViewHolder> {

    /**
     * Shows the rank column when true (setGone takes the visibility), as the hot list sets it.
     * Change it through setHideIndex so that already bound rows are redrawn.
     */
    public boolean hideIndex;

    /** Lightweight partial refresh for sparkline only (no whole-row setText). */
    public static final Object TREND_PAYLOAD = "quotes_trend";

    public QuotesNewAdapter(List<SymbolEntity> symbolEntities) {
        super(R.layout.cpt_item_new_quotes_default, symbolEntities);
    }

    /**
     * Shows the chart only when the cache holds at least one point for the symbol; INVISIBLE
     * rather than GONE keeps the row's layout space. The points drawn and the trend state both
     * come from MarketSparklineHelper, and the trend state also uses the row's percent string.
     * Returns without change when the layout lacks the view or the item is null.
     */
    public final void bindSparkline(@NonNull BaseViewHolder helper, SymbolEntity item) {
        MiniSparklineView spark = helper.getView(R.id.item_quotes_sparkline);
        if (spark == null || item == null) {
            return;
        }
        List<Float> pts = MarketSparklineCache.INSTANCE.getPoints(item.getSymbol());
        if (pts == null || pts.isEmpty()) {
            spark.setVisibility(android.view.View.INVISIBLE);
            return;
        }
        spark.setVisibility(android.view.View.VISIBLE);
        MarketSparklineHelper h = MarketSparklineHelper.INSTANCE;
        spark.setData(
                h.getRecentPoints(item.getSymbol()),
                h.getTrendState(item.getSymbol(), item.getPctStr()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SymbolEntity item) {
        // Forces the row content to be at least the screen width minus the dp_32 dimension, so a
        // short row still spans that width.
        helper.getView(R.id.item_content_layout).setMinimumWidth(
                ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_32));


        if (ConfigUtil.getInstance().isSimplifiedChinese(mContext)) {
            helper.setText(R.id.item_quotes_name, item.getDisplayName());
            helper.setText(R.id.item_quotes_stock_code, item.getSymbol());
        } else {
            helper.setText(R.id.item_quotes_name, item.getSymbol());
            helper.setText(R.id.item_quotes_stock_code, item.getDisplayName());

        }

        helper.setGone(R.id.item_quotes_moon, AppConfig.isIsListTradingStateEnable() && !item.isTradingOpen());

        ShapeTextView riseFall = helper.getView(R.id.item_quotes_today_ups_downs);

        // pctStr is used as a percentage already and is not multiplied: "1.234" is positive and
        // becomes "+1.23%", "-0.5" becomes "-0.50%", and an empty value is read as "0" and shows
        // "0.00%". ROUND_HALF_UP turns "0.005" into "+0.01%". Text that is not a number makes the
        // BigDecimal constructor throw.
        String decimalPct = TextUtils.isEmpty(item.getPctStr())
                ? "0"
                : item.getPctStr();
        if ((new BigDecimal(decimalPct)).compareTo(BigDecimal.ZERO) > 0) {
            String pctSubStr = TextUtils.isEmpty(item.getPctStr())
                    ? "0"
                    : item.getPctStr();
            decimalPct = "+" + String.format("%s%%",
                    new BigDecimal(pctSubStr).setScale(2, BigDecimal.ROUND_HALF_UP)
            );
        } else {

            String pctSubStr = TextUtils.isEmpty(item.getPctStr())
                    ? "0":
                    item.getPctStr();
            decimalPct = String.format("%s%%", new BigDecimal(pctSubStr).setScale(2, BigDecimal.ROUND_HALF_UP));

        }
        // The badge takes the change color for the raw pctStr. Clearing the gradient colors leaves
        // the solid color as what intoBackground applies to the view.
        ShapeDrawableBuilder builder = riseFall.getShapeDrawableBuilder();
        builder.setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(item.getPctStr()));
        builder.setSolidGradientColors(null);
        builder.intoBackground();

        riseFall.setText(FormatUtil.wrapLtr(decimalPct));
        helper.setText(R.id.item_quotes_buy_price, item.getAskStr());
        helper.setText(R.id.item_quotes_sell_price, item.getBidStr());
        // The rank is the 1-based layout position. Positions 0 to 2, shown as 1 to 3, get the
        // highlight color, and every later row gets the hint color.
        helper.setText(R.id.item_index, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setGone(R.id.item_index, hideIndex);
        helper.setTextColor(R.id.item_index, helper.getLayoutPosition() < 3
                ? mContext.getResources().getColor(R.color.yellow_verify_normal)
                : mContext.getResources().getColor(R.color.common_text_hint_color) );

        bindSparkline(helper, item);
    }

    /**
     * With payloads present, the row is rebound in full unless every payload is TREND_PAYLOAD. For
     * example, [TREND_PAYLOAD, TREND_PAYLOAD] only redraws the sparkline, while [TREND_PAYLOAD,
     * "x"] runs convert. The payload is a String, so equals compares text.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, SymbolEntity item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }
        for (Object p : payloads) {
            if (!TREND_PAYLOAD.equals(p)) {
                convert(helper, item);
                return;
            }
        }
        bindSparkline(helper, item);
    }

    /**
     * notifyDataSetChanged rebinds every row so the rank column's visibility matches the new
     * value.
     */
    public void setHideIndex(boolean hideIndex) {
        this.hideIndex = hideIndex;
        notifyDataSetChanged();
    }
}
