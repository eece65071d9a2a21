/*
 * Loads the data for a market heatmap and reports it through Callback on the main thread. load
 * first resets all state. For the DAY period it builds the model at once from the given symbols.
 * For other periods it narrows the symbols to candidates and asks the websocket for their k-lines
 * one symbol at a time, and kLineListener stores a metric for each reply and sends the next
 * request. When the queue runs out, finishRequests builds the model from the gathered metrics,
 * while the request id taken on every load or reset makes posts and replies that belong to older
 * loads drop out.
 */
package com.obvitec.cpt.ui.quote

import android.os.Handler
import android.os.Looper
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.quote.model.MarketHeatmapConfig
import com.obvitec.cpt.ui.quote.model.MarketHeatmapPeriod
import com.obvitec.cpt.ui.quote.model.MarketHeatmapUiModel
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.wsmanager.WsManagerHelper
import com.obvitec.cpt.wsmanager.entity.KLineRespEntity
import com.obvitec.cpt.wsmanager.entity.WsOtherCmdEntity
import com.obvitec.cpt.wsmanager.param.KLineReqParam
import java.util.concurrent.atomic.AtomicLong

internal class MarketHeatmapDataSource {

    /**
     * Every call to these methods is made from a post to the main looper.
     */
    interface Callback {
        fun onStart()
        fun onLoaded(model: MarketHeatmapUiModel)
        fun onError()
        fun onEmpty()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    // Every load or reset takes a new id, so results of older requests are dropped
    private val requestCounter = AtomicLong(0L)

    private var callback: Callback? = null
    private var requestId = 0L
    /**
     * The starting value comes from stored preferences, and each load replaces it with the config
     * it is given.
     */
    private var config: MarketHeatmapConfig = MarketHeatmapPreferenceStore.loadConfig()
    private var pendingSymbols: MutableList<SymbolEntity> = mutableListOf()
    private var currentSymbol: String? = null
    private var currentEntity: SymbolEntity? = null
    /**
     * Keyed by symbol name. The linked map keeps insertion order, so metrics reach
     * buildUiModelFromMetrics in the order their replies arrived.
     */
    private var symbolMetrics: LinkedHashMap<String, MarketHeatmapCalculator.SymbolMetric> = linkedMapOf()
    private var listening = false
    // Set when a reload happens while a k-line reply is still in flight; that reply is dropped.
    private var awaitingStaleReply = false

    fun setCallback(newCallback: Callback?) {
        callback = newCallback
    }

    fun load(config: MarketHeatmapConfig, symbols: List<SymbolEntity>) {
        // The listener stays registered here, so a reply still owed to the previous load can be
        // caught and dropped.
        reset(removeListener = false)
        this.config = config

        // reset already took an id; this load takes a further one, which its posts and requests
        // carry.
        val id = requestCounter.incrementAndGet()
        requestId = id
        // Cached quotes are applied to the passed entities themselves, which are then used as they
        // are.
        val targetSymbols = symbols.map { symbol ->
            MarketQuotesDataBridge.applyCachedQuote(symbol)
            symbol
        }
        if (targetSymbols.isEmpty()) {
            mainHandler.post { callback?.onEmpty() }
            return
        }

        mainHandler.post { callback?.onStart() }

        // DAY needs no k-lines, so the model is built directly from the symbols' own data.
        if (config.period == MarketHeatmapPeriod.DAY) {
            postModelIfCurrent(id, MarketHeatmapCalculator.buildUiModelFromSymbols(targetSymbols, config))
            return
        }

        pendingSymbols = MarketHeatmapCalculator.pickCoarseCandidates(targetSymbols, config.dimension).toMutableList()
        symbolMetrics = linkedMapOf()

        if (pendingSymbols.isEmpty()) {
            mainHandler.post { callback?.onEmpty() }
            return
        }

        // If a reply to the replaced load is still due, the first request waits and the listener
        // sends it. Example: load is called while B's k-lines are awaited, so B's reply is
        // discarded and only then is the first new candidate requested.
        startListening()
        if (!awaitingStaleReply) requestNext(id)
    }

    fun cancelRequests() {
        reset(removeListener = true)
    }

    fun release() {
        reset(removeListener = true)
        callback = null
    }

