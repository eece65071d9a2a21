/*
 * Builds and sends three quote requests (up/down distribution, heatmap and sparkline trend)
 * through EasyHttp, then maps their responses into UI models. Every request takes platform, env
 * and group from resolveQuoteTradeEnv, and the heatmap and distribution requests add an account id
 * only while a user is logged in. Distribution and heatmap results go straight to the caller's
 * callback, which gets null for any failure or empty response. A heatmap model can later be
 * refreshed with live prices through updateHeatmapQuotes. Trend requests fetch only symbols that
 * MarketSparklineCache reports as stale, store the series there, post a QuoteTrendUpdatedEvent and
 * then run the optional callback on the main thread.
 */
package com.obvitec.cpt.ui.quote

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.EasyLog
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.event.QuoteTrendUpdatedEvent
import com.obvitec.cpt.http.cptapi.QuoteDistributionApi
import com.obvitec.cpt.http.cptapi.QuoteHeatmapApi
import com.obvitec.cpt.http.cptapi.QuoteTrendApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.quote.model.BucketItem
import com.obvitec.cpt.ui.quote.model.DistributionTone
import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel
import com.obvitec.cpt.ui.quote.model.MarketDistributionUiModel
import com.obvitec.cpt.ui.quote.model.MarketHeatmapConfig
import com.obvitec.cpt.ui.quote.model.MarketHeatmapDimension
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPriceSide
import com.obvitec.cpt.ui.quote.model.MarketHeatmapUiModel
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil
import io.sentry.android.core.SentryLogcatAdapter
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 行情接口桥接：涨跌分布、热力图与迷你走势图的请求与数据映射。
 */
object MarketQuoteServiceBridge {

    /**
     * Caps how many stale symbols one trend request carries; the rest are dropped rather than sent
     * in a second batch. For example, with 250 stale symbols only the first 200 are requested.
     */
    private const val maxSymbolsPerRequest = 200

    /**
     * Bound to the main looper, so anything passed to postToMain runs on the UI thread whichever
     * thread posts it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postToMain(action: () -> Unit) {
        mainHandler.post { action.invoke() }
    }

    /**
     * Platform, env and group values copied into every quote request; it is built only by
     * resolveQuoteTradeEnv.
     */
    data class QuoteTradeEnv(
        val platform: Int,
        val env: String,
        val group: String
    )

    /**
     * Strips every bracket and parenthesis anywhere in the text. For example, "[-5%,-3%)" becomes
     * "-5%,-3%".
     */
    private fun stripBrackets(s: String): String {
        return s.replace("[", "")
            .replace("]", "")
            .replace("(", "")
            .replace(")", "")
    }

    /**
     * 把方向文本或 bucket 序号映射成 [DistributionTone]；"flat" 或中间档位固定为 FLAT。
     */
    fun resolveTone(direction: String?, index: Int): DistributionTone {
        // Index 3 is the middle of the seven buckets. Other indexes are clamped to 0..6, so -2
        // gives DEEP_FALL and 9 gives DEEP_RISE.
        if (direction == "flat" || index == 3) return DistributionTone.FLAT
        return distributionTones[index.coerceIn(0, distributionTones.lastIndex)]
    }

    /**
     * Fallback labels for the seven buckets, used only when the server label is blank. Any index
     * outside 0..6 gives an empty label.
     */
    fun bucketLabel(idx: Int): String {
        return when (idx) {
            0 -> "<-5%"
            1 -> "-5%,-3%"
            2 -> "-3%,-1%"
            3 -> "-1%,1%"
            4 -> "1%,3%"
            5 -> "3%,5%"
            6 -> ">5%"
            else -> ""
        }
    }

    /**
     * Ordered from bucket index 0 (deepest fall) to 6 (deepest rise). resolveTone and
     * mapDistribution clamp indexes against this array's lastIndex.
     */
    private val distributionTones = arrayOf(
        DistributionTone.DEEP_FALL,
        DistributionTone.FALL,
        DistributionTone.LIGHT_FALL,
        DistributionTone.FLAT,
        DistributionTone.LIGHT_RISE,
        DistributionTone.RISE,
        DistributionTone.DEEP_RISE
    )

