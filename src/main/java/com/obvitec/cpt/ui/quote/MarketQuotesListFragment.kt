/*
 * Shows a market quote list as two side-by-side RecyclerViews: a fixed name column and a
 * horizontally scrollable block of data columns, both fed the same sorted list. loadSymbols
 * fetches symbols through MarketQuotesDataBridge into originSymbols. refreshList then overlays
 * cached quotes, sorts the list with MarketQuotesSorter and pushes the result to both adapters.
 * While resumed, a Timer re-runs refreshList on the UI thread and asks for sparkline trend data at
 * most once a minute, and EventBus events re-render or reload the list. After layout,
 * updateHorizontalLayoutMode decides whether the columns fit the screen or need horizontal
 * scrolling, and rebinds the header with the current sort state.
 */
package com.obvitec.cpt.ui.quote

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.event.CurrentAccountEvent
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.event.QuoteTrendUpdatedEvent
import com.obvitec.cpt.event.UpDownColorEvent
import com.obvitec.cpt.greendao.QuotesColumnEntity
import com.obvitec.cpt.ui.activity.KLineTabsActivity
import com.obvitec.cpt.ui.quote.MarketQuotesSorter.SortField
import com.obvitec.cpt.ui.quote.MarketQuotesSorter.SortType
import com.obvitec.cpt.ui.quote.adapter.MarketQuotesColumnsAdapter
import com.obvitec.cpt.ui.quote.adapter.MarketQuotesNameAdapter
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView
import com.obvitec.cpt.wsmanager.WsManagerHelper
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketQuotesListFragment : AppFragment<MarketQuotesListActivity>() {
    private var isSimulateTrade = false
    private var appCategory = 0
    /**
     * appCategory 1 or 2 marks a trade category (see isTradeCategory); subCategory stays -1 when
     * the arguments lack it.
     */
    private var subCategory = -1

    private val nameAdapter = MarketQuotesNameAdapter()
    private val columnsAdapter = MarketQuotesColumnsAdapter()
    private var nameRecyclerView: RecyclerView? = null
    private var columnsRecyclerView: RecyclerView? = null
    private var listContainer: View? = null
    private var listContent: View? = null
    private var emptyView: View? = null
    private var headerColumns: View? = null
    private var headerScroll: View? = null
    private var bodyScroll: ScrollControlledHorizontalScrollView? = null
    /**
     * Symbols last received from the data bridge; every render and trend request starts from this
     * list.
     */
    private var originSymbols: List<SymbolEntity> = emptyList()
    private var displayColumns: List<QuotesColumnEntity> = emptyList()
    private var refreshTimer: Timer? = null
    private var listSkeleton: SkeletonScreen? = null
    /**
     * Set by the first refreshList call; until then loadSymbols shows the skeleton and
     * hideListSkeletonIfReady does nothing.
     */
    private var isInitialLoadDone = false
    private var isSyncingScroll = false
    /**
     * Sort state starts at NONE/DEFAULT and is only advanced through
     * MarketQuotesSorter.nextSortState in applySort.
     */
    private var sortField: SortField = SortField.NONE
    private var sortType: SortType = SortType.DEFAULT
    /**
     * Time in milliseconds of the last trend poll check; starting at 0 lets the first check pass
     * at once.
     */
    private var lastTrendPollAt: Long = 0L

    companion object {
        private const val ARG_SIMULATE_TRADE = "is_simulate_trade"
        private const val ARG_APP_CATEGORY = "app_category"
        private const val ARG_SUB_CATEGORY = "sub_category"

        @JvmStatic
        fun newInstance(isSimulateTrade: Boolean, appCategory: Int, subCategory: Int): MarketQuotesListFragment {
            return MarketQuotesListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SIMULATE_TRADE, isSimulateTrade)
                    putInt(ARG_APP_CATEGORY, appCategory)
                    putInt(ARG_SUB_CATEGORY, subCategory)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.cpt_fragment_market_quotes_list

    override fun initData() {
        // The fallbacks match the field defaults, so a missing Bundle leaves false, 0 and -1.
        isSimulateTrade = arguments?.getBoolean(ARG_SIMULATE_TRADE, false) ?: false
        appCategory = arguments?.getInt(ARG_APP_CATEGORY, 0) ?: 0
        subCategory = arguments?.getInt(ARG_SUB_CATEGORY, -1) ?: -1
        // Columns are applied before loading so displayColumns is already filled when the symbol
        // callback checks it for a trend column.
        applyColumnConfig()
        loadSymbols()
    }

    override fun initView() {
        // A page detached by a pager rebuild and attached again builds its view anew while still registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        nameRecyclerView = findViewById(R.id.market_quotes_name_recycler)
        columnsRecyclerView = findViewById(R.id.market_quotes_columns_recycler)
        listContainer = findViewById(R.id.market_quotes_list_container)
        listContent = findViewById(R.id.market_quotes_content)
        emptyView = findViewById(R.id.market_quotes_empty)
        headerColumns = findViewById(R.id.market_quotes_header_columns)
        headerScroll = findViewById(R.id.market_quotes_header_scroll)
        bodyScroll = findViewById(R.id.market_quotes_body_scroll)

        nameRecyclerView?.layoutManager = LinearLayoutManager(context)
        nameRecyclerView?.adapter = nameAdapter

        columnsRecyclerView?.layoutManager = LinearLayoutManager(context)
        columnsRecyclerView?.adapter = columnsAdapter

        // Both adapters hold the same sorted list, so a position from either adapter picks the
        // same symbol in nameAdapter.
        val onItemClick = { position: Int ->
            nameAdapter.getItem(position)?.let { symbol ->
                val currentSymbol = resolveCurrentAccountSymbol(symbol)
                // When the lookup for a trade category finds nothing, a loading toast is shown
                // instead of opening KLineTabsActivity.
                if (currentSymbol == null) {
                    Toaster.show(R.string.common_loading)
                } else {
                    KLineTabsActivity.start(activity, currentSymbol, isSimulateTrade)
                }
            }
        }
        nameAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        columnsAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }

        setupScrollSync()
        findViewById<View>(R.id.market_quotes_header_name)?.setOnClickListener {
            applySort(SortField.NAME)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeLiveQuotes()
    }

    /**
     * The timer is cancelled when the page leaves the foreground; each tick also rechecks
     * isResumed.
     */
    override fun onPause() {
        stopRefreshTimer()
        super.onPause()
    }

    /**
     * hideListSkeleton only posts a delayed hide, so the skeleton reference is cleared about 200
     * ms after this call.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopRefreshTimer()
        hideListSkeleton()
        super.onDestroy()
    }

    /**
     * Later resumes reload columns and re-render; the first resume is skipped because initData
     * already applied the columns and started loading.
     */
    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        if (!first) {
            applyColumnConfig()
            refreshList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) {
        if (!isAdded) return
        nameAdapter.notifyDataSetChanged()
        columnsAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // Login and account changes both reload only when isLoading() is true, and they clear
        // cached sparklines first.
        if (!isLoading()) return
        MarketQuoteServiceBridge.clearSparklines()
        // Only trade categories are emptied, since their row symbols are re-resolved per account
        // in resolveCurrentAccountSymbol.
        clearTradeSymbolsForAccountChange()
        loadSymbols()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentAccount(event: CurrentAccountEvent) {
        if (!isLoading()) return
        MarketQuoteServiceBridge.clearSparklines()
        clearTradeSymbolsForAccountChange()
        loadSymbols()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuoteTrendUpdated(event: QuoteTrendUpdatedEvent) {
        // Without a trend column, trend updates change nothing on screen and are ignored.
        if (!isAdded || !MarketQuotesColumnHelper.hasTrendColumn(displayColumns)) return
        // A trend sort needs a full re-sort; otherwise only the rows are rebound, posted to the
        // view queue with isAdded checked again when it runs.
        if (sortField == SortField.TREND) {
            refreshList()
        } else {
            columnsRecyclerView?.post { if (isAdded) columnsAdapter.notifyDataSetChanged() }
        }
    }

    fun refreshSymbols() {
        loadSymbols(forceRefresh = true)
    }

    /**
     * Other category values skip the account lookup on row clicks.
     */
    private fun isTradeCategory(): Boolean = appCategory == 1 || appCategory == 2

    private fun applyColumnConfig() {
        displayColumns = MarketQuotesColumnHelper.getDisplayableColumns()
        columnsAdapter.updateColumns(displayColumns)
        updateHorizontalLayoutMode()
    }

    private fun applySort(field: SortField) {
        // The sorter derives the next field and direction from the current state and the tapped
        // field; applyColumnConfig then rebinds the header icons before refreshList reorders the
        // rows.
        val (next, type) = MarketQuotesSorter.nextSortState(sortField, field, sortType)
        sortField = next
        sortType = type
        applyColumnConfig()
        refreshList()
    }

    /**
     * Hides both the list and the empty view, so neither stale rows nor an empty message shows
     * until loadSymbols delivers new data.
     */
    private fun clearTradeSymbolsForAccountChange() {
        if (isTradeCategory()) {
            originSymbols = emptyList()
            nameAdapter.setNewData(emptyList())
            columnsAdapter.setNewData(emptyList())
            listContainer?.visibility = View.GONE
            emptyView?.visibility = View.GONE
        }
    }

    private fun hideListSkeleton() {
        // The hide is delayed 200 ms, and the reference is nulled so a repeated call does nothing.
        postDelayed({
            listSkeleton?.hide()
            listSkeleton = null
        }, 200L)
    }

    private fun hideListSkeletonIfReady() {
        if (isInitialLoadDone) hideListSkeleton()
    }

    /**
     * forceRefresh becomes skipCache; the skeleton appears only before the first finished refresh,
     * and results are dropped once the fragment is no longer added.
     */
    private fun loadSymbols(forceRefresh: Boolean = false) {
        if (!isInitialLoadDone) showListSkeleton()
        MarketQuotesDataBridge.requestCategorySymbols(
            fragment = this,
            appCategory = appCategory,
            subCategory = subCategory,
            skipCache = forceRefresh,
        ) { symbols ->
            if (!isAdded) return@requestCategorySymbols
            originSymbols = symbols
            requestSparklineTrendIfNeeded(symbols)
        }
    }

    private fun requestSparklineTrendIfNeeded(symbols: List<SymbolEntity>) {
        // The list is always re-rendered first; a trend request follows only when the trend column
        // is shown.
        refreshList()
        if (!MarketQuotesColumnHelper.hasTrendColumn(displayColumns)) return
        // Symbols with a null or blank name are skipped, and an empty name list sends no request.
        val symbolNames = symbols.mapNotNull { it.symbol?.takeIf(String::isNotBlank) }
        if (symbolNames.isNotEmpty()) {
            MarketQuoteServiceBridge.requestTrend(this, symbolNames)
        }
    }

    private fun resolveCurrentAccountSymbol(symbol: SymbolEntity): SymbolEntity? {
        if (!isTradeCategory()) return symbol
        return ConfigUtil.getInstance().findSymbol(symbol.symbol)
    }

    private fun startRefreshTimer() {
        // Cancelling first keeps at most one timer running; a non-resumed fragment gets no timer.
        stopRefreshTimer()
        if (!isResumed) return
        refreshTimer = Timer()
        // TimerTask.run executes on the Timer's own thread, so the list work is handed to
        // runOnUiThread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                val activity = activity ?: return
                // An empty adapter makes ticks do nothing, so the first fill must come from
                // loadSymbols or resumeLiveQuotes.
                if (!isResumed || columnsAdapter.data.isEmpty()) return
                activity.runOnUiThread {
                    refreshList()
                    maybeRefreshSparklineTrendOnPoll()
                }
            }
        }, 1000L, 500L)
    }

    private fun stopRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun resumeLiveQuotes() {
        if (!isAdded || !isLoading()) return
        applyColumnConfig()
        WsManagerHelper.getInstance().keepWsAlive(context)
        MarketQuotesDataBridge.sendMarketReviewRequest()
        // Existing symbols are re-rendered and their trend re-requested; a finished but empty load
        // just re-renders the empty state; before the first load, the loadSymbols callback does
        // the rendering.
        if (originSymbols.isNotEmpty()) {
            requestSparklineTrendIfNeeded(originSymbols)
        } else if (isInitialLoadDone) {
            refreshList()
        }
        startRefreshTimer()
    }

    private fun refreshList() {
        if (!isAdded) return
        // map returns the same instances in the same order; the value returned by applyCachedQuote
        // is not used.
        val data = originSymbols.map { symbol ->
            MarketQuotesDataBridge.applyCachedQuote(symbol)
            symbol
        }
        originSymbols = data
        val sorted = MarketQuotesSorter.sortSymbols(data, sortField, sortType)
        nameAdapter.setNewData(sorted)
        columnsAdapter.setNewData(sorted)
        val isEmpty = sorted.isEmpty()
        listContainer?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Skipped when empty because the list container is hidden and has nothing to measure.
        if (!isEmpty) updateHorizontalLayoutMode()
        // Set even for an empty result, so the skeleton still hides and later resumes take the
        // refreshList path.
        isInitialLoadDone = true
        hideListSkeletonIfReady()
    }

    private fun maybeRefreshSparklineTrendOnPoll() {
        if (!isAdded || originSymbols.isEmpty() || !MarketQuotesColumnHelper.hasTrendColumn(displayColumns)) return
        val now = System.currentTimeMillis()
        // Trend data is polled at most once per minute
        if (now - lastTrendPollAt < 60_000L) return
        lastTrendPollAt = now
        val symbolNames = originSymbols.mapNotNull { it.symbol?.takeIf(String::isNotBlank) }
        if (MarketSparklineCache.anyNeedsRefresh(symbolNames)) {
            requestSparklineTrendIfNeeded(originSymbols)
        }
    }

    private fun setupScrollSync() {
        // Header and body scroll horizontally together; the equal-scrollX check stops each
        // scrollTo from echoing back through the other listener.
        headerScroll?.setOnScrollChangeListener { _, sx, sy, _, _ ->
            if (bodyScroll?.scrollX == sx) return@setOnScrollChangeListener
            bodyScroll?.scrollTo(sx, sy)
        }
        bodyScroll?.setOnScrollChangeListener { _, sx, sy, _, _ ->
            if (headerScroll?.scrollX == sx) return@setOnScrollChangeListener
            headerScroll?.scrollTo(sx, sy)
        }
        // isSyncingScroll keeps the two lists from echoing each other's vertical scroll
        nameRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (isSyncingScroll) return
                isSyncingScroll = true
                // Only dy is forwarded; horizontal movement of the columns belongs to the scroll
                // views above.
                columnsRecyclerView?.scrollBy(0, dy)
                isSyncingScroll = false
            }
        })
        columnsRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (isSyncingScroll) return
                isSyncingScroll = true
                nameRecyclerView?.scrollBy(0, dy)
                isSyncingScroll = false
            }
        })
    }

    private fun showListSkeleton() {
        // Without the content view there is nothing to overlay, and listSkeleton stays null.
        val container = listContent ?: return
        listSkeleton = Skeleton.bind(container)
            .load(R.layout.cpt_skeleton_market_quotes_list)
            .duration(900)
            .color(R.color.skeleton_shimmer_color)
            .show()
    }

    private fun updateHorizontalLayoutMode() {
        val scrollHost = bodyScroll ?: return
        val headerHost = headerColumns ?: return
        // Posted so the width is read after layout; a width of 0 returns without retrying, leaving
        // the previous mode in place until the next call.
        scrollHost.post {
            if (!isAdded) return@post
            val viewportWidth = scrollHost.width
            if (viewportWidth <= 0) return@post

            val totalColumnsWidth = MarketQuotesColumnHelper.calculateTotalWidth(requireContext(), displayColumns)
            // Example: a column total of 500 against a 400 viewport gives horizontal scrolling,
            // WRAP_CONTENT columns, a hidden trend and no viewport fill; a total of 300 gives
            // MATCH_PARENT, a shown trend and filled viewports.
            val needsHorizontalScroll = totalColumnsWidth > viewportWidth
            val showTrend = !needsHorizontalScroll

            // The adapter is only notified when the flag actually flips, which avoids rebinding
            // all rows on every call.
            if (columnsAdapter.showTrend != showTrend) {
                columnsAdapter.showTrend = showTrend
                columnsAdapter.notifyDataSetChanged()
            }

            columnsRecyclerView?.let { recyclerView ->
                recyclerView.layoutParams = recyclerView.layoutParams?.apply {
                    width = if (needsHorizontalScroll) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }

            MarketQuotesColumnHelper.bindHeader(
                root = headerHost,
                columns = displayColumns,
                activeField = sortField,
                activeDirection = sortType,
                useSimpleLang = showTrend,
                onSortClick = { applySort(it) },
            )

            (headerScroll as? HorizontalScrollView)?.isFillViewport = showTrend
            scrollHost.isFillViewport = showTrend

            val nameSortIcon = findViewById<ImageView>(R.id.market_quotes_header_name_sort)
            nameSortIcon?.setImageResource(
                MarketQuotesColumnHelper.getSortIcon(sortField, sortType, SortField.NAME),
            )

            // Horizontal scrolling is enabled only when the columns overflow and at least one
            // column is displayed.
            scrollHost.setScrollEnabled(needsHorizontalScroll && displayColumns.isNotEmpty())
        }
    }
}