    /**
     * Taking a new id makes queued posts from the previous request fail their id check. A k-line
     * reply still in flight is dropped when it arrives.
     */
    private fun reset(removeListener: Boolean) {
        requestId = requestCounter.incrementAndGet()
        // The flag is set only if the listener stays and was registered, and either a symbol was
        // awaited or a stale reply was already expected. Removing the listener clears the flag,
        // since no reply can reach it then.
        awaitingStaleReply = !removeListener && listening && (awaitingStaleReply || currentSymbol != null)
        pendingSymbols.clear()
        symbolMetrics.clear()
        currentSymbol = null
        currentEntity = null
        if (removeListener && listening) {
            WsManagerHelper.getInstance().removeKLineDataListener()
            listening = false
        }
    }

    private fun startListening() {
        if (listening) return
        WsManagerHelper.getInstance().setKLineDataListener(kLineListener)
        listening = true
    }

    // Requests the k-lines of the pending symbols one at a time
    private fun requestNext(id: Long) {
        if (id != requestId) return
        if (pendingSymbols.isEmpty()) {
            currentSymbol = null
            finishRequests(id)
            return
        }

        // The reply is matched by currentSymbol, not by anything in the reply itself, so only one
        // request may be in flight at a time.
        val symbol = pendingSymbols.removeAt(0)
        currentSymbol = symbol.symbol
        currentEntity = symbol

        val data = KLineReqParam().apply {
            setChannel("market_kline")
            setScale(config.period.scale)
            setSymbol(symbol.symbol)
            // Each request asks for 120 bars. Group and env fall back to MainActivity defaults
            // when there is no active account.
            setPageSize(120)
            setGroup(UserUtil.getInstance().getActiveAccount()?.groupName ?: MainActivity.DEFAULT_GROUP)
            setEnv(UserUtil.getInstance().getActiveAccount()?.tradeServer ?: MainActivity.DEFAULT_ENV)
        }
        WsManagerHelper.getInstance().sendMessage(WsOtherCmdEntity("req", "market_kline", data))
    }

    private val kLineListener = object : WsManagerHelper.KLineDataListener {
        override fun onReqKLineData(list: List<KLineRespEntity>?) {
            // The first reply after a reload belongs to the previous load. It is discarded, and if
            // the new load queued candidates, their first request is sent now with the current id.
            if (awaitingStaleReply) {
                awaitingStaleReply = false
                if (pendingSymbols.isNotEmpty()) requestNext(requestId)
                return
            }
            val id = requestId
            val symbol = currentSymbol
            // An empty reply, or no awaited symbol, skips that symbol and keeps the chain going,
            // so one failed symbol does not stop the load.
            if (list.isNullOrEmpty() || symbol.isNullOrBlank()) {
                requestNext(id)
                return
            }

            val entities = MarketHeatmapCalculator.toKLineEntities(list)
            val openPrice = MarketHeatmapCalculator.calcKLineChangePct(entities)
            // A null result leaves the symbol without a metric, so it is left out of the heatmap.
            if (openPrice != null) {
                // The entity is looked up in the pending queue, then among stored metrics, then in
                // currentEntity when its name matches. If none is found, no metric is stored.
                val targetSymbol = pendingSymbols.firstOrNull { it.symbol == symbol }
                    ?: symbolMetrics[symbol]?.symbol
                    ?: currentEntity?.takeIf { it.symbol == symbol }
                if (targetSymbol != null) {
                    symbolMetrics[symbol] = MarketHeatmapCalculator.SymbolMetric(
                        symbol = targetSymbol,
                        changePct = openPrice,
                        klines = entities
                    )
                }
            }
            requestNext(id)
        }

        override fun onSubKLineData(entity: KLineRespEntity?) {}
    }

    private fun finishRequests(id: Long) {
        if (id != requestId) return
        val metrics = symbolMetrics.values.toList()
        // When no symbol produced a metric, onEmpty is posted instead of building an empty model.
        if (metrics.isEmpty()) {
            mainHandler.post { callback?.onEmpty() }
            return
        }
        postModelIfCurrent(id, MarketHeatmapCalculator.buildUiModelFromMetrics(config, metrics))
    }

    private fun postModelIfCurrent(id: Long, model: MarketHeatmapUiModel) {
        // The id is checked before posting and again when the post runs, because a reset may take
        // a new id in between. A model from a replaced load therefore never reaches the callback.
        if (id != requestId) return
        mainHandler.post {
            if (id == requestId) {
                if (model.tiles.isEmpty()) {
                    callback?.onEmpty()
                } else {
                    callback?.onLoaded(model)
                }
            }
        }
    }
}
