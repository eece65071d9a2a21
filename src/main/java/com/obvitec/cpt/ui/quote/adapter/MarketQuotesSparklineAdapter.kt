/*
 * Binds each SymbolEntity to a quotes row with names, bid and ask prices, a change-percent badge
 * and an optional mini sparkline. convert runs all three bind steps in turn. convertPayloads lets
 * a partial update redraw only the price section or only the sparkline, and falls back to a full
 * convert for an empty or unrecognized payload list. The sparkline appears only when the trend
 * column is configured and MarketSparklineCache holds points for the symbol.
 */
package com.obvitec.cpt.ui.quote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper
import com.obvitec.cpt.ui.quote.MarketSparklineCache
import com.obvitec.cpt.ui.quote.MarketSparklineHelper
import com.obvitec.cpt.ui.quote.view.MiniSparklineView
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 迷你趋势图列表适配器
 */
class MarketQuotesSparklineAdapter(data: List<SymbolEntity> = emptyList()) :
    BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
        R.layout.cpt_item_market_quotes_sparkline,
        data
    ) {

    /**
     * Full bind that redraws every section; convertPayloads also falls back to it.
     */
    public override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        bindNames(holder, item)
        bindPriceAndChange(holder, item)
        bindSparkline(holder, item)
    }

    public override fun convertPayloads(
        holder: BaseViewHolder,
        item: SymbolEntity,
        payloads: MutableList<Any>
    ) {
        // An empty payload list is a normal bind request, so every section is redrawn.
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }

        var update = false
        var updatePrice = false
        var updateTrend = false

        // Flags from all payloads are gathered before anything is bound, so one batch holding both
        // the quote key and the trend key runs bindPriceAndChange and then bindSparkline.
        payloads.forEach {
            when (it) {
                "market_sector_rank_quote" -> updatePrice = true
                "market_sector_rank_trend" -> updateTrend = true
                else -> update = true
            }
        }

        // Any payload other than the two keys forces a full convert, which already covers price
        // and sparkline, so the partial steps are skipped.
        if (update) {
            convert(holder, item)
            return
        }

        if (updatePrice) bindPriceAndChange(holder, item)
        if (updateTrend) bindSparkline(holder, item)
    }

    private fun bindNames(holder: BaseViewHolder, item: SymbolEntity) {
        val nameView = holder.getView<TextView>(R.id.market_quotes_item_name)
        val subNameView = holder.getView<TextView>(R.id.market_quotes_item_sub_name)
        val moonView = holder.getView<ImageView>(R.id.market_quotes_item_moon)

        // In simplified Chinese the display name is the main line and the symbol the sub line; in
        // any other language the two swap.
        if (ConfigUtil.getInstance().isSimplifiedChinese(mContext)) {
            nameView.text = item.displayName
            subNameView.text = item.symbol
        } else {
            nameView.text = item.symbol
            subNameView.text = item.displayName
        }

        // The icon shows only when the list trading-state switch is on and the item is not open
        // for trading; every other case sets GONE, so a recycled row never keeps it.
        moonView.visibility =
            if (AppConfig.isIsListTradingStateEnable() && !item.isTradingOpen) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindPriceAndChange(holder: BaseViewHolder, item: SymbolEntity) {
        val sellPriceView = holder.getView<TextView>(R.id.market_quotes_item_sell_price)
        val buyPriceView = holder.getView<TextView>(R.id.market_quotes_item_buy_price)
        val changeView = holder.getView<ShapeTextView>(R.id.market_quotes_item_change)

        // A null or blank bid is shown as "--"; the ask below follows the same rule.
        val bidText = item.bidStr ?: ""
        sellPriceView.text = if (bidText.isBlank()) "--" else bidText
        val askText = item.askStr ?: ""
        buyPriceView.text = if (askText.isBlank()) "--" else askText

        // Text style and colours are set on each bind, so a reused holder looks the same whatever
        // row it showed before.
        sellPriceView.paint.isFakeBoldText = true
        sellPriceView.setTextColor(mContext.getColor(R.color.common_text_color))
        buyPriceView.setTextColor(mContext.getColor(R.color.common_text_hint_color))

        changeView.text = formatChangePercent(item.pctStr)
        // The badge colour comes from the value-based colour lookup on pctStr; the gradient is
        // cleared, and intoBackground applies the rebuilt drawable to the view.
        changeView.shapeDrawableBuilder.apply {
            setSolidColor(ConfigUtil.getInstance().getChangeColorByValue(item.pctStr))
            setSolidGradientColors(null)
            intoBackground()
        }
    }

    private fun bindSparkline(holder: BaseViewHolder, item: SymbolEntity) {
        val sparklineView = holder.getView<MiniSparklineView>(R.id.market_quotes_item_sparkline)

        // 检查趋势列是否配置
        val hasTrend = MarketQuotesColumnHelper.hasTrendConfigured()

        // 检查缓存是否有趋势数据
        val hasPoints = if (hasTrend) {
            // The cache lookup runs only when the trend column is configured.
            MarketSparklineCache.getPoints(item.symbol).isNotEmpty()
        } else {
            false
        }

        // The chart shows only when both checks pass, taking points from getRecentPoints and its
        // state from the symbol plus pctStr; otherwise the view is hidden.
        if (hasTrend && hasPoints) {
            sparklineView.visibility = View.VISIBLE
            sparklineView.setData(MarketSparklineHelper.getRecentPoints(item.symbol),
                    MarketSparklineHelper.getTrendState(item.symbol, item.pctStr))
        } else {
            sparklineView.visibility = View.GONE
        }
    }

    /**
     * Rounds HALF_UP to two places and adds a plus sign only above zero: "1.235" gives "+1.24%",
     * "-0.5" gives "-0.50%", and null or empty becomes "0.00%". A non-numeric string makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    private fun formatChangePercent(value: String?): String {
        val raw = if (value.isNullOrEmpty()) "0" else value
        val decimal = BigDecimal(raw)
        val str = decimal.setScale(2, RoundingMode.HALF_UP).toPlainString()
        val formatted = if (decimal > BigDecimal.ZERO) "+${str}%" else "${str}%"
        return FormatUtil.wrapLtr(formatted)
    }
}
