/*
 * RecyclerView adapter for the signal market list, built on BaseQuickAdapter. convert binds one
 * row: an accent color chosen by position, the text fields through the format helpers, then the
 * fee badge, the follow button and the sparkline. Sparkline data is loaded lazily. bindSparkline
 * asks the SparklineLoader for an id that is not already pending, and setSparkline stores the
 * returned points and refreshes the matching row so convert can draw them. Button clicks go to an
 * optional OnSignalActionListener. clearCaches empties the cache and the pending set, which lets
 * loads be requested again.
 */
package com.obvitec.cpt.ui.copytrade.market;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SignalMarketListBean;
import com.obvitec.cpt.ui.quote.view.MiniSparklineView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 跟单信号市场列表适配器。
 * <p>
 * 每行展示信号名称 / 提供者 / 跟随人数 / 收益率 / 回撤 / 胜率 / 运行天数 / 主要品种 / 最低跟单资金，
 * 费用标签按分润型（{@code chargeMode=2}）/ 月费型区分样式，
 * 跟单按钮按「已跟单 / 名额已满 / 可跟单 / 不可跟单」四种状态渲染，
 * 左侧色条按列表位置从固定调色板取色，收益走势 mini 折线按需异步加载。
 */
public class SignalMarketAdapter extends BaseQuickAdapter<SignalMarketListBean, BaseViewHolder> {

    /**
     * mini 折线数据加载回调。加载结果经 {@link #setSparkline} 回填本 adapter 缓存。
     */
    public interface SparklineLoader {
        /**
         * Called from bindSparkline at most once per id until clearCaches empties
         * pendingSparklines.
         */
        void loadSparkline(long signalId);
    }

    /** 左侧色条按列表位置取色的固定调色板，每项为 ARGB 整数色值。 */
    public static final int[] ACCENT_COLORS = {
            0xFFFF9316, 0xFF10B981, 0xFF6366F1, 0xFF33CCFF, 0xFFDC5955
    };

    /**
     * Shown for missing percents, missing running days and missing used values.
     */
    public static final String PLACEHOLDER = "--";

    /**
     * Groups thousands with no decimals: 12345 becomes 12,345, and the separator follows the
     * default locale.
     */
    public final DecimalFormat integerFormat = new DecimalFormat("#,##0");
    /**
     * Up to two decimals with trailing zeros dropped: 1234.5 becomes 1,234.5 and 10 stays 10.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");

    /** signalId → 收益走势折线点；由 setSparkline 回填并局部刷新对应行。 */
    public final Map<Long, List<Float>> sparklineCache = new HashMap<>();

    /**
     * Ids whose load was requested. setSparkline does not remove them; only clearCaches does, so
     * an id is not requested again before that.
     */
    public final Set<Long> pendingSparklines = new HashSet<>();
    public SparklineLoader sparklineLoader;
    /**
     * May be null; follow clicks are then dropped.
     */
    public OnSignalActionListener actionListener;

    public SignalMarketAdapter() {
        super(R.layout.cpt_item_signal_market);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SignalMarketListBean item) {
        // 按所在列表位置（排除 header）取固定色，使相邻卡片色条颜色不同
        int position = Math.max(0, holder.getAdapterPosition() - getHeaderLayoutCount());
        holder.getView(R.id.view_signal_accent).setBackgroundColor(ACCENT_COLORS[position % ACCENT_COLORS.length]);

        ShapeDrawableBuilder accentColor = ((ShapeView) holder.getView(R.id.view_signal_accent)).getShapeDrawableBuilder();
        accentColor.setSolidColor(ACCENT_COLORS[position % ACCENT_COLORS.length]);
        // Gradient colors are cleared on every bind, so only the solid color is set on the
        // recycled view's builder.
        accentColor.setSolidGradientColors(null);
        accentColor.intoBackground();

        holder.setText(R.id.tv_signal_name, item.getSignalName());
        holder.setText(R.id.tv_signal_provider, item.getProviderName());
        holder.setText(R.id.tv_signal_followers, formatFollowers(item));

        // 收益 / 回撤 / 胜率 / 运行天数
        holder.setText(R.id.tv_signal_total_return, formatPercent(item.getTotalReturnRate(), true));
        holder.setTextColor(R.id.tv_signal_total_return, returnColor(item.getTotalReturnRate()));
        holder.setText(R.id.tv_signal_return_30d, formatPercent(item.getReturn30d(), true));
        holder.setTextColor(R.id.tv_signal_return_30d, returnColor(item.getReturn30d()));
        holder.setText(R.id.tv_signal_drawdown, formatAbsPercent(item.getMaxDrawdown()));
        holder.setText(R.id.tv_signal_winrate, formatPercent(item.getWinRate(), false));
        holder.setText(R.id.tv_signal_run_days, formatRunDays(item.getRunningDays()));

        // 主要品种区：无品种时隐藏图标
        boolean hasSymbols = !TextUtils.isEmpty(item.getMainSymbols());
        holder.getView(R.id.iv_signal_symbols_icon).setVisibility(hasSymbols ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_signal_symbols, formatSymbols(item.getMainSymbols()));
        holder.setText(R.id.tv_signal_min_fund, mContext.getString(R.string.signal_min_fund,
                formatUsd(item.getMinFollowFund())));

        // 费用标签 + 跟单按钮
        bindFeeBadge(holder, item);
        bindCta(holder, item);

        // 收益走势 mini 折线：有数据绘制，否则隐藏并触发加载
        bindSparkline(holder, item);
    }

