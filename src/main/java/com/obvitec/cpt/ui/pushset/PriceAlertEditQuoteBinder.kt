/*
 * Shows the latest cached bid, ask and spread for a symbol on the alert edit page. Each price is
 * colored by comparing it with the value seen on the previous call. lastSymbol, lastBid and
 * lastAsk live on this singleton and are shared by every caller, so bindQuote is meant to be
 * called repeatedly for one symbol. applyTrendColor picks between setTrendColor and resetPriceView
 * for each price.
 */
package com.obvitec.cpt.ui.pushset

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import com.obvitec.cpt.wsmanager.entity.TickerEntity
import java.math.BigDecimal
import java.math.RoundingMode

/** 价格提醒编辑页：实时报价绑定与趋势色处理。 */
object PriceAlertEditQuoteBinder {

    /**
     * This state persists across calls and screens. It is only cleared when bindQuote sees a
     * different symbol.
     */
    var lastSymbol: String? = null
    var lastBid: BigDecimal? = null
    var lastAsk: BigDecimal? = null

    fun bindQuote(
        activity: AppActivity,
        symbol: String,
        tvSellPrice: TextView,
        ivSellTrend: ImageView,
        tvBuyPrice: TextView,
        ivBuyTrend: ImageView,
        tvSpread: TextView
    ): TickerEntity? {
        val quote = QuotesCacheUtil.getInstance().getLatestTicker(symbol)
        // Symbols missing from the config are formatted with 2 decimal places.
        val digits = ConfigUtil.getInstance().findSymbol(symbol)?.digits ?: 2
        // Without a ticker the views show placeholders in the neutral color. lastBid and lastAsk
        // are left as they are, so the next quote is compared with the last one seen before the
        // gap.
        if (quote == null) {
            tvSellPrice.setText("--")
            tvBuyPrice.setText("--")
            tvSpread.setText("--")
            resetPriceView(activity, tvSellPrice, ivSellTrend)
            resetPriceView(activity, tvBuyPrice, ivBuyTrend)
            return null
        }

        // Switching symbols clears the history, so the first quote for a new symbol always shows
        // neutral.
        if (lastSymbol != symbol) {
            lastSymbol = symbol
            lastBid = null
            lastAsk = null
        }

        val bid = parseDecimal(quote.bid)
        val ask = parseDecimal(quote.ask)
        tvSellPrice.text = formatPrice(quote.bid, digits)
        tvBuyPrice.text = formatPrice(quote.ask, digits)
        // The spread is rounded half-up to a whole number, so 12.5 becomes 13 and 12.4 becomes 12.
        // A blank or non-numeric spread shows "--".
        tvSpread.text = quote.spreadDiff
            ?.takeIf { !TextUtils.isEmpty(it) }
            ?.let { runCatching { BigDecimal(it).setScale(0, RoundingMode.HALF_UP).toPlainString() }.getOrNull() }
            ?: "--"

        // The sell side compares directly: a bid falling from 1.10 to 1.09 gives cmp < 0 and is
        // shown in the down color.
        applyTrendColor(activity, tvSellPrice, ivSellTrend, bid, lastBid, invertCompare = false)
        // Both comparisons must run before lastBid and lastAsk are updated below; otherwise every
        // price would be compared with itself and stay neutral.
        applyTrendColor(activity, tvBuyPrice, ivBuyTrend, ask, lastAsk, invertCompare = false)
        // An unparseable price does not overwrite the stored value, so the next valid price is
        // compared with the last good one.
        if (bid != null) lastBid = bid
        if (ask != null) lastAsk = ask
        return quote
    }

    /**
     * Renders neutral if either value is missing. With invertCompare set, the operands are
     * swapped, so a rise from 1.09 to 1.10 is shown in the down color.
     */
    fun applyTrendColor(
        activity: AppActivity,
        tv: TextView,
        iv: ImageView,
        current: BigDecimal?,
        previous: BigDecimal?,
        invertCompare: Boolean
    ) {
        if (current == null || previous == null) {
            resetPriceView(activity, tv, iv)
            return
        }
        // BigDecimal.compareTo ignores scale, so 1.10 against 1.1 compares equal and renders
        // neutral.
        val cmp = if (invertCompare) previous.compareTo(current) else current.compareTo(previous)
        when {
            cmp > 0 -> setTrendColor(activity, tv, iv, true)
            cmp < 0 -> setTrendColor(activity, tv, iv, false)
            else -> resetPriceView(activity, tv, iv)
        }
    }

    /**
     * Uses the hint text color, then hides the arrow and clears its tint.
     */
    fun resetPriceView(activity: AppActivity, tv: TextView, iv: ImageView) {
        tv.setTextColor(activity.getColor(R.color.common_text_hint_color))
        iv.visibility = View.GONE
        iv.clearColorFilter()
    }

    /**
     * The arrow icon and the text share the up or down color from UpDownColorUtil.
     */
    fun setTrendColor(activity: AppActivity, tv: TextView, iv: ImageView, isUp: Boolean) {
        val color = if (isUp) UpDownColorUtil.getUpColor(activity) else UpDownColorUtil.getDownColor(activity)
        tv.setTextColor(color)
        iv.setImageResource(if (isUp) R.drawable.svg_icon_price_alert_trend_up else R.drawable.svg_icon_price_alert_trend_down)
        iv.setColorFilter(color)
        iv.visibility = View.VISIBLE
    }

    /**
     * Blank input shows "--"; anything else is formatted to the symbol's decimal places.
     */
    fun formatPrice(raw: String?, digits: Int): String {
        if (raw.isNullOrBlank()) return "--"
        return BigDecimalUtils.formatNumberString(raw, digits)
    }

    /**
     * Returns null for blank or non-numeric text, which callers treat as having no trend.
     */
    fun parseDecimal(raw: String?): BigDecimal? {
        if (raw.isNullOrBlank()) return null
        return runCatching { BigDecimal(raw) }.getOrNull()
    }
}
