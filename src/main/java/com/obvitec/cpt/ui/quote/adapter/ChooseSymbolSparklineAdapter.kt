/*
 * Binds rows of the symbol picker: star, name, bid/ask with a colored change badge, and a mini
 * trend line. Each part has its own bind method, so convertPayloads can redraw only prices, trend
 * or star for a matching payload string, while any other payload, or none, rebinds the whole row
 * through convert. Favorite state comes from favoriteSymbols, and trend points come from the
 * shared sparkline cache and helper.
 */
package com.obvitec.cpt.ui.quote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.ui.quote.MarketSparklineCache
import com.obvitec.cpt.ui.quote.MarketSparklineHelper
import com.obvitec.cpt.ui.quote.view.MiniSparklineView
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 产品选择页 Quote 列表 Adapter
 *
 * 复用 [MarketSparklineCache] / [MarketSparklineHelper] 显示 Mini 趋势图（MiniSparklineView）。
 */
class ChooseSymbolSparklineAdapter(
    data: List<SymbolEntity> = emptyList()
) : BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
    R.layout.cpt_item_choose_symbol_sparkline,
    data
) {

    /**
     * Payloads are matched by equality in convertPayloads; a value outside these three forces a
     * full rebind.
     */
    companion object {
        /** 仅刷新价格 */
        const val QUOTE_PAYLOAD = "quote"
        /** 仅刷新 Mini 趋势图显示 */
        const val TREND_PAYLOAD = "trend"
        /** 仅刷新自选星标 */
        const val STAR_PAYLOAD = "star"
    }

    /** 自选股 symbol 集合 */
    var favoriteSymbols: Set<String> = emptySet()

    /**
     * 绑定 Mini 趋势图。
     * - cache 有数据：显示 view，用 [MarketSparklineHelper.getRecentPoints]（内部优先 MarketSparklineCache）
     * - 无数据：隐藏 view（保留占位）
     */
    private fun bindSparkline(holder: BaseViewHolder, item: SymbolEntity) {
        val sparklineView = holder.getView<MiniSparklineView>(R.id.market_quotes_item_sparkline)
        val points = MarketSparklineCache.getPoints(item.symbol)
        // The memory cache alone decides visibility; getRecentPoints runs only when memory has
        // points, so the helper's ticker fallback is never reached from here.
        if (points.isNotEmpty()) {
            sparklineView.visibility = View.VISIBLE
            val recent = MarketSparklineHelper.getRecentPoints(item.symbol)
            // With exactly one cached point, the color comes from pctStr rather than the point
            // delta.
            val trendState = MarketSparklineHelper.getTrendState(item.symbol, item.pctStr)
            sparklineView.setData(recent, trendState)
        } else {
            // INVISIBLE instead of GONE keeps the view's space in the row.
            sparklineView.visibility = View.INVISIBLE
        }
    }

    /**
     * 绑定 Bid / Ask / 涨跌幅 文本与颜色。
     */
    private fun bindPrices(holder: BaseViewHolder, item: SymbolEntity) {
        val tvBid = holder.getView<TextView>(R.id.market_quotes_item_sell_price)
        val tvAsk = holder.getView<TextView>(R.id.market_quotes_item_buy_price)
        val tvChange = holder.getView<ShapeTextView>(R.id.market_quotes_item_change)

        // Null or blank prices show "--".
        tvBid.text = item.bidStr.orEmpty().ifBlank { "--" }
        tvAsk.text = item.askStr.orEmpty().ifBlank { "--" }
        tvBid.paint.isFakeBoldText = true
        tvBid.setTextColor(mContext.getColor(R.color.common_text_color))
        tvAsk.setTextColor(mContext.getColor(R.color.common_text_hint_color))

        tvChange.text = formatChange(item.pctStr)
        val drawable = tvChange.shapeDrawableBuilder
        // The badge is colored from the raw pctStr, while the sparkline may be colored by point
        // delta, so the two can differ.
        drawable.setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(item.pctStr))
        drawable.setSolidGradientColors(null)
        drawable.intoBackground()
    }

    /**
     * 绑定自选星标图标。
     */
    private fun bindStar(holder: BaseViewHolder, item: SymbolEntity) {
        val starView = holder.getView<AppCompatImageView>(R.id.choose_symbol_item_star)
        // A null or empty symbol is never a favorite; matching is exact, not normalized like the
        // sparkline cache keys.
        val favorite = !item.symbol.isNullOrEmpty() && favoriteSymbols.contains(item.symbol)
        starView.setImageResource(
            if (favorite) R.drawable.svg_icon_star_yes else R.drawable.svg_icon_star_linear
        )
    }

    /**
     * 绑定名称 / 副标题（displayName / symbol）与休盘月亮图标。
     */
    private fun bindName(holder: BaseViewHolder, item: SymbolEntity) {
        val tvName = holder.getView<TextView>(R.id.market_quotes_item_name)
        val tvSubName = holder.getView<TextView>(R.id.market_quotes_item_sub_name)
        val ivNight = holder.getView<ImageView>(R.id.market_quotes_item_moon)

        // Simplified Chinese puts the display name first; other locales swap the two lines.
        if (ConfigUtil.getInstance().isSimplifiedChinese(mContext)) {
            tvName.text = item.displayName
            tvSubName.text = item.symbol
        } else {
            tvName.text = item.symbol
            tvSubName.text = item.displayName
        }

        // The moon shows only when the list trading-state setting is on and the item is not open
        // for trading.
        ivNight.isVisible =
            AppConfig.isIsListTradingStateEnable() && !item.isTradingOpen
    }

    override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        bindStar(holder, item)
        bindName(holder, item)
        bindPrices(holder, item)
        bindSparkline(holder, item)

        // 自选星标点击
        holder.addOnClickListener(R.id.choose_symbol_item_star)
    }

    /**
     * 增量刷新：
     * - [QUOTE_PAYLOAD]：仅刷新 bid/ask/涨跌幅 文本
     * - [TREND_PAYLOAD]：仅刷新 Mini 趋势图
     * - [STAR_PAYLOAD]：自选星标
     * - 其他值或无 payload：整行重绑
     */
    override fun convertPayloads(holder: BaseViewHolder, item: SymbolEntity, payloads: List<Any>) {
        // No payload means a normal full bind.
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }
        var needFull = false
        var needBindPrices = false
        var needBindSparkline = false
        var needBindStar = false
        // All payloads are scanned first, so one unknown payload anywhere overrides the partial
        // updates.
        for (payload in payloads) {
            when (payload) {
                QUOTE_PAYLOAD -> needBindPrices = true
                TREND_PAYLOAD -> needBindSparkline = true
                STAR_PAYLOAD -> needBindStar = true
                else -> needFull = true
            }
        }
        if (needFull) {
            convert(holder, item)
            return
        }
        if (needBindStar) bindStar(holder, item)
        if (needBindPrices) bindPrices(holder, item)
        if (needBindSparkline) bindSparkline(holder, item)
    }

    /**
     * 格式化涨跌幅为带正负号的百分比，保留 2 位小数，返回前后 ltr-mark 包装好的字符串。
     * 复用 [FormatUtil.wrapLtr] 避免阿拉伯语模式下负号/百分号错位。
     */
    private fun formatChange(pct: String?): String {
        // Null or empty pct is read as zero; any other text must be a number that BigDecimal can
        // parse.
        val value = BigDecimal(pct?.takeIf { it.isNotEmpty() } ?: "0")
        val formatted = value.setScale(2, RoundingMode.HALF_UP).toPlainString()
        // Example: "1.234" gives "+1.23%", "-0.5" gives "-0.50%", and zero gives "0.00%" with no
        // sign.
        val signed = if (value > BigDecimal.ZERO) "+$formatted%" else "$formatted%"
        return FormatUtil.wrapLtr(signed)
    }

    /** 外部用于更新自选股 symbol 集合。 */
    fun setFavoriteSymbols(symbols: Set<String>, notify: Boolean = true) {
        favoriteSymbols = symbols
        // With notify false, visible rows keep their old star until they are rebound.
        if (notify) notifyDataSetChanged()
    }
}
