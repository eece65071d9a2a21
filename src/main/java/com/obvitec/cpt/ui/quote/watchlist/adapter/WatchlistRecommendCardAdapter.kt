/*
 * Binds a recommended symbol card: name and code ordered by language, a checkbox matching the
 * checked flag, the change percentage from the latest cached ticker, and a mini sparkline from
 * cached trend data. The key from trendSymbolKey gates and feeds the sparkline, while the ticker
 * lookup uses the raw symbol. Nothing is fetched here, so each row shows only what the caches hold
 * at bind time.
 */
package com.obvitec.cpt.ui.quote.watchlist.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper
import com.obvitec.cpt.ui.quote.MarketSparklineCache
import com.obvitec.cpt.ui.quote.MarketSparklineHelper
import com.obvitec.cpt.ui.quote.view.MiniSparklineView
import com.obvitec.cpt.ui.quote.watchlist.trendSymbolKey
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import com.obvitec.cpt.util.QuotesCacheUtil

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 卡片型推荐条目：名称、代码、勾选框，右侧 mini-chart + 涨跌幅
 */
class WatchlistRecommendCardAdapter(
    data: List<SymbolEntity>? = null,
) : BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
    R.layout.cpt_item_watchlist_recommend_card, data
) {

    /**
     * Treats the ratio as a fraction: "0.0123" becomes "+1.23%", "-0.005" becomes "-0.50%", and
     * null or empty input gives "0.00%". Only positive values get a plus sign, and the result is
     * wrapped for left-to-right display.
     */
    private fun formatChange(changeRatio: String?): String {
        val v = BigDecimal(if (TextUtils.isEmpty(changeRatio)) "0" else changeRatio)
        val s = v.multiply(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString()
        return FormatUtil.wrapLtr(if (v > BigDecimal.ZERO) "+$s%" else "$s%")
    }

    override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        val nameTv = holder.getView<TextView>(R.id.watchlist_recommend_name)
        val symbolTv = holder.getView<TextView>(R.id.watchlist_recommend_symbol)
        val checkbox = holder.getView<ImageView>(R.id.watchlist_recommend_checkbox)
        val sparkline = holder.getView<MiniSparklineView>(R.id.watchlist_recommend_sparkline)
        val changeTv = holder.getView<TextView>(R.id.watchlist_recommend_change)
        val trendSymbol = item.trendSymbolKey()

        // Chinese locales lead with the display name; other locales lead with the symbol and show
        // the name underneath.
        if (ConfigUtil.getInstance().isChinese(mContext)) {
            nameTv.text = item.displayName
            symbolTv.text = item.symbol
        } else {
            nameTv.text = item.symbol
            symbolTv.text = item.displayName
        }
        checkbox.setImageResource(
            if (item.isChecked) R.mipmap.checkbox_rect else R.mipmap.checkbox_rect_stoke
        )

        val latest = QuotesCacheUtil.getInstance().getLatestTicker(item.symbol)
        if (latest != null) {
            val pct = latest.rose
            changeTv.text = formatChange(pct)
            changeTv.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(pct))
        } else {
            changeTv.text = "--"
            changeTv.setTextColor(mContext.getColor(R.color.common_text_hint_color))
        }

        // The chart shows only when trends are configured, a trend key exists and the cache
        // already holds a trend for that key. Otherwise the view is hidden, so a recycled row
        // never keeps another symbol's chart.
        if (!MarketQuotesColumnHelper.hasTrendConfigured() || trendSymbol.isNullOrEmpty() || !MarketSparklineCache.hasTrend(trendSymbol)) {
            sparkline.visibility = View.GONE
        } else {
            sparkline.visibility = View.VISIBLE
            val sparklineHelper = MarketSparklineHelper
            val points = sparklineHelper.getCachedPoints(trendSymbol)
            // The trend state uses the cached ticker's change when there is one and falls back to
            // the item's own pctStr.
            val pctForTrend = latest?.rose ?: item.pctStr
            val state = sparklineHelper.getCachedTrendState(trendSymbol, pctForTrend)
            sparkline.setData(points, state)
        }
    }
}
