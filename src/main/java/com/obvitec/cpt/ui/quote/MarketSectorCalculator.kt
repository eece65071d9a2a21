/*
 * Builds the quote-board sector dashboard from categories and their symbols. Each non-empty
 * category becomes a section with three extreme cards: largest rise, largest fall and largest
 * amplitude. Change rate is taken from MarketStatsCalculator. Amplitude is (high − low) / previous
 * close × 100, where the previous close is taken from the cached ticker's preDayClose, then its
 * dayOpen, then the symbol's own open. Rank sorting passes every symbol to
 * MarketQuotesDataBridge.applyCachedQuote before computing sort keys. Missing or unparseable
 * numbers become null, which makes amplitude zero.
 */
package com.obvitec.cpt.ui.quote

import android.text.TextUtils
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity
import com.obvitec.cpt.ui.quote.model.MarketSectorCardType
import com.obvitec.cpt.ui.quote.model.MarketSectorCardUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorDashboardUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorRankTab
import com.obvitec.cpt.ui.quote.model.MarketSectorSectionUiModel
import com.obvitec.cpt.util.QuotesCacheUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * 行情板块统计计算：涨跌幅、振幅、极值卡片及排行排序。
 */
object MarketSectorCalculator {

    fun buildDashboard(
        categories: List<SymbolTypeKeyValueEntity>,
        symbolLoader: (SymbolTypeKeyValueEntity) -> List<SymbolEntity>,
        updatedAtMillis: Long = System.currentTimeMillis()
    ): MarketSectorDashboardUiModel {
        // A category whose loader returns an empty list gets no section, so there can be fewer
        // sections than categories. Sections keep the order of the categories.
        val sections = categories.mapNotNull { category ->
            val symbols = symbolLoader.invoke(category)
            if (symbols.isEmpty()) {
                null
            } else {
                buildSection(category, symbols)
            }
        }
        return MarketSectorDashboardUiModel(
            updatedAtMillis = updatedAtMillis,
            sections = sections
        )
    }

    fun buildSection(
        category: SymbolTypeKeyValueEntity,
        symbols: List<SymbolEntity>
    ): MarketSectorSectionUiModel {
        return MarketSectorSectionUiModel(
            sectorName = category.value,
            productCount = symbols.size,
            appCategory = category.parentKey,
            subCategoryKey = category.key,
            maxRise = findExtremeCard(symbols, MarketSectorCardType.MAX_RISE),
            maxFall = findExtremeCard(symbols, MarketSectorCardType.MAX_FALL),
            maxAmplitude = findExtremeCard(symbols, MarketSectorCardType.MAX_AMPLITUDE),
            symbols = symbols
        )
    }

    fun findExtremeCard(
        symbols: List<SymbolEntity>,
        type: MarketSectorCardType
    ): MarketSectorCardUiModel? {
        // An empty symbol list makes every branch null, so no card is built. On ties, maxByOrNull
        // and minByOrNull keep the first symbol found. Symbols with missing data score zero
        // amplitude, so one of them can still win when all amplitudes are zero.
        val target = when (type) {
            MarketSectorCardType.MAX_RISE -> symbols.maxByOrNull { calculateChangeRate(it) }
            MarketSectorCardType.MAX_FALL -> symbols.minByOrNull { calculateChangeRate(it) }
            MarketSectorCardType.MAX_AMPLITUDE -> symbols.maxByOrNull { calculateAmplitude(it) }
        } ?: return null
        return buildCardUiModel(target, type)
    }