    /** 费用文案 + 费用标签背景 / 文字色（分润型绿色 / 月费型浅蓝）。 */
    public final void bindFeeBadge(BaseViewHolder holder, SignalMarketListBean item) {
        ShapeTextView fee = holder.getView(R.id.tv_signal_fee_badge);
        // Any value other than 2, including 0, takes the monthly-fee branch.
        boolean profitShare = item.getChargeMode() == 2;
        if (profitShare) {
            fee.setText(mContext.getString(R.string.signal_fee_profit_share,
                    formatPercent(item.getProfitShareRate(), false)));
            fee.setTextColor(getColorRes(R.color.green_normal));
            ShapeDrawableBuilder back = fee.getShapeDrawableBuilder();
            back.setSolidColor(getColorRes(R.color.status_rise_10));
            back.setSolidGradientColors(null);
            back.intoBackground();
        } else {
            fee.setText(mContext.getString(R.string.signal_fee_monthly, formatUsd(item.getMonthlyFee())));
            fee.setTextColor(getColorRes(R.color.brand_skyaqua));
            ShapeDrawableBuilder back = fee.getShapeDrawableBuilder();
            back.setSolidColor(getColorRes(R.color.brand_skyaqua_10));
            back.setSolidGradientColors(null);
            back.intoBackground();
        }
    }

