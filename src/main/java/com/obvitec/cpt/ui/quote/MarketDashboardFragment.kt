/*
 * Drives a market overview screen with three panels: an up/down distribution, a heatmap and sector
 * sections, all fed from one symbol list held in cachedSymbols. Symbols are loaded first. After
 * that, a unified tick every 500 ms, held back while the page scrolls, merges fresh quotes through
 * MarketDashboardRefresh into the sector dashboard and patches heatmap prices. From those ticks,
 * distribution and heatmap data are refetched over HTTP at most every two minutes. Heatmap replies
 * pass a generation counter and an in-flight config check, so stale or duplicate requests are
 * dropped. A skeleton covers the content until the first symbol load finishes, and EventBus login,
 * account and category events reset or rebind the modules.
 */
package com.obvitec.cpt.ui.quote

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.event.AccountChangeEvent
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.event.MarketCategoriesUpdatedEvent
import com.obvitec.cpt.ui.activity.KLineTabsActivity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.quote.component.MarketDistributionComponent
import com.obvitec.cpt.ui.quote.component.MarketHeatmapComponent
import com.obvitec.cpt.ui.quote.component.MarketSectorSectionComponent
import com.obvitec.cpt.ui.quote.model.MarketDistributionUiModel
import com.obvitec.cpt.ui.quote.model.MarketHeatmapConfig
import com.obvitec.cpt.ui.quote.model.MarketHeatmapUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorCardUiModel
import com.obvitec.cpt.ui.quote.model.MarketSectorSectionUiModel
import com.obvitec.cpt.wsmanager.WsManagerHelper
import com.lxj.xpopup.XPopup
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 行情总览：涨跌分布 / 热力图 / 板块 */
class MarketDashboardFragment : AppFragment<MainActivity>() {

