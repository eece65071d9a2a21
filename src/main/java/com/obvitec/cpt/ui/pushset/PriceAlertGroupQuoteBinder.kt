/*
 * Fills a price-alert group header with the latest quote for one symbol. bindQuote reads the
 * cached ticker and the symbol's configured digits. Bid and ask go into the sell and buy labels
 * through formatPrice, and the change ratio goes into the rise label as a signed, coloured
 * percentage.
 */
package com.obvitec.cpt.ui.pushset

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.obvitec.cpt.R
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import com.obvitec.cpt.util.QuotesCacheUtil
import java.math.BigDecimal
import java.math.RoundingMode

object PriceAlertGroupQuoteBinder {
    /**
     * 绑定实时报价到分组头。
     *
     * @param context 上下文（用于取字符串资源）。
     * @param symbol 品种代码，用于查询最新 tick 与配置。
     * @param tvSell 卖价文本控件。
     * @param tvRose 涨跌幅文本控件。
     * @param tvBuy 买价文本控件。
     *
     * @see QuotesCacheUtil
     * @see ConfigUtil
     */
    @SuppressLint("SetTextI18n")
    fun bindQuote(
        context: Context,
        symbol: String,
        tvSell: TextView,
        tvRose: TextView,
        tvBuy: TextView
    ) {
        val ticker = QuotesCacheUtil.getInstance().getLatestTicker(symbol)
        val symbolEntity = ConfigUtil.getInstance().findSymbol(symbol)
        // Symbols missing from the config fall back to two decimal places.
        val digits = symbolEntity?.digits ?: 2
        val sellLabel = context.getString(R.string.price_alert_sell_price)
        val buyLabel = context.getString(R.string.price_alert_buy_price)
        // With no cached ticker, all three views show placeholders and the rise colour is set back
        // to the neutral text colour.
        if (ticker == null) {
            tvSell.text = context.getString(R.string.price_alert_quote_sell, "--")
            tvRose.text = "--"
            tvBuy.text = context.getString(R.string.price_alert_quote_buy, "--")
            tvRose.setTextColor(context.getColor(R.color.text_conventional_1))
            return
        }

        val sellPrice = formatPrice(ticker.bid, digits)
        val buyPrice = formatPrice(ticker.ask, digits)
        tvSell.text = context.getString(R.string.price_alert_quote_sell, sellPrice)
        tvBuy.text = context.getString(R.string.price_alert_quote_buy, buyPrice)

        // rose is a ratio string that must parse as a number, and null or blank becomes zero. For
        // example, 0.0123 becomes 1.23 and shows +1.23%, while -0.00456 becomes -0.456, rounds
        // half-up to -0.46 and shows -0.46%.
        val roseValue = ticker.rose.orEmpty().ifBlank { "0" }
        val racFormatted = BigDecimal(roseValue)
            .multiply(BigDecimal("100"))
            .setScale(2, RoundingMode.HALF_UP)
        // Only positive values get a plus sign: zero shows as 0.00%, and negatives keep their own
        // minus sign.
        val rosePrefix = if (racFormatted.compareTo(BigDecimal.ZERO) > 0) "+" else ""
        val rosText = rosePrefix + racFormatted.toPlainString() + "%"
        tvRose.text = "${FormatUtil.wrapLtr(rosText)} "
        // The colour comes from the raw ratio string, not the rounded percentage.
        tvRose.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(roseValue))
    }

    /**
     * 格式化报价文本。
     *
     * @param value 原始价格字符串。
     * @param digits 展示保留的小数位。
     * @return 格式化后的价格；当输入为空时返回 "--"。
     */
    private fun formatPrice(value: String?, digits: Int): String {
        // Null or blank prices show the same placeholder that is used when there is no ticker.
        if (value.isNullOrBlank()) return "--"
        return BigDecimalUtils.formatNumberString(value, digits)
    }
}