    /**
     * 跟单按钮，按状态四档：
     * <ul>
     *   <li>已跟单：绿色文字 + 绿色淡底，点击回调 onFollowedClick；</li>
     *   <li>名额已满：灰色底，不可点击；</li>
     *   <li>可跟单：主按钮色底，点击回调 onFollowClick；</li>
     *   <li>其它：灰色底，不可点击。</li>
     * </ul>
     */
    public final void bindCta(BaseViewHolder holder, SignalMarketListBean item) {
        ShapeTextView cta = holder.getView(R.id.tv_signal_cta);
        // Branch order matters: a subscribed signal that is also full still shows the followed
        // state. Every branch sets or clears the click listener because holders are reused across
        // rows.
        if (item.isSubscribed()) {
            // 已跟单
            cta.setText(R.string.signal_cta_followed);
            cta.setTextColor(getColorRes(R.color.green_normal));
            ShapeDrawableBuilder back = cta.getShapeDrawableBuilder();
            back.setSolidColor(getColorRes(R.color.status_rise_10));
            back.setSolidGradientColors(null);
            back.intoBackground();
            cta.setOnClickListener(v -> {
                notifyFollowed(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (item.isFull()) {
            // 名额已满：置灰禁用
            cta.setText(R.string.signal_cta_full);
            cta.setTextColor(getColorRes(R.color.button_main_button_text));
            ShapeDrawableBuilder back = cta.getShapeDrawableBuilder();
            back.setSolidColor(getColorRes(R.color.common_stroke_day_black_night_account_trans30));
            back.setSolidGradientColors(null);
            back.intoBackground();
            // Clearing is needed so a recycled button does not keep a previous row's click
            // handler.
            cta.setOnClickListener(null);
        } else if (item.canSubscribe()) {
            // 可跟单
            cta.setText(R.string.signal_cta_follow);
            cta.setTextColor(getColorRes(R.color.button_main_button_text));
            ShapeDrawableBuilder border = cta.getShapeDrawableBuilder();
            border.setSolidColor(getColorRes(R.color.button_main_button));
            border.setSolidGradientColors(null);
            border.intoBackground();
            cta.setOnClickListener(v -> {
                notifyFollow(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // 不可跟单：置灰禁用
            cta.setText(R.string.signal_cta_follow);
            cta.setTextColor(getColorRes(R.color.button_main_button_text));
            ShapeDrawableBuilder back = cta.getShapeDrawableBuilder();
            back.setSolidColor(getColorRes(R.color.common_stroke_day_black_night_account_trans30));
            back.setSolidGradientColors(null);
            back.intoBackground();
            cta.setOnClickListener(null);
        }
    }

    public final String formatRunDays(String runningDays) {
        // The day count is a string passed into the format as is, with no number parsing.
        if (TextUtils.isEmpty(runningDays)) {
            return PLACEHOLDER;
        }
        return mContext.getString(R.string.signal_run_days_value, runningDays);
    }

    /** 收益走势 mini 折线：有数据绘 sparkline，否则隐藏；未加载过则触发异步加载。 */
    public final void bindSparkline(BaseViewHolder holder, SignalMarketListBean item) {
        MiniSparklineView sparkline = holder.getView(R.id.view_signal_sparkline);
        List<Float> points = sparklineCache.get(item.getSignalId());
        // A line needs at least two points. A cached list with fewer points hides the view, and if
        // its id is already pending no new request is made.
        if (points != null && points.size() >= 2) {
            sparkline.setVisibility(View.VISIBLE);
            sparkline.setData(points, returnColor(item.getTotalReturnRate()));
            return;
        }
        // 无数据：隐藏折线，同时触发一次异步加载
        sparkline.setVisibility(View.GONE);
        // The contains check stops repeated requests when the same row rebinds while scrolling.
        if (sparklineLoader != null && !pendingSparklines.contains(item.getSignalId())) {
            pendingSparklines.add(item.getSignalId());
            sparklineLoader.loadSparkline(item.getSignalId());
        }
    }

    public final int returnColor(BigDecimal rate) {
        // Only a negative rate gets the other color; zero, positive and null all use green_normal.
        return getColorRes(rate != null && rate.compareTo(BigDecimal.ZERO) < 0
                ? R.color.color_DC5955 : R.color.green_normal);
    }

    public final String formatFollowers(SignalMarketListBean item) {
        // Example: 1500 subscribers and a limit of 2000 are passed to the ratio string as 1,500
        // and 2,000.
        String subs = integerFormat.format(item.getSubscriberCount());
        Integer limit = item.getFollowerLimit();
        // A null limit selects the unlimited format, which takes only the subscriber count.
        if (limit == null) {
            return mContext.getString(R.string.signal_followers_unlimited, subs);
        }
        return mContext.getString(R.string.signal_followers_ratio, subs, integerFormat.format(limit));
    }

    /** 回撤取绝对值展示，null 显示占位符。 */
    public final String formatAbsPercent(BigDecimal ratio) {
        if (ratio == null) {
            return PLACEHOLDER;
        }
        // Example: -0.123456 becomes abs 0.123456, times 100 is 12.3456, and rounding half-up at
        // scale 2 gives "12.35%".
        BigDecimal percent = ratio.abs().multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
        return percent.toPlainString() + "%";
    }

    public final String formatSymbols(String symbols) {
        if (TextUtils.isEmpty(symbols)) {
            return "";
        }
        // "A,B" becomes "A · B". Spaces already next to the commas are kept.
        return symbols.replace(",", " · ");
    }

    public final String formatPercent(BigDecimal ratio, boolean signed) {
        if (ratio == null) {
            return PLACEHOLDER;
        }
        // Example: 0.12345 becomes 12.3, shown as "+12.3%" when signed; -0.05 gives "-5.0%"; zero
        // gives "0.0%" with no plus sign.
        BigDecimal percent = ratio.multiply(BigDecimal.valueOf(100)).setScale(1, RoundingMode.HALF_UP);
        String text = percent.toPlainString() + "%";
        if (signed && percent.compareTo(BigDecimal.ZERO) > 0) {
            return "+" + text;
        }
        return text;
    }

    public final String formatUsd(BigDecimal value) {
        // A null amount shows as "$0", and 1234.5 shows as "$1,234.5".
        BigDecimal safe = value == null ? BigDecimal.ZERO : value;
        return "$" + decimalFormat.format(safe);
    }

    private int getColorRes(int id) {
        return mContext.getResources().getColor(id);
    }

    public interface OnSignalActionListener {
        /** 点击可跟单行的跟单按钮。 */
        void onFollowClick(SignalMarketListBean item);
        /** 点击已跟单按钮。 */
        void onFollowedClick(SignalMarketListBean item);
    }

    public void setActionListener(OnSignalActionListener listener) {
        this.actionListener = listener;
    }

    public void setSparklineLoader(SparklineLoader loader) {
        this.sparklineLoader = loader;
    }

    /** 缓存折线点并局部刷新对应行。 */
    public void setSparkline(long signalId, List<Float> points) {
        // Points are stored even when no row has this id yet, so a later bind can use them.
        sparklineCache.put(signalId, points);
        List<SignalMarketListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            SignalMarketListBean item = data.get(i);
            // Only the first row with this id is refreshed. The index is offset by the header
            // count to match adapter positions.
            if (item != null && item.getSignalId() == signalId) {
                notifyItemChanged(getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    /** 清空折线缓存与加载中集合。 */
    public void clearCaches() {
        // After this call, the next bind of each row requests its sparkline again.
        sparklineCache.clear();
        pendingSparklines.clear();
    }

    public final void notifyFollow(SignalMarketListBean item) {
        // With no listener, the click only reaches the tracking call in the lambda.
        if (actionListener != null) {
            actionListener.onFollowClick(item);
        }
    }

    public final void notifyFollowed(SignalMarketListBean item) {
        if (actionListener != null) {
            actionListener.onFollowedClick(item);
        }
    }
}