    /**
     * 把一段 [block] 推到主线程执行；[block] 为空时不做任何事。
     */
    private fun postIfNotNull(block: (() -> Unit)?) {
        block ?: return
        postToMain(block)
    }

    /** 按 [digits] 位小数四舍五入格式化，失败时返回原始数值文本。 */
    private fun formatScaled(value: Double, digits: Int): String {
        return try {
            // HALF_UP on the decimal text of the double, so 1.005 at 2 digits gives "1.01". NaN or
            // infinity makes BigDecimal.valueOf throw, and the catch then returns
            // value.toString().
            BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString()
        } catch (t: Throwable) {
            value.toString()
        }
    }

    /** 取买价或卖价文本并按品种小数位格式化；没有价格时返回 "--"。 */
    private fun resolvePriceText(symbol: SymbolEntity, priceSide: MarketHeatmapPriceSide): String {
        val raw = when (priceSide) {
            // The string field wins when it is not blank. Otherwise the plain price field is used,
            // and null becomes an empty string.
            MarketHeatmapPriceSide.BID -> symbol.bidStr?.takeIf { it.isNotBlank() } ?: symbol.bid
            MarketHeatmapPriceSide.ASK -> symbol.askStr?.takeIf { it.isNotBlank() } ?: symbol.ask
        }.orEmpty()
        if (raw.isBlank()) return "--"
        return try {
            // Rounds to the symbol's own digits, so "1.23456" with 3 digits gives "1.235". Text
            // that is not a number is returned unchanged.
            BigDecimal(raw).setScale(symbol.digits, RoundingMode.HALF_UP).toPlainString()
        } catch (_: Throwable) {
            raw
        }
    }

    fun mapDistribution(data: QuoteDistributionApi.Bean): MarketDistributionUiModel {
        val buckets = mutableListOf<BucketItem>()
        // Sorting by index makes the list order independent of the server's order. Duplicate
        // indexes are kept as separate buckets.
        val sorted = (data.buckets ?: emptyList())
            .sortedBy { it.index }
        for (b in sorted) {
            // The clamped index picks both the fallback label and the tone. The count is passed
            // through unchanged.
            val idx = b.index.coerceIn(0, distributionTones.lastIndex)
            val label = b.label.orEmpty().ifBlank { bucketLabel(idx) }
            buckets.add(
                BucketItem(
                    label = stripBrackets(label),
                    count = b.count,
                    tone = resolveTone(b.direction, idx)
                )
            )
        }
        // A floor of 1 keeps percentOf away from division by zero, while totalCount keeps the raw
        // value. For example, down=30 and total=120 give downPercent 25.0. No flat percent is
        // computed.
        val total = data.total.coerceAtLeast(1)
        return MarketDistributionUiModel(
            updatedAtMillis = System.currentTimeMillis(),
            buckets = buckets,
            downCount = data.down,
            downPercent = percentOf(data.down, total),
            flatCount = data.flat,
            upCount = data.up,
            upPercent = percentOf(data.up, total),
            totalCount = data.total
        )
    }

