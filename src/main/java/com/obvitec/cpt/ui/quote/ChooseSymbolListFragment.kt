/*
 * Shows a pickable list of trading symbols in one of two modes: the user's watchlist or one market
 * category chosen from a tab strip. Both loaders fill originSymbols, then refresh favorite stars,
 * request sparkline trends and call refreshList. refreshList re-applies cached quotes, filters by
 * keyword, sorts by the chosen column and hands the result to the adapter. While the fragment is
 * resumed, a Timer reruns refreshList on the UI thread every 500 ms and re-requests stale trends
 * at most once a minute. Star taps add a favorite through WatchlistRepository or delete one
 * through DelFavApi, then update the adapter's star set, each entity's collected flag and the
 * local favorites cache.
 */
package com.obvitec.cpt.ui.quote

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.demo.dialog.TipsDialog
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity
import com.obvitec.cpt.event.QuoteTrendUpdatedEvent
import com.obvitec.cpt.http.cptapi.DelFavApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.ui.activity.TipsDialogIconHelper
import com.obvitec.cpt.ui.adapter.CommonTabAdapter
import com.obvitec.cpt.ui.quote.adapter.ChooseSymbolSparklineAdapter
import com.obvitec.cpt.ui.quote.watchlist.data.WatchlistRepository
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.util.CacheUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.wsmanager.WsManagerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * Registers with EventBus in initView and unregisters in onDestroy, so those two calls must stay
 * paired; row taps reach the caller only through the Host set by setHost.
 */
class ChooseSymbolListFragment : AppFragment<AppActivity>() {