    fun buildCardUiModel(entity: SymbolEntity, type: MarketSectorCardType): MarketSectorCardUiModel {
        val changeRate = calculateChangeRate(entity)
        val amplitude = calculateAmplitude(entity)
        // Rise and fall cards both show the signed change rate. Only the amplitude card uses the
        // unsigned format.
        val summaryValue = when (type) {
            MarketSectorCardType.MAX_RISE -> formatSignedPercent(changeRate)
            MarketSectorCardType.MAX_FALL -> formatSignedPercent(changeRate)
            MarketSectorCardType.MAX_AMPLITUDE -> formatPercent(amplitude)
        }
        return MarketSectorCardUiModel(
            symbol = entity.symbol.orEmpty(),
            showName = entity.displayName.orEmpty(),
            metricText = summaryValue,
            sellPrice = entity.bidStr.orEmpty().ifBlank { "--" },
            buyPrice = entity.askStr.orEmpty().ifBlank { "--" },
            highPrice = entity.highStr.orEmpty().ifBlank { "--" },
            lowPrice = entity.lowStr.orEmpty().ifBlank { "--" },
            cardType = type,
            entity = entity
        )
    }

    fun sortForRank(symbols: List<SymbolEntity>, tab: MarketSectorRankTab): List<SymbolEntity> {
        // Every symbol goes through applyCachedQuote before any change rate or amplitude is
        // computed. The sorts are stable and return a new list, so equal values keep their input
        // order.
        symbols.forEach { symbol ->
            MarketQuotesDataBridge.applyCachedQuote(symbol)
        }
        return when (tab) {
            MarketSectorRankTab.RISE -> symbols.sortedByDescending { calculateChangeRate(it) }
            MarketSectorRankTab.FALL -> symbols.sortedBy { calculateChangeRate(it) }
            MarketSectorRankTab.AMPLITUDE -> symbols.sortedByDescending { calculateAmplitude(it) }
        }
    }

    fun calculateChangeRate(symbol: SymbolEntity): BigDecimal {
        return MarketStatsCalculator.getChangeRate(symbol)
    }

    fun calculateAmplitude(symbol: SymbolEntity): BigDecimal {
        // The string fields are preferred over high and low. Example: high 105, low 95, previous
        // close 100 gives 10 / 100 = 0.10000000, then × 100 = 10.00000000.
        val high = parseDecimal(symbol.highStr ?: symbol.high)
        val low = parseDecimal(symbol.lowStr ?: symbol.low)
        val previousClose = getPreviousClose(symbol)
        // A zero previous close would make divide throw ArithmeticException, so that case returns
        // zero like any missing value.
        if (high != null && low != null && previousClose != null && previousClose.compareTo(BigDecimal.ZERO) != 0) {
            return high.subtract(low)
                .divide(previousClose, 8, RoundingMode.HALF_UP)
                .multiply(BigDecimal("100"))
        }
        return BigDecimal.ZERO
    }

    fun formatPercent(value: BigDecimal): String {
        // The default locale affects only the format call. The digits come from toPlainString with
        // two decimals, so 3.456 becomes "3.46%".
        return String.format(
            Locale.getDefault(),
            "%s%%",
            value.setScale(2, RoundingMode.HALF_UP).toPlainString()
        )
    }

    fun formatSignedPercent(value: BigDecimal): String {
        val text = value.setScale(2, RoundingMode.HALF_UP).toPlainString()
        // Only positive values get a plus sign. For example, 1.234 gives "+1.23%", -0.5 gives
        // "-0.50%" and 0 gives "0.00%". A value such as 0.001 still counts as positive and prints
        // "+0.00%".
        return if (value > BigDecimal.ZERO) "+$text%" else "$text%"
    }

    private fun getPreviousClose(symbol: SymbolEntity): BigDecimal? {
        // If a ticker field is present but does not parse, the lookup falls through to the next
        // source instead of returning null.
        val ticker = QuotesCacheUtil.getInstance().getLatestTicker(symbol.symbol)
        if (ticker != null && !TextUtils.isEmpty(ticker.preDayClose)) {
            parseDecimal(ticker.preDayClose)?.let { return it }
        }
        if (ticker != null && !TextUtils.isEmpty(ticker.dayOpen)) {
            parseDecimal(ticker.dayOpen)?.let { return it }
        }
        return parseDecimal(symbol.openStr ?: symbol.open)
    }

    private fun parseDecimal(value: String?): BigDecimal? {
        if (value.isNullOrBlank()) return null
        // A malformed number yields null instead of a NumberFormatException escaping to callers.
        return runCatching { BigDecimal(value) }.getOrNull()
    }
}