    private fun mapHeatmap(
        bean: QuoteHeatmapApi.Bean,
        config: MarketHeatmapConfig,
        merged: Map<String, SymbolEntity>
    ): MarketHeatmapUiModel {
        // Missing blocks give an empty tile list and a legend range of 0..0.
        val safeBlocks = bean.blocks ?: emptyList()
        val tiles = safeBlocks.map { b ->
            val symbol = b.symbol.orEmpty()
            val s = merged[symbol]
            // When the symbol is absent from merged, the server price is formatted with 2 digits.
            val digits = s?.digits ?: 2
            // A live ratio from the merged quote and prevClose is preferred. The server pct is
            // used when the symbol, its price or a non-zero prevClose is missing.
            val changeRatio = calcChangeRatio(s, config.priceSide, b.prevClose)
            val changePct = (changeRatio ?: b.pct.toFloat())
            // The price uses live text unless it is "--", and then falls back to the server price.
            // areaWeight has a floor of 0.001, so no tile gets zero or negative area. direction
            // follows the live ratio's sign, otherwise trendSign.
            HeatmapTileUiModel(
                symbol = symbol,
                showName = s?.displayName.orEmpty(),
                changePct = changePct,
                price = s?.let { resolvePriceText(it, config.priceSide) }
                    ?.takeIf { it != "--" }
                    ?: formatScaled(b.price, digits),
                areaWeight = b.areaRatio.toFloat().coerceAtLeast(0.001f),
                direction = changeRatio?.let { floatSign(it) } ?: trendSign(b.direction, b.pct),
                digits = digits,
                prevClose = b.prevClose
            )
        }
        // The legend spans the lowest and highest changePct among the tiles.
        val minPct = tiles.minOfOrNull { it.changePct } ?: 0f
        val maxPct = tiles.maxOfOrNull { it.changePct } ?: 0f
        return MarketHeatmapUiModel(
            config = config,
            updatedAtMillis = System.currentTimeMillis(),
            legendMinPct = minPct,
            legendMaxPct = maxPct,
            tiles = tiles
        )
    }

    /**
     * Wire values the heatmap API receives for each dimension.
     */
    private fun dimensionKey(dimension: MarketHeatmapDimension): String {
        return when (dimension) {
            MarketHeatmapDimension.CHANGE -> "change"
            MarketHeatmapDimension.GAIN -> "gain"
            MarketHeatmapDimension.LOSS -> "loss"
        }
    }

    /**
     * Keeps only symbols that normalize to a key and have at least two points. If two items
     * normalize to the same key, toMap keeps the later one.
     */
    private fun cacheTrendSeries(requested: List<String>, list: List<QuoteTrendApi.ItemBean>) {
        val cacheTargets = list.mapNotNull { bean ->
            val symbol = MarketSparklineCache.normalizeSymbol(bean.symbol) ?: return@mapNotNull null
            val values = extractTrendValues(bean)
            if (values.size >= 2) {
                symbol to values
            } else {
                null
            }
        }.toMap()

        // Nothing is stored and no event is posted when no series qualifies.
        if (cacheTargets.isEmpty()) return
        // Series are stored under the normalized key first. Each raw requested spelling that
        // normalizes to a cached key is then stored too, so lookups by either form find the
        // points.
        MarketSparklineCache.putAllPoints(cacheTargets)
        requested.forEach { raw ->
            val symbol = MarketSparklineCache.normalizeSymbol(raw) ?: return@forEach
            cacheTargets[symbol]?.let { values ->
                MarketSparklineCache.putPoints(raw, values)
            }
        }
        // The event carries normalized symbols, not the raw requested strings.
        EventBus.getDefault().post(QuoteTrendUpdatedEvent(cacheTargets.keys.toList()))
    }