    companion object {
        private const val ARG_SIMULATE_TRADE = "is_simulate_trade"
        /**
         * Scroll must be quiet this long before a deferred tick runs. Every scroll event reposts
         * the idle runnable, so a fling sending events every 16 ms for one second runs its tick
         * about 150 ms after the last event.
         */
        private const val SCROLL_IDLE_DEBOUNCE_MS = 150L
        /**
         * Minimum gap between tick-driven HTTP fetches of distribution and heatmap. With the 500
         * ms timer, a request sent at t=0 is repeated on the first tick at or after t=120 s,
         * roughly every 240th tick.
         */
        private const val HTTP_REFRESH_INTERVAL_MS = 120_000L

        /**
         * Keeps the flag in the arguments Bundle so it survives fragment recreation; initData
         * reads it back with false as the default.
         */
        @JvmStatic
        fun newInstance(isSimulateTrade: Boolean) = MarketDashboardFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SIMULATE_TRADE, isSimulateTrade)
            }
        }
    }

    /**
     * Repeating timer that posts ticks to the UI thread. It is replaced on every start and
     * cancelled on pause and destroy.
     */
    private var refreshTimer: Timer? = null
    /**
     * Latest merged symbol list, replaced on each tick by processTick's merged output. While it is
     * empty, readers fall back to MarketQuotesDataBridge.getMergedSymbols().
     */
    private var cachedSymbols: List<SymbolEntity> = emptyList()
    /**
     * Together with pendingTick, keeps ticks from overlapping: a tick requested while one runs is
     * remembered once and replayed by schedulePendingTick.
     */
    private var tickInProgress = false
    private var pendingTick = false

    private var distributionComponent: MarketDistributionComponent? = null
    private var heatmapComponent: MarketHeatmapComponent? = null
    private var sectorComponent: MarketSectorSectionComponent? = null
    private var dashboardScroll: NestedScrollView? = null
    private var dashboardContent: View? = null
    private var dashboardSkeleton: SkeletonScreen? = null
    private var isSimulateTrade = false
    /**
     * This flag and pendingScrollIdleTick defer ticks while the user scrolls. The idle runnable
     * clears this flag and replays one tick.
     */
    private var isDashboardScrolling = false
    private var pendingScrollIdleTick = false
    /**
     * Set by the first onSymbolsReady. Until then the skeleton stays up and resumeLiveQuotes does
     * not start ticking.
     */
    private var isInitialLoadDone = false
    private var distributionDataReady = false
    private var heatmapDataReady = false
    /**
     * Incremented on each heatmap request, and a reply whose captured value no longer matches is
     * discarded. For example, if config A (generation 1) is followed by config B (generation 2),
     * A's late reply is ignored.
     */
    private var heatmapRequestGeneration = 0L
    /**
     * Config of the request still awaiting a reply. A second requestHeatmap with an equal config
     * returns early instead of sending a duplicate.
     */
    private var heatmapInFlightConfig: MarketHeatmapConfig? = null
    /**
     * Request timestamps in epoch milliseconds. A value of 0 makes the next tick's interval check
     * pass at once, which refreshQuoteModulesForAuthChange relies on.
     */
    private var lastHeatmapHttpRequestAt = 0L
    private var lastDistributionRequestAt = 0L
    private var lastTrendPollAt = 0L
    private val heatmapDataSource = MarketHeatmapDataSource()
    /**
     * Last heatmap model bound to the view. Ticks, price-side switches and metadata patches derive
     * new models from it, and null makes ensureHeatmapLoaded fetch.
     */
    private var lastHeatmapModel: MarketHeatmapUiModel? = null

    /**
     * Runs the queued tick only while resumed. Otherwise pendingScrollIdleTick stays set until a
     * later idle.
     */
    private val scrollIdleRunnable = Runnable {
        isDashboardScrolling = false
        if (pendingScrollIdleTick && isResumed) {
            pendingScrollIdleTick = false
            runUnifiedTick()
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_fragment_market_dashboard

    /**
     * Loads with forceReload, so the symbol list is fetched fresh rather than served from
     * cachedSymbols.
     */
    override fun initData() {
        isSimulateTrade = arguments?.getBoolean(ARG_SIMULATE_TRADE, false) ?: false
        applyQuoteModulesVisibility()
        loadSymbolsAndRefresh(forceReload = true)
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy; the subscribers below are delivered on
        // the main thread.
        EventBus.getDefault().register(this)
        dashboardScroll = findViewById(R.id.market_dashboard_scroll)
        dashboardContent = findViewById(R.id.market_dashboard_content)
        distributionComponent = findViewById(R.id.market_distribution_component)
        heatmapComponent = findViewById(R.id.market_heatmap_component)
        sectorComponent = findViewById(R.id.market_sector_component)
        // Must follow the dashboardScroll assignment, since setupScrollPause returns without a
        // listener when it is null.
        setupScrollPause()
        distributionComponent?.setListener(object : MarketDistributionComponent.Listener {
            override fun onMoreClick() {
                MarketDashboardTracker.trackViewMore()
                MarketQuotesListActivity.start(requireContext(), isSimulateTrade)
            }
        })
        sectorComponent?.setListener(object : MarketSectorSectionComponent.Listener {
            override fun onSectionClicked(section: MarketSectorSectionUiModel) {
                MarketDashboardTracker.trackSectorRankOpen(section.sectorName)
                showSectorRankPopup(section)
            }

            override fun onCardClicked(card: MarketSectorCardUiModel) {
                KLineTabsActivity.start(requireContext(), card.entity, isSimulateTrade)
            }
        })
        heatmapComponent?.apply {
            changeListener = object : MarketHeatmapComponent.ConfigChangeListener {
                // A period, dimension or side change drops the held model and shows loading before
                // fetching. Clearing heatmapDataReady stops ticks from patching the old tiles
                // while the request is out.
                override fun onConfigChanged(config: MarketHeatmapConfig) {
                    heatmapDataReady = false
                    lastHeatmapModel = null
                    applyQuoteModulesVisibility()
                    heatmapComponent?.showLoading(true)
                    requestHeatmap(config)
                }
            }
            // A price-side switch is applied locally to the held model with no HTTP request.
            priceSideListener = {
                repatchHeatmapPricesOnly()
            }
            tileClickListener = tileClick@{ symbol ->
                MarketDashboardTracker.trackHeatmapTile(symbol)
                // A tile whose symbol is not in cachedSymbols opens nothing.
                val entity = cachedSymbols.firstOrNull { it.symbol == symbol } ?: return@tileClick
                KLineTabsActivity.start(requireContext(), entity, isSimulateTrade)
            }
        }
        heatmapDataSource.setCallback(object : MarketHeatmapDataSource.Callback {
            override fun onStart() = Unit

            // The model is bound only when it has tiles. An empty tile list leaves
            // heatmapDataReady false and binds nothing.
            override fun onLoaded(model: MarketHeatmapUiModel) {
                if (!isQuoteModulesEnabled()) return
                lastHeatmapModel = model
                heatmapDataReady = model.tiles.isNotEmpty()
                applyQuoteModulesVisibility()
                if (heatmapDataReady) {
                    heatmapComponent?.bind(model, animate = true)
                }
                hideDashboardSkeletonIfReady()
            }

            override fun onEmpty() {
                if (!isQuoteModulesEnabled()) return
                showHeatmapEmptyState()
            }

            override fun onError() {
                if (!isQuoteModulesEnabled()) return
                showHeatmapEmptyState()
            }
        })
        applyQuoteModulesVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        if (!isLoading) return
        // Clears sparklines, sub-symbols and module state and zeroes the request timestamps before
        // reloading. The following ticks therefore refetch distribution and trend at once, and the
        // heatmap is fetched again because its model is gone.
        refreshQuoteModulesForAuthChange()
        loadSymbolsAndRefresh(forceReload = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentAccount(event: AccountChangeEvent) {
        if (!isLoading) return
        refreshQuoteModulesForAuthChange()
        // Unlike login, the old account's symbols and sector cards are cleared right away, so they
        // are not shown while the new list loads.
        cachedSymbols = emptyList()
        sectorComponent?.bindDashboard(MarketQuotesDataBridge.calcSectorDashboardFromMerged(emptyList()))
        loadSymbolsAndRefresh(forceReload = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketCategoriesUpdated(event: MarketCategoriesUpdatedEvent) {
        if (!isLoading) return
        // Recomputes sectors from the current list without a network load. With no symbols
        // anywhere, an empty dashboard is bound and the cache is left as is.
        val symbols = if (cachedSymbols.isNotEmpty()) cachedSymbols else MarketQuotesDataBridge.getMergedSymbols()
        if (symbols.isEmpty()) {
            sectorComponent?.bindDashboard(MarketQuotesDataBridge.calcSectorDashboardFromMerged(emptyList()))
            return
        }
        cachedSymbols = symbols
        sectorComponent?.bindDashboard(MarketQuotesDataBridge.calcSectorDashboardFromMerged(symbols))
    }

    override fun onDestroy() {
        // The timer and the scroll callback stop before the views go, so no tick runs against a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
        stopRefreshTimer()
        clearScrollIdleCallback()
        hideDashboardSkeleton()
        heatmapDataSource.release()
        heatmapInFlightConfig = null
        super.onDestroy()
    }

    override fun onFragmentResume(hidden: Boolean) {
        super.onFragmentResume(hidden)
        // On becoming visible, the heatmap is fetched only if none is held or its period or
        // dimension changed.
        applyQuoteModulesVisibility()
        if (!hidden && isQuoteModulesEnabled()) {
            ensureHeatmapLoaded()
        }
    }

    override fun onPause() {
        stopRefreshTimer()
        clearScrollIdleCallback()
        // Reset here because the idle runnable that would clear it was just removed; a scroll cut
        // off by pause would otherwise block ticks after resume.
        isDashboardScrolling = false
        heatmapDataSource.cancelRequests()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeLiveQuotes()
    }

    /**
     * Restarts live ticking from cached data, while refreshDashboardFromNetwork reloads symbols
     * and distribution.
     */
    fun refreshDashboard() {
        resumeLiveQuotes()
    }

    fun refreshDashboardFromNetwork() {
        loadSymbolsAndRefresh(forceReload = true)
    }

    /**
     * The websocket is kept alive and a market review request is sent in either case. Before the
     * first symbol load, only the heatmap is ensured. After it, a tick runs at once and the 500 ms
     * timer restarts.
     */
    private fun resumeLiveQuotes() {
        if (!isAdded || !isLoading) return
        if (!isQuoteModulesEnabled()) {
            resetQuoteModulesState()
        }
        WsManagerHelper.getInstance().keepWsAlive(context)
        MarketQuotesDataBridge.sendMarketReviewRequest()
        if (isInitialLoadDone) {
            runUnifiedTick()
            startRefreshTimer()
            if (isQuoteModulesEnabled()) {
                ensureHeatmapLoaded()
            }
        } else if (isQuoteModulesEnabled()) {
            ensureHeatmapLoaded()
        }
    }

    /**
     * Distribution is requested before symbols so both load in parallel. With forceReload false
     * and a non-empty cache, the cached list is reused and loadAllSymbols is skipped.
     */
    private fun loadSymbolsAndRefresh(forceReload: Boolean) {
        if (!isInitialLoadDone) {
            showDashboardSkeleton()
        }
        MarketQuotesDataBridge.sendMarketReviewRequest()
        if (isQuoteModulesEnabled()) {
            requestDistributionFromService()
        }
        if (!forceReload && cachedSymbols.isNotEmpty()) {
            onSymbolsReady(cachedSymbols)
            return
        }
        MarketQuotesDataBridge.loadAllSymbols(this, forceReload) { symbols ->
            if (!isAdded) return@loadAllSymbols
            // Reached only while the fragment is still added; a later callback is ignored above.
            onSymbolsReady(symbols)
        }
    }

    /**
     * The cache is set before the tick so the tick works on the new list. isInitialLoadDone is set
     * only after binding, so the skeleton hides and the timer starts once data is on screen.
     */
    private fun onSymbolsReady(symbols: List<SymbolEntity>) {
        cachedSymbols = symbols
        runUnifiedTick()
        patchHeatmapSymbolMeta(symbols)
        if (isQuoteModulesEnabled()) {
            ensureHeatmapLoaded()
            prefetchSparklineTrend(symbols)
        }
        isInitialLoadDone = true
        hideDashboardSkeletonIfReady()
        startRefreshTimer()
    }

    /**
     * Every module guard consults this; as written it returns true.
     */
    private fun isQuoteModulesEnabled(): Boolean = true

    private fun requestDistributionFromService() {
        if (!isAdded || !isQuoteModulesEnabled()) {
            distributionDataReady = false
            applyQuoteModulesVisibility()
            return
        }
        // Recorded at send time, so the two-minute gap in maybeRefreshHttpModulesOnTick is
        // measured from the send, not the reply.
        lastDistributionRequestAt = System.currentTimeMillis()
        MarketQuoteServiceBridge.requestDistribution(this) { model: MarketDistributionUiModel? ->
            if (!isAdded) return@requestDistribution
            if (!isQuoteModulesEnabled()) {
                resetQuoteModulesState()
                return@requestDistribution
            }
            // A null model or a totalCount of 0 or less hides the distribution panel; otherwise
            // the panel is shown and bound.
            if (model == null || model.totalCount <= 0) {
                distributionDataReady = false
                applyQuoteModulesVisibility()
            } else {
                distributionDataReady = true
                applyQuoteModulesVisibility()
                distributionComponent?.bindData(model)
            }
            hideDashboardSkeletonIfReady()
        }
    }

    /**
     * Copies display name and digits from the new symbol list onto held tiles; if several entries
     * share a symbol, associateBy keeps the last. When the patched model equals the held one, the
     * rebind is skipped.
     */
    private fun patchHeatmapSymbolMeta(symbols: List<SymbolEntity>) {
        if (!heatmapDataReady) return
        val base = lastHeatmapModel ?: return
        if (symbols.isEmpty()) return
        val symbolMap = symbols.associateBy { it.symbol }
        val patchedTiles = base.tiles.map { tile ->
            val e = symbolMap[tile.symbol]
            if (e == null) tile
            else tile.copy(
                showName = e.displayName.orEmpty(),
                digits = e.digits
            )
        }
        val updated = base.copy(tiles = patchedTiles)
        if (updated == base) return
        lastHeatmapModel = updated
        heatmapComponent?.bind(updated, animate = false)
    }

    private fun applyQuoteModulesVisibility() {
        // Distribution shows only with data. The heatmap stays visible and displays its own
        // loading or empty state.
        distributionComponent?.isVisible = distributionDataReady
        heatmapComponent?.isVisible = true
    }

    /**
     * Guards come in this order: scrolling defers to the idle runnable, a running tick sets
     * pendingTick, and an empty symbol list binds an empty sector dashboard. Otherwise processTick
     * merges quotes. Its heatmap patch applies only while heatmapDataReady: Full binds with
     * animation, PricesOnly without.
     */
    private fun runUnifiedTick() {
        if (!isAdded) return
        if (isDashboardScrolling) {
            pendingScrollIdleTick = true
            return
        }
        if (tickInProgress) {
            pendingTick = true
            return
        }
        tickInProgress = true
        pendingTick = false
        // An empty cache falls back to the merged symbols and stores them, so later ticks reuse
        // that list.
        val base = if (cachedSymbols.isNotEmpty()) cachedSymbols else {
            cachedSymbols = MarketQuotesDataBridge.getMergedSymbols()
            cachedSymbols
        }
        if (base.isEmpty()) {
            sectorComponent?.bindDashboard(MarketQuotesDataBridge.calcSectorDashboardFromMerged(emptyList()))
            tickInProgress = false
            schedulePendingTick()
            return
        }
        // The held model first takes the view's current price side, so processTick prices the side
        // on screen.
        val currentHeatmap = if (heatmapDataReady) lastHeatmapModel?.let { syncHeatmapModelConfig(it) } else null
        val result = MarketDashboardRefresh.processTick(base, currentHeatmap)
        cachedSymbols = result.mergedSymbols
        result.sectorDashboard?.let { sectorComponent?.bindDashboard(it) }
        if (heatmapDataReady) {
            when (val patch = result.heatmapPatch) {
                is MarketDashboardRefresh.HeatmapPatch.Full -> {
                    lastHeatmapModel = patch.model
                    heatmapComponent?.bind(patch.model, animate = true)
                }
                is MarketDashboardRefresh.HeatmapPatch.PricesOnly -> {
                    lastHeatmapModel = patch.model
                    heatmapComponent?.bind(patch.model, animate = false)
                }
                null -> Unit
            }
        }
        // Cleared before the HTTP checks and the replay, so the replayed tick in
        // schedulePendingTick runs instead of being queued again.
        tickInProgress = false
        maybeRefreshHttpModulesOnTick()
        schedulePendingTick()
    }

    /**
     * For example, with distribution last requested at 1,000,000 ms, a tick at 1,100,000 (gap
     * 100,000) skips it and one at 1,120,000 sends it. The heatmap uses its own timestamp and the
     * current view config.
     */
    private fun maybeRefreshHttpModulesOnTick() {
        if (!isAdded || !isResumed || !isQuoteModulesEnabled()) return
        val now = System.currentTimeMillis()
        if (now - lastDistributionRequestAt >= HTTP_REFRESH_INTERVAL_MS) {
            requestDistributionFromService()
        }
        if (now - lastHeatmapHttpRequestAt >= HTTP_REFRESH_INTERVAL_MS) {
            requestHeatmap(currentHeatmapConfig())
        }
        maybeRefreshSparklineTrendOnTick()
    }

    /**
     * Trend data is refetched only when MarketSparklineCache reports a stale symbol. The poll time
     * advances even when nothing is fetched.
     */
    private fun maybeRefreshSparklineTrendOnTick() {
        if (!isAdded || !isResumed || !isQuoteModulesEnabled()) return
        if (!MarketQuotesColumnHelper.hasTrendConfigured()) return
        if (cachedSymbols.isEmpty()) return
        val now = System.currentTimeMillis()
        // Trend data is polled at most once a minute
        if (now - lastTrendPollAt < 60_000L) return
        lastTrendPollAt = now
        // Names are trimmed and nulls or blanks dropped, so " EURUSD " becomes "EURUSD" and "  "
        // is skipped.
        val symbolNames = cachedSymbols.mapNotNull { it.symbol?.trim()?.takeIf(String::isNotEmpty) }
        if (MarketSparklineCache.anyNeedsRefresh(symbolNames)) {
            prefetchSparklineTrend(cachedSymbols)
        }
    }

    /**
     * Skipped when no trend column is configured or no symbol has a usable name.
     */
    private fun prefetchSparklineTrend(symbols: List<SymbolEntity>) {
        if (!MarketQuotesColumnHelper.hasTrendConfigured()) return
        val names = symbols.mapNotNull { it.symbol?.trim()?.takeIf(String::isNotEmpty) }
        if (names.isEmpty()) return
        MarketQuoteServiceBridge.requestTrend(this, names)
    }

    /**
     * Replays at most one queued tick, and only while resumed; otherwise pendingTick stays set.
     */
    private fun schedulePendingTick() {
        if (pendingTick && isResumed) {
            pendingTick = false
            runUnifiedTick()
        }
    }

    /**
     * Each scroll event marks scrolling, queues a tick for idle and reposts the idle runnable. The
     * runnable therefore fires only after scrolling has been quiet for 150 ms.
     */
    private fun setupScrollPause() {
        val scroll = dashboardScroll ?: return
        scroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            isDashboardScrolling = true
            pendingScrollIdleTick = true
            clearScrollIdleCallback()
            scroll.postDelayed(scrollIdleRunnable, SCROLL_IDLE_DEBOUNCE_MS)
        }
    }

    private fun clearScrollIdleCallback() {
        dashboardScroll?.removeCallbacks(scrollIdleRunnable)
    }

    private fun showDashboardSkeleton() {
        val content = dashboardContent ?: return
        // Any earlier skeleton is hidden first, so only one is bound to the content view.
        hideDashboardSkeleton()
        dashboardSkeleton = Skeleton.bind(content)
            .load(R.layout.cpt_skeleton_market_dashboard)
            .duration(900)
            .color(R.color.skeleton_shimmer_color)
            .show()
    }

    private fun hideDashboardSkeleton() {
        dashboardSkeleton?.hide()
        dashboardSkeleton = null
    }

    /**
     * Module callbacks call this, but the skeleton goes only once the first symbol load has
     * finished, even if distribution or heatmap arrived earlier.
     */
    private fun hideDashboardSkeletonIfReady() {
        if (isInitialLoadDone) {
            hideDashboardSkeleton()
        }
    }

    /**
     * Not started unless resumed. The first run comes after 500 ms, then every 500 ms. Each run
     * happens on the timer thread, re-checks the activity and resume state, then switches to the
     * UI thread, where scrolling defers the tick to the idle runnable.
     */
    private fun startRefreshTimer() {
        stopRefreshTimer()
        if (!isResumed) return
        refreshTimer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val host = activity ?: return
                    if (!isResumed) return
                    host.runOnUiThread {
                        if (isDashboardScrolling) {
                            pendingScrollIdleTick = true
                            return@runOnUiThread
                        }
                        runUnifiedTick()
                    }
                }
            }, 500, 500)
        }
    }

    private fun stopRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun currentHeatmapConfig(): MarketHeatmapConfig {
        // Prefers the view's live config and falls back to the stored preference when the
        // component is absent.
        return heatmapComponent?.config ?: MarketHeatmapPreferenceStore.loadConfig()
    }

    private fun ensureHeatmapLoaded() {
        if (!isAdded || !isLoading || !isQuoteModulesEnabled()) return
        val config = currentHeatmapConfig()
        if (heatmapNeedsHttpRefresh(config)) {
            requestHeatmap(config)
        }
    }

    /**
     * Only period and dimension need a new fetch. A differing price side is handled locally by
     * syncHeatmapModelConfig.
     */
    private fun heatmapNeedsHttpRefresh(config: MarketHeatmapConfig): Boolean {
        val last = lastHeatmapModel ?: return true
        return last.config.period != config.period || last.config.dimension != config.dimension
    }

    /**
     * Returns the same instance when the sides already match; otherwise returns a copy with only
     * priceSide replaced.
     */
    private fun syncHeatmapModelConfig(model: MarketHeatmapUiModel): MarketHeatmapUiModel {
        val priceSide = currentHeatmapConfig().priceSide
        return if (model.config.priceSide == priceSide) model
        else model.copy(config = model.config.copy(priceSide = priceSide))
    }

    /**
     * Equal configs still in flight are dropped, and the lookup snapshots the current symbols by
     * name. A reply is applied only if it belongs to the newest generation. A null or empty reply
     * shows the empty state; otherwise the model is aligned to the current price side, priced from
     * the symbol list, stored and bound with animation.
     */
    private fun requestHeatmap(config: MarketHeatmapConfig) {
        if (!isAdded || !isQuoteModulesEnabled()) {
            heatmapDataReady = false
            applyQuoteModulesVisibility()
            return
        }
        if (heatmapInFlightConfig == config) return
        val generation = ++heatmapRequestGeneration
        heatmapInFlightConfig = config
        val lookup = buildSymbolLookup()
        lastHeatmapHttpRequestAt = System.currentTimeMillis()
        applyQuoteModulesVisibility()
        heatmapComponent?.showLoading(true)
        MarketQuoteServiceBridge.requestHeatmap(this, config, lookup) { model ->
            if (!isAdded || generation != heatmapRequestGeneration) return@requestHeatmap
            if (heatmapInFlightConfig == config) {
                heatmapInFlightConfig = null
            }
            if (!isQuoteModulesEnabled()) {
                resetQuoteModulesState()
                return@requestHeatmap
            }
            if (model == null || model.tiles.isEmpty()) {
                showHeatmapEmptyState()
                return@requestHeatmap
            }
            val normalized = syncHeatmapModelConfig(model)
            val base = if (cachedSymbols.isNotEmpty()) cachedSymbols else MarketQuotesDataBridge.getMergedSymbols()
            val withPrices = MarketQuoteServiceBridge.updateHeatmapQuotes(normalized, base)
            lastHeatmapModel = withPrices
            heatmapDataReady = true
            applyQuoteModulesVisibility()
            heatmapComponent?.bind(withPrices, animate = true)
            hideDashboardSkeletonIfReady()
        }
    }

    /**
     * Rebinds without animation after a price-side switch. Does nothing until a heatmap is loaded,
     * or when no symbols are available.
     */
    private fun repatchHeatmapPricesOnly() {
        if (!heatmapDataReady) return
        val baseModel = lastHeatmapModel ?: return
        val symbols = if (cachedSymbols.isNotEmpty()) cachedSymbols else MarketQuotesDataBridge.getMergedSymbols()
        if (symbols.isEmpty()) return
        val synced = syncHeatmapModelConfig(baseModel)
        val withPrices = MarketQuoteServiceBridge.updateHeatmapQuotes(synced, symbols)
        // If updateHeatmapQuotes hands back the instance already held, the view is not rebound.
        if (withPrices === lastHeatmapModel) return
        lastHeatmapModel = withPrices
        heatmapComponent?.bind(withPrices, animate = false)
    }

    /**
     * Drops readiness and the held heatmap, so the next ensureHeatmapLoaded refetches.
     */
    private fun resetQuoteModulesState() {
        distributionDataReady = false
        heatmapDataReady = false
        lastHeatmapModel = null
        heatmapInFlightConfig = null
        applyQuoteModulesVisibility()
    }

    private fun refreshQuoteModulesForAuthChange() {
        MarketQuoteServiceBridge.clearSparklines()
        MarketQuotesDataBridge.clearCfdSubSymbols()
        resetQuoteModulesState()
        // Zeroed timestamps make the next tick treat distribution, heatmap and trend refreshes as
        // overdue.
        lastDistributionRequestAt = 0L
        lastHeatmapHttpRequestAt = 0L
        lastTrendPollAt = 0L
        heatmapInFlightConfig = null
    }

    private fun showHeatmapEmptyState() {
        // Clearing the model and readiness stops ticks from patching tiles behind the empty
        // message.
        lastHeatmapModel = null
        heatmapDataReady = false
        applyQuoteModulesVisibility()
        heatmapComponent?.showEmpty(getString(R.string.no_data))
        hideDashboardSkeletonIfReady()
    }

    /**
     * Keyed by SymbolEntity.symbol; when keys repeat, the last entry wins.
     */
    private fun buildSymbolLookup(): Map<String, SymbolEntity> {
        val symbols = if (cachedSymbols.isNotEmpty()) cachedSymbols else MarketQuotesDataBridge.getMergedSymbols()
        return symbols.associateBy { it.symbol }
    }

    private fun showSectorRankPopup(section: MarketSectorSectionUiModel) {
        // Does nothing once detached from the activity; a new popup is built for each click.
        val act = activity ?: return
        XPopup.Builder(act)
            .isDestroyOnDismiss(false)
            .asCustom(MarketSectorRankBottomPopup(act, section, isSimulateTrade))
            .show()

    }
}
