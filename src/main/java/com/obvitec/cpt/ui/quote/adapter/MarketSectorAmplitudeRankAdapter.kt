/*
 * Binds each SymbolEntity to an amplitude-rank row with names, high and low prices, an amplitude
 * badge and an optional mini sparkline. convert runs all three bind steps. convertPayloads redraws
 * only the amplitude section on the quote key, only the sparkline on the trend key, and does a
 * full convert for an empty list or any other payload. The amplitude value comes from
 * MarketSectorCalculator, and the badge keeps one fixed colour.
 */
package com.obvitec.cpt.ui.quote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.other.AppConfig
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper
import com.obvitec.cpt.ui.quote.MarketSectorCalculator
import com.obvitec.cpt.ui.quote.MarketSparklineCache
import com.obvitec.cpt.ui.quote.MarketSparklineHelper
import com.obvitec.cpt.ui.quote.view.MiniSparklineView
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import java.math.RoundingMode
import java.util.Locale

/**
 * 板块振幅排行适配器
 */
class MarketSectorAmplitudeRankAdapter(data: List<SymbolEntity> = emptyList()) :
    BaseQuickAdapter<SymbolEntity, BaseViewHolder>(
        R.layout.cpt_item_market_sector_amplitude_rank,
        data
    ) {

    /**
     * Full bind of every section, also the fallback path for convertPayloads.
     */
    public override fun convert(holder: BaseViewHolder, item: SymbolEntity) {
        bindNames(holder, item)
        bindAmplitude(holder, item)
        bindSparkline(holder, item)
    }

    public override fun convertPayloads(
        holder: BaseViewHolder,
        item: SymbolEntity,
        payloads: MutableList<Any>,
    ) {
        // With no payloads this is an ordinary bind, so the whole row is redrawn.
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }

        var update = false
        var updatePrice = false
        var updateTrend = false

        // All payloads are scanned before binding, so a batch with both keys refreshes both the
        // amplitude section and the sparkline.
        payloads.forEach {
            when (it) {
                "market_sector_rank_quote" -> updatePrice = true
                "market_sector_rank_trend" -> updateTrend = true
                else -> update = true
            }
        }

        // An unrecognized payload triggers a full convert, which already includes both partial
        // steps.
        if (update) {
            convert(holder, item)
            return
        }

        if (updatePrice) bindAmplitude(holder, item)
        if (updateTrend) bindSparkline(holder, item)
    }

    private fun bindNames(holder: BaseViewHolder, item: SymbolEntity) {
        val nameView = holder.getView<TextView>(R.id.market_sector_rank_item_name)
        val subNameView = holder.getView<TextView>(R.id.market_sector_rank_item_sub_name)
        val moonView = holder.getView<ImageView>(R.id.market_sector_rank_item_moon)

        // Simplified Chinese puts the display name first and the symbol below; other languages
        // reverse the order.
        if (ConfigUtil.getInstance().isSimplifiedChinese(mContext)) {
            nameView.text = item.displayName
            subNameView.text = item.symbol
        } else {
            nameView.text = item.symbol
            subNameView.text = item.displayName
        }

        // The icon is visible only when the list trading-state switch is on and the item is closed
        // for trading; it is hidden in every other case, so reused rows do not keep it.
        moonView.visibility =
            if (AppConfig.isIsListTradingStateEnable() && !item.isTradingOpen) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindAmplitude(holder: BaseViewHolder, item: SymbolEntity) {
        val highView = holder.getView<TextView>(R.id.market_sector_rank_item_high)
        val lowView = holder.getView<TextView>(R.id.market_sector_rank_item_low)
        val amplitudeView = holder.getView<ShapeTextView>(R.id.market_sector_rank_item_amplitude)

        // 格式化最高价和最低价显示
        val highText = item.highStr ?: ""
        // A null or blank high price is shown as "--"; the low price below uses the same rule.
        highView.text = if (highText.isBlank()) "--" else highText
        val lowText = item.lowStr ?: ""
        lowView.text = if (lowText.isBlank()) "--" else lowText

        // 计算振幅
        val amplitude = MarketSectorCalculator.calculateAmplitude(item)
        // The amplitude is rounded HALF_UP to two places, and toPlainString avoids exponent form.
        // Because %s inserts that string unchanged, the default locale does not alter its digits:
        // 3.456 becomes "3.46%" with no sign prefix.
        val amplitudeText = String.format(
            Locale.getDefault(),
            "%s%%",
            amplitude.setScale(2, RoundingMode.HALF_UP).toPlainString(),
        )

        // 振幅使用固定颜色
        val color = ContextCompat.getColor(mContext, R.color.market_sector_amplitude)
        // The text is wrapped by FormatUtil.wrapLtr before display, as in the change badge of the
        // sparkline list.
        amplitudeView.text = FormatUtil.wrapLtr(amplitudeText)
        // The gradient is cleared, and intoBackground applies the rebuilt drawable with the fixed
        // colour.
        amplitudeView.shapeDrawableBuilder.apply {
            setSolidColor(color)
            setSolidGradientColors(null)
            intoBackground()
        }
    }

    private fun bindSparkline(holder: BaseViewHolder, item: SymbolEntity) {
        val sparklineView = holder.getView<MiniSparklineView>(R.id.market_sector_rank_item_sparkline)

        // 检查趋势列是否配置
        val hasTrend = MarketQuotesColumnHelper.hasTrendConfigured()

        // 检查缓存是否有趋势数据
        val hasPoints = if (hasTrend) {
            // The cache is consulted only when the trend column is configured.
            MarketSparklineCache.getPoints(item.symbol).isNotEmpty()
        } else {
            false
        }

        // The chart needs both a configured trend column and cached points; its data comes from
        // getRecentPoints and its state from the symbol and pctStr, and in every other case the
        // view is hidden.
        if (hasTrend && hasPoints) {
            sparklineView.visibility = View.VISIBLE
            sparklineView.setData(MarketSparklineHelper.getRecentPoints(item.symbol),
                    MarketSparklineHelper.getTrendState(item.symbol, item.pctStr))
        } else {
            sparklineView.visibility = View.GONE
        }
    }
}