    private fun parseDecimal(value: String?): BigDecimal? {
        // Null, blank or non-numeric text gives null, which makes calcChangeRatio return null.
        if (value.isNullOrBlank()) return null
        return try {
            BigDecimal(value)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * 从 trend 响应项的 [QuoteTrendApi.ItemBean.klines] 中取出绘图用的价格序列，跳过 NaN。
     */
    private fun extractTrendValues(bean: QuoteTrendApi.ItemBean): List<Float> {
        // Keeps kline order and skips NaN prices. That can leave fewer than two points, and
        // cacheTrendSeries then drops the series.
        val values = mutableListOf<Float>()

        values.addAll(
            (bean.klines ?: emptyList())
                .mapNotNull {
                    val v = it.price
                    if (v.isNaN()) null else v.toFloat()
                }
        )

        return values
    }

    /**
     * 用最新报价就地更新热力图 tile 的 [HeatmapTileUiModel.price] / [HeatmapTileUiModel.changePct] / [HeatmapTileUiModel.direction]。
     * 没有任何 tile 变化时原样返回 [model]。
     */
    fun updateHeatmapQuotes(
        model: MarketHeatmapUiModel,
        mergedSymbols: List<SymbolEntity>
    ): MarketHeatmapUiModel {
        // With no tiles there is nothing to refresh, and the same instance is returned.
        if (model.tiles.isEmpty()) {
            return model
        }

        // If two entities share a symbol, associateBy keeps the last one.
        val lookup = mergedSymbols.associateBy { it.symbol }
        var changed = false
        val nextTiles = model.tiles.map { tile ->
            val symbol = lookup[tile.symbol] ?: return@map tile
            // Unlike mapHeatmap, a missing live price stays "--" and replaces the tile's price
            // text.
            val price = resolvePriceText(symbol, model.config.priceSide)
            // A null ratio (no price, or prevClose null or zero) keeps the tile's old changePct
            // and direction.
            val nextChangePct = calcChangeRatio(symbol, model.config.priceSide, tile.prevClose) ?: tile.changePct
            val nextDirection = calcChangeRatio(symbol, model.config.priceSide, tile.prevClose)
                ?.let { floatSign(it) }
                ?: tile.direction
            if (
                price != tile.price
                || nextChangePct != tile.changePct
                || nextDirection != tile.direction
            ) {
                // A single changed tile is enough to rebuild the model and its legend.
                changed = true
                tile.copy(
                    changePct = nextChangePct,
                    price = price,
                    direction = nextDirection
                )
            } else {
                tile
            }
        }

        // When nothing changed, the same instance comes back, keeping its old updatedAtMillis.
        return if (!changed) {
            model
        } else {
            // The legend is recomputed over all tiles. The fallbacks cannot apply here, because
            // tiles is non-empty at this point.
            model.copy(
                updatedAtMillis = System.currentTimeMillis(),
                legendMinPct = nextTiles.minOfOrNull { it.changePct } ?: model.legendMinPct,
                legendMaxPct = nextTiles.maxOfOrNull { it.changePct } ?: model.legendMaxPct,
                tiles = nextTiles
            )
        }
    }

    /** 按变化率符号返回方向：1 涨、-1 跌、0 平。 */
    private fun floatSign(f: Float): Int = when {
        // NaN fails both comparisons and maps to 0.
        f > 0f -> 1
        f < 0f -> -1
        else -> 0
    }

    /** 缺少最新行情时的兜底方向：优先用面积块 direction 字段，否则按 pct 符号判断。 */
    private fun trendSign(direction: String?, pct: Double): Int = when (direction) {
        "up" -> 1
        "down" -> -1
        "flat" -> 0
        else -> when {
            // The pct sign decides only when direction is not "up", "down" or "flat", which
            // includes null.
            pct > 0 -> 1
            pct < 0 -> -1
            else -> 0
        }
    }

    /**
     * For example, 7 of 28 gives 25.0. A total of zero or below gives 0.
     */
    private fun percentOf(value: Int, total: Int): Float {
        if (total <= 0) return 0f
        return value.toFloat() / total.toFloat() * 100f
    }

    /**
     * Both the request and its callback are tied to the fragment's lifecycle.
     */
    fun requestDistribution(fragment: AppFragment<*>, onResult: (MarketDistributionUiModel?) -> Unit) {
        val quoteTradeEnv = resolveQuoteTradeEnv()
        val request = QuoteDistributionApi().apply {
            setPlatform(quoteTradeEnv.platform)
            setEnv(quoteTradeEnv.env)
            setGroup(quoteTradeEnv.group)
            currentAccountId()?.let { setAccountId(it) }
        }
        EasyHttp.post(fragment)
            .api(request)
            .request(object : HttpCallback<HttpData<QuoteDistributionApi.Bean>>(fragment) {
                override fun onStart(call: Call) {}

                override fun onSucceed(result: HttpData<QuoteDistributionApi.Bean>) {
                    val response = result.getData()
                    SentryLogcatAdapter.e("QuoteDistributionApi", "onSucceed: $response")
                    // Null data, an unsupported flag or a total of zero or below all give null,
                    // the same as a network failure.
                    if (response == null || !response.isSupported || response.total <= 0) {
                        onResult(null)
                        return
                    }
                    onResult(mapDistribution(response))
                }

                override fun onFail(e: Exception) {
                    onResult(null)
                }

                override fun onEnd(call: Call) {}
            })
    }

    /**
     * symbolLookup is keyed by symbol name and supplies live prices when the response is mapped.
     */
    fun requestHeatmap(
        fragment: AppFragment<*>,
        config: MarketHeatmapConfig,
        symbolLookup: Map<String, SymbolEntity>,
        onResult: (MarketHeatmapUiModel?) -> Unit
    ) {
        val quoteTradeEnv = resolveQuoteTradeEnv()
        val request = QuoteHeatmapApi().apply {
            setPlatform(quoteTradeEnv.platform)
            setEnv(quoteTradeEnv.env)
            setGroup(quoteTradeEnv.group)
            // Period takes the config's scale value. Dimension takes the string from dimensionKey.
            setPeriod(config.period.scale)
            setDimension(dimensionKey(config.dimension))
            currentAccountId()?.let { setAccountId(it) }
        }
        EasyHttp.post(fragment)
            .api(request)
            .request(object : HttpCallback<HttpData<QuoteHeatmapApi.Bean>>(fragment) {
                override fun onStart(call: Call) {}

                override fun onSucceed(result: HttpData<QuoteHeatmapApi.Bean>) {
                    val response = result.getData()
                    // An empty block list counts as no data, just like an unsupported response.
                    if (response == null || !response.isSupported || response.blocks.isNullOrEmpty()) {
                        onResult(null); return
                    }
                    onResult(mapHeatmap(response, config, symbolLookup))
                }

                override fun onFail(e: Exception) {
                    onResult(null)
                }

                override fun onEnd(call: Call) {}
            })
    }

    /**
     * Bound to the fragment, so that fragment is both the EasyHttp owner and the callback's
     * lifecycle.
     */
    fun requestTrend(
        fragment: AppFragment<*>,
        symbols: List<String>,
        accountId: String? = null,
        preferStock: Boolean = false,
        onResult: (() -> Unit)? = null
    ) {
        requestTrendInternal(fragment, symbols, accountId, preferStock, onResult)
    }

    /**
     * Uses an ApplicationLifecycle owner and marks the request detached, so no fragment lifecycle
     * is attached to the callback.
     */
    fun requestTrendDetached(
        symbols: List<String>,
        accountId: String? = null,
        preferStock: Boolean = false,
        onResult: (() -> Unit)? = null
    ) {
        requestTrendInternal(
            ApplicationLifecycle(),
            symbols,
            accountId,
            preferStock,
            onResult,
            usesDetachedOwner = true
        )
    }

    /** [usesDetachedOwner] 为 true 时回调不绑定 Fragment 生命周期。 */
    private fun requestTrendInternal(
        owner: LifecycleOwner,
        symbols: List<String>,
        accountId: String? = null,
        preferStock: Boolean = false,
        onResult: (() -> Unit)? = null,
        usesDetachedOwner: Boolean = false
    ) {
        // A non-blank explicit id wins. Otherwise the logged-in account id is used, which may be
        // null.
        val accountId = normalizeAccountId(accountId) ?: currentAccountId()
        // Symbols are trimmed, blanks removed and duplicates dropped, keeping the first
        // occurrence.
        val normalized = symbols
            .mapNotNull { it.trim().takeIf(String::isNotEmpty) }
            .distinct()

        if (normalized.isEmpty()) {
            EasyLog.print("QuoteTrend skip empty symbols")
            // The callback still runs on the main thread on this early return, as on every other
            // path here.
            postIfNotNull(onResult)
            return
        }

        // Only symbols the cache reports as stale are fetched. If all are fresh, no request is
        // sent.
        val staleSymbols = MarketSparklineCache.selectStaleSymbols(normalized)
        if (staleSymbols.isEmpty()) {
            EasyLog.print("QuoteTrend skip fresh cache symbolCount=${normalized.size}")
            postIfNotNull(onResult)
            return
        }
        val requestSymbols = if (staleSymbols.size > maxSymbolsPerRequest) {
            staleSymbols.take(maxSymbolsPerRequest)
        } else {
            staleSymbols
        }
        // preferStock switches to the default stock trade env.
        val quoteTradeEnv = resolveQuoteTradeEnv(preferStock)
        EasyLog.print(
            "QuoteTrend request accountId=$accountId platform=${quoteTradeEnv.platform} env=${quoteTradeEnv.env} group=${quoteTradeEnv.group} symbols=$requestSymbols"
        )

        val request = QuoteTrendApi().apply {
            this.setSymbols(requestSymbols)
            setPlatform(quoteTradeEnv.platform)
            setEnv(quoteTradeEnv.env)
            setGroup(quoteTradeEnv.group)
            if (!accountId.isNullOrBlank()) {
                this.setAccountId(accountId)
            }
        }
        EasyHttp.post(owner)
            .api(request)
            .request(object : HttpCallback<HttpData<QuoteTrendApi.Bean>>(if (usesDetachedOwner) null else owner as AppFragment<*>) {
                override fun onStart(call: Call) {}

                override fun onSucceed(result: HttpData<QuoteTrendApi.Bean>) {
                    val response = result.getData()
                    // Uses requestSymbols, the truncated list, so raw spellings are cached only
                    // for symbols actually sent.
                    cacheTrendSeries(requestSymbols, response?.list ?: emptyList())
                    postIfNotNull(onResult)
                }

                override fun onFail(e: Exception) {
                    // On failure the cache is left as it was, and only the callback runs.
                    postIfNotNull(onResult)
                }

                override fun onEnd(call: Call) {}
            })
    }

    private fun normalizeAccountId(value: String?): String? {
        return value?.takeIf { it.isNotBlank() }
    }

    /**
     * Returns the first non-blank id, checking the active, stock, demo and last-used trade account
     * in that order.
     */
    fun resolveAccountId(): String? {
        return normalizeAccountId(UserUtil.instance.activeAccount?.id)
            ?: normalizeAccountId(UserUtil.instance.stockAccount?.id)
            ?: normalizeAccountId(UserUtil.instance.demoAccount?.id)
            ?: normalizeAccountId(ConfigUtil.instance.lastUserTradeAccount?.id)
    }

    private fun currentAccountId(): String? {
        // When no user is logged in, no account id is attached to the request.
        if (!UserUtil.instance.isLoggedIn) return null
        return resolveAccountId()
    }

    /**
     * Returns the percent change of the live bid or ask against prevClose. For example, prevClose
     * 2.0 and bid "2.1" give 0.1/2.0 = 0.05, times 100 = 5.0. The quotient is rounded to 8
     * decimals before scaling.
     */
    fun calcChangeRatio(symbolEntity: SymbolEntity?, priceSide: MarketHeatmapPriceSide, prevClose: Double?): Float? {
        if (prevClose == null || prevClose == 0.0) return null
        val baseline = BigDecimal.valueOf(prevClose)
        val current = when (priceSide) {
            MarketHeatmapPriceSide.BID -> symbolEntity?.bidStr?.takeIf { it.isNotBlank() } ?: symbolEntity?.bid
            MarketHeatmapPriceSide.ASK -> symbolEntity?.askStr?.takeIf { it.isNotBlank() } ?: symbolEntity?.ask
        }.let { parseDecimal(it) } ?: return null
        return current.subtract(baseline)
            .divide(baseline, 8, RoundingMode.HALF_UP)
            .multiply(BigDecimal(100))
            .toFloat()
    }

    /**
     * Empties the shared cache that requestTrend checks for staleness.
     */
    fun clearSparklines() {
        MarketSparklineCache.clear()
    }

    /**
     * A missing env or a platform of zero or below falls back to platform 1. A blank env or group
     * becomes an empty string.
     */
    fun resolveQuoteTradeEnv(preferStock: Boolean = false): QuoteTradeEnv {
        val env = if (preferStock) ConfigUtil.instance.defaultTradeStockEnv else ConfigUtil.instance.defaultTradeEnv
        val platformCode = env?.platform?.takeIf { it > 0 } ?: 1
        val envLabel = env?.env?.takeIf { it.isNotBlank() } ?: ""
        val group = env?.group?.takeIf { it.isNotBlank() } ?: ""

        return QuoteTradeEnv(
            platform = platformCode,
            env = envLabel,
            group = group
        )
    }
}