    /**
     * Bundle keys read back in initView; a fragment built without arguments falls back to market
     * mode and category 0.
     */
    companion object {
        private const val ARG_MODE = "mode"
        private const val ARG_APP_CATEGORY = "app_category"

        const val MODE_WATCHLIST = 0
        const val MODE_MARKET = 1

        /** 每分钟最多复核一次过期画像 */
        private const val MARKET_TREND_POLL_INTERVAL_MS: Long = 60_000L

        /**
         * Sets only the mode; watchlist mode never reads a category argument.
         */
        fun newWatchlist(): ChooseSymbolListFragment =
            ChooseSymbolListFragment().apply {
                arguments = Bundle().apply { putInt(ARG_MODE, MODE_WATCHLIST) }
            }

        /**
         * Stores the mode and appCategory; initView copies appCategory into preferredAppCategory,
         * while the tab strip still starts at index 0.
         */
        fun newMarket(appCategory: Int = 0): ChooseSymbolListFragment =
            ChooseSymbolListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MODE, MODE_MARKET)
                    putInt(ARG_APP_CATEGORY, appCategory)
                }
            }
    }

    /**
     * Gets the entity of the tapped row; if no host is set, or it was cleared in onDestroy, the
     * tap is dropped.
     */
    interface Host {
        fun onSymbolSelected(symbol: SymbolEntity)
    }

    private var host: Host? = null

    private var mode: Int = MODE_MARKET
    private var preferredAppCategory: Int = 0
    private var categoryTab: RecyclerView? = null
    private var listRecycler: RecyclerView? = null
    private var emptyView: TextView? = null
    private var headerLl: LinearLayout? = null
    private var tabAdapter: CommonTabAdapter? = null
    /**
     * Filled from MarketQuotesCategoryProvider; selectedCategoryIndex indexes this list and
     * loadMarket quietly stops when the index is out of range.
     */
    private var categories: List<SymbolTypeKeyValueEntity> = emptyList()
    private var selectedCategoryIndex: Int = 0
    /**
     * Unfiltered, unsorted source list; the adapter's rows are always derived from it by
     * refreshList, so code that changes the shown set must change this list and not the adapter
     * data.
     */
    private var originSymbols: List<SymbolEntity> = emptyList()
    /**
     * Null means no filter; setKeyword turns blank input such as "  " into null, so whitespace
     * never filters everything out.
     */
    private var keyword: String? = null
    private var sortField: MarketQuotesSorter.SortField = MarketQuotesSorter.SortField.NONE
    private var sortType: MarketQuotesSorter.SortType = MarketQuotesSorter.SortType.DEFAULT
    /**
     * Starts at 0, so the first poll after a load always passes the one-minute gate in
     * maybeRefreshTrendOnPoll.
     */
    private var lastTrendPollAt: Long = 0L
    private var watchlistRepository: WatchlistRepository? = null

    /**
     * Row taps go to the host; child-view taps act only on the star view, and every other child
     * view is ignored.
     */
    private val listAdapter = ChooseSymbolSparklineAdapter().apply {
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { host?.onSymbolSelected(it) }
        }
        setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.choose_symbol_item_star) return@setOnItemChildClickListener
            getItem(position)?.let { toggleFavorite(it, position) }
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_fragment_choose_symbol_list

    override fun initView() {
        EventBus.getDefault().register(this)
        // Mode must be read before the branch at the end of initView and before reload picks a
        // loader.
        mode = arguments?.getInt(ARG_MODE, MODE_MARKET) ?: MODE_MARKET
        preferredAppCategory = arguments?.getInt(ARG_APP_CATEGORY, 0) ?: 0
        categoryTab = findViewById(R.id.choose_symbol_category_tab)
        listRecycler = findViewById(R.id.choose_symbol_recycler)
        emptyView = findViewById(R.id.choose_symbol_empty)
        headerLl = findViewById(R.id.choose_symbol_header)

        listRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // Item animations are off; while resumed the list is replaced every 500 ms by the
            // refresh timer.
            itemAnimator = null
            adapter = listAdapter
        }

        // 列头点击切换排序
        findViewById<View>(R.id.choose_symbol_header_name)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.NAME)
        }
        findViewById<View>(R.id.choose_symbol_header_trend)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.TREND)
        }
        findViewById<View>(R.id.choose_symbol_header_price)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.SELL_PRICE)
        }
        findViewById<View>(R.id.choose_symbol_header_change)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.TODAY_ROSE)
        }

        // Only watchlist mode creates the repository here; in market mode addFavorite creates it
        // on first use.
        if (mode == MODE_MARKET) {
            setupCategoryTabs()
        } else {
            categoryTab?.isVisible = false
            watchlistRepository = WatchlistRepository(this)
        }
        // Draws the header icons for the initial NONE/DEFAULT sort state.
        updateSortIcons()
    }

    override fun initData() {
        reload()
    }

    /**
     * Public entry point; the host can call it to re-fetch in the current mode.
     */
    fun reload() {
        if (mode == MODE_WATCHLIST) loadWatchlist() else loadMarket()
    }

    fun setHost(host: Host?) {
        this.host = host
    }

    /**
     * Filtering is local and needs no reload; trends are still requested for the whole source
     * list, not only the matching rows.
     */
    fun setKeyword(value: String?) {
        val normalized = value?.trim()?.takeIf { it.isNotEmpty() }
        keyword = normalized
        refreshList()
        requestTrendIfNeeded(originSymbols)
    }

    /**
     * The first resume is covered by initData; on later resumes the watchlist is re-read, while
     * market mode only re-reads stars from the cache.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        if (!first) {
            if (mode == MODE_WATCHLIST) loadWatchlist() else refreshFavoriteStars()
        }
        resumeLiveQuotes()
    }

    /**
     * The timer is stopped on every pause; resumeLiveQuotes starts it again on the next resume.
     */
    override fun onPause() {
        stopRefreshTimer()
        super.onPause()
    }

    override fun onDestroy() {
        stopRefreshTimer()
        EventBus.getDefault().unregister(this)
        host = null
        super.onDestroy()
    }

    /**
     * Sorting by trend can change the row order, so a full refresh re-sorts; otherwise a plain
     * rebind is enough to redraw the sparklines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuoteTrendUpdated(event: QuoteTrendUpdatedEvent) {
        if (!isAdded) return
        if (sortField == MarketQuotesSorter.SortField.TREND) {
            refreshList()
        } else {
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Always starts on the first category; the tab listener returns false for a tap on the current
     * tab, so nothing reloads, and true after loading a new one.
     */
    private fun setupCategoryTabs() {
        val ctx = context ?: return
        categories = MarketQuotesCategoryProvider.getCategories(ctx)
        selectedCategoryIndex = 0
        val adapter = CommonTabAdapter(ctx).apply {
            indicatorVisible = false
            categories.forEach { addItem(it.value) }
            setSelectedPosition(selectedCategoryIndex)
            setOnTabListener { _, position ->
                if (position == selectedCategoryIndex) return@setOnTabListener false
                selectedCategoryIndex = position
                loadMarket()
                true
            }
        }
        tabAdapter = adapter
        categoryTab?.apply {
            isVisible = true
            layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            setAdapter(adapter)
        }
    }

    /**
     * Cache first, then network: cached favorites are shown at once, then fetchCollection replaces
     * them. A failed fetch is ignored, so the cached list stays on screen. Only the FOREX_CFD
     * category is used.
     */
    private fun loadWatchlist() {
        val repo = watchlistRepository ?: return
        val category = WatchlistCategory.FOREX_CFD
        val cached = repo.loadCollection(category)
        if (cached != null && cached.hasCollectedSymbols()) {
            originSymbols = cached.mergedSymbols()
            refreshFavoriteStars()
            requestTrendIfNeeded(originSymbols)
            refreshList()
        } else {
            originSymbols = emptyList()
            refreshList()
        }
        repo.fetchCollection(category) { result ->
            if (!isAdded) return@fetchCollection
            result.onSuccess { collection ->
                originSymbols = if (collection.hasCollectedSymbols()) collection.mergedSymbols() else emptyList()
                refreshFavoriteStars()
                requestTrendIfNeeded(originSymbols)
                refreshList()
            }
        }
    }

    /**
     * Loads categories lazily if setupCategoryTabs had no context; with no context or no category
     * at the selected index it returns without loading.
     */
    private fun loadMarket() {
        if (categories.isEmpty()) {
            categories = MarketQuotesCategoryProvider.getCategories(context ?: return)
        }
        val category = categories.getOrNull(selectedCategoryIndex) ?: return
        MarketQuotesDataBridge.loadCategorySymbols(this, category.parentKey, category.key) { symbols ->
            if (!isAdded) return@loadCategorySymbols
            originSymbols = symbols
            refreshFavoriteStars()
            requestTrendIfNeeded(symbols)
            refreshList()
        }
    }

    /**
     * Stars come from the cached favorites for FOREX_CFD; a missing cache gives an empty set, so
     * no row shows a star.
     */
    private fun refreshFavoriteStars() {
        val collected = CacheUtil.getInstance()
            .getFavoriteSymbols(WatchlistCategory.FOREX_CFD.getApiType())
            ?.mapNotNull { it.symbol }
            ?.toSet()
            .orEmpty()
        listAdapter.setFavoriteSymbols(collected)
    }

    /**
     * MarketQuotesSorter.nextSortState works out the next field and direction from the current
     * state and the clicked column; the icons and the list are then redrawn to match.
     */
    private fun applySort(field: MarketQuotesSorter.SortField) {
        val (nextField, nextType) = MarketQuotesSorter.nextSortState(sortField, field, sortType)
        sortField = nextField
        sortType = nextType
        updateSortIcons()
        refreshList()
    }

    /**
     * The map hands back the same entity instances, so applyCachedQuote's return value is ignored
     * and any quote update must land on the entity itself.
     */
    private fun refreshList() {
        if (!isAdded) return
        originSymbols = originSymbols.map { symbol ->
            MarketQuotesDataBridge.applyCachedQuote(symbol)
            symbol
        }
        val filtered = filterByKeyword(originSymbols)
        val sorted = MarketQuotesSorter.sortSymbols(filtered, sortField, sortType)
        listAdapter.setNewData(sorted)
        // Exactly one of the empty view and the list is visible, depending on whether any row
        // survives filtering.
        emptyView?.isVisible = sorted.isEmpty()
        listRecycler?.isVisible = sorted.isNotEmpty()
    }

    /**
     * Case-insensitive substring match on symbol or display name; for example, keyword "usd"
     * matches symbol "EURUSD". A null field never matches.
     */
    private fun filterByKeyword(list: List<SymbolEntity>): List<SymbolEntity> {
        val kw = keyword ?: return list
        return list.filter {
            (it.symbol?.contains(kw, ignoreCase = true) == true) ||
                (it.displayName?.contains(kw, ignoreCase = true) == true)
        }
    }

    /**
     * Keeps the websocket alive, sends a market review request and starts the refresh timer; it
     * runs on every resume, after the load or refresh above.
     */
    private fun resumeLiveQuotes() {
        if (!isAdded || !isLoading()) return
        WsManagerHelper.getInstance().keepWsAlive(context)
        MarketQuotesDataBridge.sendMarketReviewRequest()
        startRefreshTimer()
    }

    /**
     * Stopping first ensures only one timer runs. The first tick comes after 1000 ms, then one
     * every 500 ms on a background thread, and the work is posted to the UI thread. Ticks are
     * skipped when the activity is gone, the fragment is not resumed or the adapter shows no rows,
     * so an empty list is not refreshed by the timer.
     */
    private fun startRefreshTimer() {
        stopRefreshTimer()
        if (!isResumed) return
        refreshTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val activity = activity ?: return
                    if (!isResumed || listAdapter.data.isEmpty()) return
                    val runnable = Runnable {
                        refreshList()
                        // 每帧刷新列表；Trend 仅每分钟且仅当存在过期画像时请求
                        maybeRefreshTrendOnPoll()
                    }
                    activity.runOnUiThread(runnable)
                }
            }, 1000L, 500L)
        }
    }

    private fun stopRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Non-null only between startRefreshTimer and stopRefreshTimer.
     */
    private var refreshTimer: Timer? = null

    /**
     * Sends one request for every non-blank symbol name whenever at least one exists; names that
     * are null or blank are dropped.
     */
    private fun requestTrendIfNeeded(symbols: List<SymbolEntity>) {
        val names = symbols.mapNotNull { it.symbol?.takeIf { s -> s.isNotBlank() } }
        if (names.isEmpty()) return
        MarketQuoteServiceBridge.requestTrendDetached(names)
    }

    /**
     * Gated to once per 60 000 ms. The timestamp is updated before the staleness check, so a poll
     * that finds nothing stale still waits a full minute; for example, a poll at t=0 blocks the
     * next check until t=60 000.
     */
    private fun maybeRefreshTrendOnPoll() {
        if (!isAdded || originSymbols.isEmpty()) return
        val now = System.currentTimeMillis()
        if (now - lastTrendPollAt < MARKET_TREND_POLL_INTERVAL_MS) return
        lastTrendPollAt = now
        val names = originSymbols.mapNotNull { it.symbol?.takeIf { s -> s.isNotBlank() } }
        if (MarketSparklineCache.anyNeedsRefresh(names)) {
            requestTrendIfNeeded(originSymbols)
        }
    }

    /**
     * Add or remove is decided by the adapter's favoriteSymbols set, not by the entity's collected
     * flag.
     */
    private fun toggleFavorite(symbol: SymbolEntity, position: Int) {
        val name = symbol.symbol ?: return
        val favorites = listAdapter.favoriteSymbols
        if (favorites.contains(name)) {
            removeFavorite(symbol, position)
        } else {
            addFavorite(symbol, position)
        }
    }

    /**
     * Without a login and an active account this opens LoginActivity with 1 and returns. On
     * success it shows a tip dialog, then updates the collected flags, the star set and the local
     * cache, and rebinds only the tapped row with the "star" payload.
     */
    private fun addFavorite(symbol: SymbolEntity, position: Int) {
        if (!UserUtil.getInstance().isLoggedIn || UserUtil.getInstance().activeAccount == null) {
            LoginActivity.start(context, 1)
            return
        }
        val repo = watchlistRepository ?: WatchlistRepository(this).also { watchlistRepository = it }
        val symbolName = symbol.symbol ?: return
        repo.addSymbols(
            WatchlistCategory.FOREX_CFD,
            listOf(symbolName),
        ) { result ->
            if (!isAdded) return@addSymbols
            if (result.isSuccess) {
                val ctx = attachActivity ?: context
                val builder = TipsDialog.Builder(ctx)
                TipsDialogIconHelper.showTipsDialogIcon(
                    builder.iconView, R.drawable.tips_finish_ic, builder, R.string.add_fav_success,
                )
                syncCollectedFlag(symbolName, true)
                // The set is copied before adding, so the adapter's current set is replaced rather
                // than changed in place.
                val updated = listAdapter.favoriteSymbols.toMutableSet().apply { add(symbolName) }
                listAdapter.setFavoriteSymbols(updated, false)
                persistFavoriteLocal(symbol, add = true)
                listAdapter.notifyItemChanged(position, "star")
            }
            // Runs on every result, but exceptionOrNull is non-null only on failure, so only
            // failures show a toast.
            result.exceptionOrNull()?.let { Toaster.show(it.message) }
        }
    }

    /**
     * Needs a login and an active account id, and sends a DELETE through DelFavApi. On success it
     * mirrors the add path but removes the name from the cache. In watchlist mode the row is also
     * dropped from the source list, while market mode only redraws the star.
     */
    private fun removeFavorite(symbol: SymbolEntity, position: Int) {
        if (!UserUtil.getInstance().isLoggedIn || UserUtil.getInstance().activeAccount == null) {
            Toaster.show(R.string.login_first)
            return
        }
        val accountId = UserUtil.getInstance().activeAccount?.id ?: return
        val symbolName = symbol.symbol ?: return
        val api = DelFavApi()
        api.setAccountId(accountId)
        api.setSymbol(symbolName)
        EasyHttp.delete(this)
            .api(api)
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    val ctx = attachActivity ?: context
                    val builder = TipsDialog.Builder(ctx)
                    TipsDialogIconHelper.showTipsDialogIcon(
                        builder.iconView, R.drawable.tips_finish_ic, builder, R.string.del_fav_success,
                    )
                    syncCollectedFlag(symbolName, false)
                    val updated = listAdapter.favoriteSymbols.toMutableSet().apply { remove(symbolName) }
                    listAdapter.setFavoriteSymbols(updated, false)
                    CacheUtil.getInstance().removeFavoriteSymbol(
                        WatchlistCategory.FOREX_CFD.getApiType(), symbolName,
                    )
                    if (mode == MODE_WATCHLIST) {
                        originSymbols = originSymbols.filter { it.symbol != symbolName }
                        refreshList()
                    } else {
                        listAdapter.notifyItemChanged(position, "star")
                    }
                }
            })
    }

    /**
     * Updates both the source entities and the adapter's current rows, skipping null rows, so the
     * next refreshList and the current bind show the same collected state.
     */
    private fun syncCollectedFlag(symbolName: String, collected: Boolean) {
        originSymbols.forEach { if (it.symbol == symbolName) it.setCollected(collected) }
        listAdapter.data.forEach { if (it?.symbol == symbolName) it.setCollected(collected) }
    }

    /**
     * Appends the entity to the cached FOREX_CFD favorites only when no cached entry has the same
     * symbol name, and writes back only when something was appended.
     */
    private fun persistFavoriteLocal(symbol: SymbolEntity, add: Boolean) {
        val type = WatchlistCategory.FOREX_CFD.getApiType()
        val list = CacheUtil.getInstance().getFavoriteSymbols(type)?.toMutableList() ?: mutableListOf()
        if (add) {
            if (list.none { it.symbol == symbol.symbol }) {
                list.add(symbol)
                CacheUtil.getInstance().setFavoriteSymbols(type, list)
            }
        }
    }

    /**
     * Each of the four header icons asks MarketQuotesColumnHelper for its own column's icon, given
     * the current field and direction.
     */
    private fun updateSortIcons() {
        findViewById<ImageView>(R.id.choose_symbol_header_name_sort)
            ?.setImageResource(MarketQuotesColumnHelper.getSortIcon(
                sortField, sortType, MarketQuotesSorter.SortField.NAME))
        findViewById<ImageView>(R.id.choose_symbol_header_trend_sort)
            ?.setImageResource(MarketQuotesColumnHelper.getSortIcon(
                sortField, sortType, MarketQuotesSorter.SortField.TREND))
        findViewById<ImageView>(R.id.choose_symbol_header_price_sort)
            ?.setImageResource(MarketQuotesColumnHelper.getSortIcon(
                sortField, sortType, MarketQuotesSorter.SortField.SELL_PRICE))
        findViewById<ImageView>(R.id.choose_symbol_header_change_sort)
            ?.setImageResource(MarketQuotesColumnHelper.getSortIcon(
                sortField, sortType, MarketQuotesSorter.SortField.TODAY_ROSE))
    }
}
