/*
 * Shows one watchlist category either as a quote table or, when the presenter offers
 * recommendations instead, as a two-column grid of cards to add. The table has a fixed name column
 * and a horizontally scrollable set of data columns whose header scrolls with it. Arguments are
 * read in initData, which builds the presenter, attaches renderState as its state listener and
 * loads. Views are bound in initView and laid out in updateHorizontalLayoutMode. While resumed, a
 * Timer merges ticker data every 500 ms on the UI thread, with sparkline prefetch limited to once
 * per minute. EventBus events for account, login, colour and trend updates trigger reloads or
 * repaints.
 */
package com.obvitec.cpt.ui.quote.watchlist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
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
import com.obvitec.cpt.ui.activity.LoginActivity
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.adapter.SmartRecommendAdapter
import com.obvitec.cpt.ui.quote.MarketQuoteServiceBridge
import com.obvitec.cpt.ui.quote.MarketQuotesColumnHelper
import com.obvitec.cpt.ui.quote.MarketQuotesDataBridge
import com.obvitec.cpt.ui.quote.MarketQuotesSorter
import com.obvitec.cpt.ui.quote.adapter.MarketQuotesColumnsAdapter
import com.obvitec.cpt.ui.quote.adapter.MarketQuotesNameAdapter
import com.obvitec.cpt.ui.quote.watchlist.adapter.WatchlistRecommendCardAdapter
import com.obvitec.cpt.ui.quote.watchlist.domain.WatchlistCategory
import com.obvitec.cpt.ui.quote.watchlist.presentation.WatchlistPresenter
import com.obvitec.cpt.ui.quote.watchlist.presentation.WatchlistUiState
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.UserUtil
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView
import com.obvitec.cpt.wsmanager.WsManagerHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/** 自选/分区列表 */
class WatchlistListFragment : AppFragment<MainActivity>() {

    /**
     * Assigned only in initData, so most methods check ::presenter.isInitialized before touching
     * it.
     */
    private lateinit var presenter: WatchlistPresenter

    /**
     * Kept as FOREX_CFD when fromAppCategory returns null for the argument value.
     */
    private var category: WatchlistCategory = WatchlistCategory.FOREX_CFD
    private var isSimulateTrade = false
    /**
     * When false, applySort ignores every header tap, so the list keeps the order the presenter
     * gives it.
     */
    private var supportSort = true
    private var keyword: String? = null

    private var listHeader: View? = null
    private var nameRecycler: RecyclerView? = null
    private var columnsRecycler: RecyclerView? = null
    private var headerColumns: View? = null
    private var headerScroll: View? = null
    /**
     * Its scrolling is switched on or off in updateHorizontalLayoutMode, depending on whether the
     * columns overflow the viewport.
     */
    private var bodyScroll: ScrollControlledHorizontalScrollView? = null
    private var emptyRecommendRoot: View? = null
    private var recommendRecycler: RecyclerView? = null
    private var addFavButton: View? = null
    private var smartRecommendLayout: View? = null
    private var smartRecommendRecycler: RecyclerView? = null
    private var contentRoot: View? = null
    private var listContainer: View? = null

    /**
     * Non-null only while a skeleton is showing; hideListSkeleton hides it and clears this
     * reference.
     */
    private var listSkeleton: SkeletonScreen? = null
    private var refreshTimer: Timer? = null
    /**
     * Written by the RecyclerView scroll listener on the UI thread and read by the timer thread,
     * which skips ticks while a list is dragging or settling.
     */
    private var isRecyclerViewScrolling = false
    /**
     * Guards the vertical scroll mirroring, because scrollBy on the peer list fires its own
     * onScrolled, which would otherwise scroll the first list back.
     */
    private var isSyncingScroll = false

    private val nameAdapter = MarketQuotesNameAdapter()
    private val columnsAdapter = MarketQuotesColumnsAdapter()
    private val recommendAdapter = WatchlistRecommendCardAdapter()
    private val smartRecommendAdapter = SmartRecommendAdapter(null)

    /**
     * Reloaded by applyColumnConfig and used for width calculation, header binding and the check
     * for a trend column.
     */
    private var displayColumns: List<QuotesColumnEntity> = emptyList()

    /**
     * Copied from the last Content state so header sort icons and trend-event handling match the
     * presenter's ordering.
     */
    private var sortField: MarketQuotesSorter.SortField = MarketQuotesSorter.SortField.NONE
    private var sortType: MarketQuotesSorter.SortType = MarketQuotesSorter.SortType.DEFAULT

    /**
     * Snapshot of login state and account presence, compared on resume to decide whether the list
     * must reload.
     */
    private var cachedLoginState = false
    private var cachedHasAccount = false
    private var loginSnapshotInitialized = false
    /**
     * Starts at 0, so the first poll always passes the 60-second check because the current time is
     * far above 60,000 ms.
     */
    private var lastTrendPollAt = 0L
    private val trendPollIntervalMs = 60_000L

    override fun getLayoutId(): Int = R.layout.cpt_fragment_watchlist_list

    override fun initData() {
        // Falls back to 99901 both when the key is missing and when there are no arguments at all.
        val raw = arguments?.getInt(ARG_APP_CATEGORY, 99901)
            ?: 99901
        category = WatchlistCategory.fromAppCategory(raw) ?: WatchlistCategory.FOREX_CFD
        isSimulateTrade = arguments?.getBoolean(ARG_IS_SIMULATE_TRADE, false) ?: false
        supportSort = arguments?.getBoolean(ARG_SUPPORT_SORT, true) ?: true
        presenter = WatchlistPresenter(this, category, supportSort)
        // The listener is attached before load so the first state emitted reaches renderState.
        presenter.setStateListener { state -> renderState(state) }
        presenter.load()
    }

    override fun initView() {
        // Paired with unregister in onDestroyView, so each view lifetime registers exactly once.
        EventBus.getDefault().register(this)
        listHeader = findViewById<View>(R.id.watchlist_list_header)
        listContainer = findViewById<View>(R.id.watchlist_list_container)
        nameRecycler = findViewById<RecyclerView>(R.id.watchlist_name_recycler)
        columnsRecycler = findViewById<RecyclerView>(R.id.watchlist_columns_recycler)
        headerColumns = findViewById<View>(R.id.market_quotes_header_columns)
        headerScroll = findViewById<View>(R.id.watchlist_header_scroll)
        bodyScroll = findViewById<ScrollControlledHorizontalScrollView>(R.id.watchlist_body_scroll)
        emptyRecommendRoot = findViewById<View>(R.id.watchlist_empty_recommend)
        // Looked up inside the empty-recommend panel first, then in the whole layout if that panel
        // or the view is absent.
        recommendRecycler = emptyRecommendRoot?.findViewById<RecyclerView>(R.id.watchlist_recommend_recycler)
            ?: findViewById<RecyclerView>(R.id.watchlist_recommend_recycler)
        addFavButton = emptyRecommendRoot?.findViewById<View>(R.id.watchlist_add_fav_button)
            ?: findViewById<View>(R.id.watchlist_add_fav_button)
        smartRecommendLayout = findViewById<View>(R.id.watchlist_smart_recommend_layout)
        smartRecommendRecycler = findViewById<RecyclerView>(R.id.watchlist_smart_recommend_recycler)
        contentRoot = findViewById<View>(R.id.watchlist_content)

        nameRecycler?.layoutManager = LinearLayoutManager(context)
        nameRecycler?.adapter = nameAdapter
        columnsRecycler?.layoutManager = LinearLayoutManager(context)
        columnsRecycler?.adapter = columnsAdapter
        recommendRecycler?.layoutManager = GridLayoutManager(context, 2)
        recommendRecycler?.adapter = recommendAdapter
        smartRecommendRecycler?.layoutManager = GridLayoutManager(context, 2)
        smartRecommendRecycler?.adapter = smartRecommendAdapter

        setupScrollSync()
        setupListClickListeners()
        // Tapping the name header requests a NAME sort; the presenter decides the resulting
        // direction.
        findViewById<View>(R.id.market_quotes_header_name)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.NAME)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The card position is handed to the presenter, which then emits a new state that
        // renderState draws.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            presenter.onRecommendTabSelected(position)
        }

        addFavButton?.setOnClickListener {
            val userUtil = UserUtil.getInstance()
            // Logged-out users, or users with no active account, go straight to login without
            // calling the presenter.
            if (!userUtil.isLoggedIn() || userUtil.activeAccount == null) {
                LoginActivity.start(context, 1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // On success the presenter is reloaded so the added symbols are fetched into a new
            // state.
            presenter.addSelectedToWatchlist(
                onNeedLogin = { LoginActivity.start(context, 1) },
                onEmptySelection = { Toaster.show(R.string.please_select_symbol) },
                onSuccess = {
                    Toaster.show(R.string.add_success)
                    presenter.load()
                },
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Columns are configured before the skeleton appears, so the first layout pass already
        // knows the column widths.
        applyColumnConfig()
        showListSkeleton()
    }

    /**
     * Sparklines are cleared and the list reloaded; the snapshot is then updated so the next
     * onResume does not reload again for the same change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentAccount(event: CurrentAccountEvent) {
        MarketQuoteServiceBridge.clearSparklines()
        refreshListData()
        syncLoginSnapshot()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(event: LoginEvent) {
        MarketQuoteServiceBridge.clearSparklines()
        refreshListData()
        syncLoginSnapshot()
    }

    override fun onResume() {
        super.onResume()
        // Column settings are re-read on every resume so changes made while this screen was paused
        // take effect.
        applyColumnConfig()
        refreshIfSessionChanged()
        if (::presenter.isInitialized) {
            presenter.refresh()
        }
        WsManagerHelper.getInstance().keepWsAlive(context)
        MarketQuotesDataBridge.sendMarketReviewRequest()
        prefetchVisibleSparklines()
        // Trend data is prefetched only if the list is visible with a trend column and symbols
        // (see requestContentTrendIfNeeded).
        requestContentTrendIfNeeded(presenter.getSymbols())
        startTickerRefresh()
    }

    override fun onPause() {
        // Cancelling here stops ticks while paused; the timer task also checks isResumed for ticks
        // already running.
        clearTickerRefresh()
        super.onPause()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        hideListSkeleton()
        clearTickerRefresh()
        if (::presenter.isInitialized) {
            // Detaching the listener prevents the presenter from calling renderState into views
            // that are being destroyed.
            presenter.setStateListener(null)
        }
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) {
        // Ignored while detached; otherwise every adapter repaints so rise and fall colours are
        // redrawn.
        if (!isAdded) return
        nameAdapter.notifyDataSetChanged()
        columnsAdapter.notifyDataSetChanged()
        recommendAdapter.notifyDataSetChanged()
        smartRecommendAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuoteTrendUpdated(@Suppress("UNUSED_PARAMETER") event: QuoteTrendUpdatedEvent) {
        // Trend events do nothing unless a trend column is configured.
        if (!isAdded || !MarketQuotesColumnHelper.hasTrendConfigured()) return
        if (listContainer?.visibility == View.VISIBLE) {
            // Under a trend sort, new trend values can change row order, so the presenter re-emits
            // content; otherwise only the columns need repainting.
            if (sortField == MarketQuotesSorter.SortField.TREND) {
                if (::presenter.isInitialized) {
                    presenter.refreshContent()
                } else {
                    notifyColumnsUpdated()
                }
            } else {
                notifyColumnsUpdated()
            }
        }
        // The recommendation grid is repainted independently, since its cards may also show trend
        // lines.
        if (emptyRecommendRoot?.visibility == View.VISIBLE) {
            notifyRecommendTrendUpdated()
        }
    }

    /**
     * Does nothing before initData has created the presenter.
     */
    fun refreshListData() {
        if (::presenter.isInitialized) {
            presenter.load()
        }
    }

    fun setKeyword(keyword: String?) {
        // The keyword is always stored, but it reaches the presenter only once the presenter
        // exists.
        this.keyword = keyword
        if (::presenter.isInitialized) {
            presenter.setFilterKeyword(keyword)
        }
    }

    /**
     * Loading shows the skeleton and Error only hides it, leaving whatever was drawn before;
     * Recommend and Content each toggle the two panels.
     */
    private fun renderState(state: WatchlistUiState) {
        when (state) {
            is WatchlistUiState.Loading -> showListSkeleton()
            is WatchlistUiState.Recommend -> {
                hideListSkeleton()
                listHeader?.visibility = View.GONE
                listContainer?.visibility = View.GONE
                emptyRecommendRoot?.visibility = View.VISIBLE
                smartRecommendLayout?.visibility = View.GONE
                recommendAdapter.replaceData(state.page)
                // When nothing can be submitted, the add button is disabled and drawn at half
                // opacity.
                addFavButton?.let { button ->
                    button.isEnabled = state.canSubmit
                    button.alpha = if (state.canSubmit) 1.0f else 0.5f
                }
                recommendAdapter.notifyDataSetChanged()
            }
            is WatchlistUiState.Content -> {
                hideListSkeleton()
                sortField = state.sortField
                sortType = state.sortType
                val symbols = state.symbols
                // An empty Content state hides the header, the list and the recommend panel,
                // leaving none of them visible.
                val isEmpty = symbols.isEmpty()
                listHeader?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
                listContainer?.visibility = if (isEmpty) View.GONE else View.VISIBLE
                emptyRecommendRoot?.visibility = View.GONE
                // Both adapters get the same list so rows line up by position; clicks resolve the
                // symbol through nameAdapter.
                nameAdapter.setNewData(symbols)
                columnsAdapter.setNewData(symbols)
                // Re-run because the new sortField and sortType change the header icons bound
                // there.
                updateHorizontalLayoutMode()
                requestContentTrendIfNeeded(symbols)
                smartRecommendLayout?.visibility = View.GONE
            }
            is WatchlistUiState.Error -> hideListSkeleton()
        }
    }

    /**
     * Prefetches only when the presenter exists, the list is visible, a trend column is displayed
     * and there is at least one symbol.
     */
    private fun requestContentTrendIfNeeded(symbols: List<SymbolEntity>) {
        if (!::presenter.isInitialized) return
        if (listContainer?.visibility != View.VISIBLE) return
        if (!MarketQuotesColumnHelper.hasTrendColumn(displayColumns) || symbols.isEmpty()) return
        WatchlistSparklineHelper.prefetchTrendIfNeeded(category, symbols)
    }

    /**
     * Prefetches trend data for the recommendation cards, only while their panel is visible and
     * the adapter has data.
     */
    private fun prefetchVisibleSparklines() {
        if (!::presenter.isInitialized) return
        if (emptyRecommendRoot?.visibility != View.VISIBLE) return
        val data = recommendAdapter.data
        if (data.isEmpty()) return
        WatchlistSparklineHelper.prefetchTrendIfNeeded(category, data)
    }

    /**
     * Throttled by wall-clock time: with the last poll at 1,000,000 ms, a tick at 1,050,000 is
     * skipped (50,000 < 60,000), while one at 1,060,000 runs and becomes the new mark.
     */
    private fun maybeRefreshSparklineTrendOnPoll() {
        if (!::presenter.isInitialized) return
        val now = System.currentTimeMillis()
        if (now - lastTrendPollAt < trendPollIntervalMs) return
        lastTrendPollAt = now
        requestContentTrendIfNeeded(presenter.getSymbols())
        if (emptyRecommendRoot?.visibility == View.VISIBLE) {
            prefetchVisibleSparklines()
        }
    }

    /** 仅在快照已初始化后比较，避免首次进入时误刷新 */
    private fun refreshIfSessionChanged() {
        val isLoggedIn = UserUtil.getInstance().isLoggedIn()
        val hasAccount = hasAccountForCategory()
        // A reload happens when either login state or account presence differs from the snapshot.
        if (loginSnapshotInitialized &&
            (isLoggedIn != cachedLoginState || hasAccount != cachedHasAccount)
        ) {
            refreshListData()
        }
        syncLoginSnapshot()
    }

    private fun syncLoginSnapshot() {
        cachedLoginState = UserUtil.getInstance().isLoggedIn()
        cachedHasAccount = hasAccountForCategory()
        loginSnapshotInitialized = true
    }

    /**
     * Account presence depends on the category: STOCK checks the stock account and FOREX_CFD
     * checks the active account.
     */
    private fun hasAccountForCategory(): Boolean = when (category) {
        WatchlistCategory.STOCK -> UserUtil.getInstance().stockAccount != null
        WatchlistCategory.FOREX_CFD -> UserUtil.getInstance().activeAccount != null
    }

    private fun applyColumnConfig() {
        displayColumns = MarketQuotesColumnHelper.getDisplayableColumns()
        columnsAdapter.updateColumns(displayColumns)
        updateHorizontalLayoutMode()
    }

    /** 列总宽不超过可视宽度时 fillViewport 铺满；超出时横向滚动 */
    private fun updateHorizontalLayoutMode() {
        // Both the body scroll view and the header columns must exist; otherwise nothing is laid
        // out.
        val scroll = bodyScroll ?: return
        val header = headerColumns ?: return
        // Posted so it runs after layout, when scroll.width is measured; a width of 0 or less
        // means the view is not laid out yet, so nothing is done.
        scroll.post {
            if (!isAdded) return@post
            val viewportWidth = scroll.width
            if (viewportWidth <= 0) return@post
            val totalWidth = MarketQuotesColumnHelper.calculateTotalWidth(requireContext(), displayColumns)
            // For example, 480 px of columns in a 360 px viewport needs scrolling: the list wraps
            // its content and the trend is hidden. With 300 px of columns, the columns fill the
            // viewport and the trend is shown.
            val needScroll = totalWidth > viewportWidth
            val fillViewport = !needScroll
            // The adapter is redrawn only when the trend flag actually flips.
            if (columnsAdapter.showTrend != fillViewport) {
                columnsAdapter.showTrend = fillViewport
                columnsAdapter.notifyDataSetChanged()
            }
            columnsRecycler?.let { recycler ->
                recycler.layoutParams = recycler.layoutParams?.apply {
                    width = if (needScroll) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // The header is rebuilt with the current sort state; in fill mode it is given
            // useSimpleLang.
            MarketQuotesColumnHelper.bindHeader(
                root = header,
                columns = displayColumns,
                activeField = sortField,
                activeDirection = sortType,
                onSortClick = { applySort(it) },
                useSimpleLang = fillViewport,
            )
            (headerScroll as? HorizontalScrollView)?.setFillViewport(fillViewport)
            scroll.setFillViewport(fillViewport)
            findViewById<ImageView>(R.id.market_quotes_header_name_sort)
                ?.setImageResource(
                    MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.NAME)
                )
            // Horizontal scrolling is enabled only when the columns overflow and at least one
            // column exists.
            scroll.setScrollEnabled(needScroll && displayColumns.isNotEmpty())
        }
    }

    private fun applySort(field: MarketQuotesSorter.SortField) {
        if (!supportSort) return
        if (::presenter.isInitialized) {
            presenter.changeSortField(field)
        }
    }

    private fun notifyColumnsUpdated() {
        // Posted so the redraw runs after pending layout; isAdded is checked again because the
        // fragment may have detached by then.
        columnsRecycler?.post {
            if (!isAdded) return@post
            columnsAdapter.notifyDataSetChanged()
        }
    }

    private fun notifyRecommendTrendUpdated() {
        recommendRecycler?.post {
            if (!isAdded) return@post
            recommendAdapter.notifyDataSetChanged()
        }
    }

    private fun setupScrollSync() {
        // The header and body scroll views mirror each other's horizontal offset; the equality
        // check stops the two listeners from calling each other endlessly.
        headerScroll?.setOnScrollChangeListener { _: View?, scrollX: Int, scrollY: Int, _, _ ->
            if (bodyScroll?.scrollX == scrollX) return@setOnScrollChangeListener
            bodyScroll?.scrollTo(scrollX, scrollY)
        }
        bodyScroll?.setOnScrollChangeListener { _: View?, scrollX: Int, scrollY: Int, _, _ ->
            if (headerScroll?.scrollX == scrollX) return@setOnScrollChangeListener
            headerScroll?.scrollTo(scrollX, scrollY)
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than idle, whether dragging or settling, counts as scrolling and
                // pauses ticker repaints.
                isRecyclerViewScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Vertical-only mirroring: a dy of 0 is skipped, and the flag blocks the echo from
                // the peer's own onScrolled.
                if (isSyncingScroll || dy == 0) return
                isSyncingScroll = true
                when (recyclerView) {
                    nameRecycler -> columnsRecycler?.scrollBy(0, dy)
                    columnsRecycler -> nameRecycler?.scrollBy(0, dy)
                }
                isSyncingScroll = false
            }
        }
        nameRecycler?.addOnScrollListener(scrollListener)
        columnsRecycler?.addOnScrollListener(scrollListener)
    }

    private fun setupListClickListeners() {
        // Both adapters route clicks to the same handler, which remembers the symbol and opens
        // KLineTabsActivity with the simulate-trade flag.
        val onItemClick: (Int) -> Unit = { position ->
            nameAdapter.getItem(position)?.let { symbol ->
                rememberCurrentSymbol(symbol)
                KLineTabsActivity.start(activity, symbol, isSimulateTrade)
            }
        }
        nameAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        columnsAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun rememberCurrentSymbol(symbol: SymbolEntity) {
        // An appCategory of null, 1 or 2 sets currentSymbol, 3 sets currentUsStockSymbol and 4
        // sets currentHkStockSymbol; any other value stores nothing.
        when (symbol.appCategory) {
            null, 1, 2 -> ConfigUtil.getInstance().currentSymbol = symbol
            3 -> ConfigUtil.getInstance().currentUsStockSymbol = symbol
            4 -> ConfigUtil.getInstance().currentHkStockSymbol = symbol
        }
    }

    private fun startTickerRefresh() {
        // Any earlier timer is cancelled first so only one ticker runs at a time.
        clearTickerRefresh()
        if (!::presenter.isInitialized) return
        // The task runs on the Timer's own thread, first after 1000 ms and then every 500 ms.
        refreshTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Checked off the UI thread so paused or scrolling ticks do not queue UI work.
                    if (!isResumed || isRecyclerViewScrolling) return
                    activity?.runOnUiThread {
                        // Checked again on the UI thread because the fragment can detach between
                        // posting and running.
                        if (!isAdded) return@runOnUiThread
                        presenter.mergeTickerData()
                        // With symbols present the table is repainted; otherwise the
                        // recommendation grid is repainted instead.
                        if (presenter.getSymbols().isNotEmpty()) {
                            nameAdapter.notifyDataSetChanged()
                            columnsAdapter.notifyDataSetChanged()
                        } else {
                            notifyRecommendTrendUpdated()
                        }
                        maybeRefreshSparklineTrendOnPoll()
                    }
                }
            }, 1000, 500)
        }
    }

    private fun clearTickerRefresh() {
        // A cancelled Timer cannot be scheduled again, so startTickerRefresh always builds a new
        // one.
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun hideListSkeleton() {
        listSkeleton?.hide()
        listSkeleton = null
    }

    private fun showListSkeleton() {
        // Does nothing if the content root was never bound; any existing skeleton is replaced
        // rather than stacked.
        val root = contentRoot ?: return
        hideListSkeleton()
        listSkeleton = Skeleton.bind(root)
            .load(R.layout.cpt_skeleton_quotes_type)
            .duration(900)
            .color(R.color.skeleton_shimmer_color)
            .show()
    }

    companion object {
        /**
         * Argument keys shared by newInstance and initData; a missing key falls back to the
         * defaults read in initData.
         */
        private const val ARG_APP_CATEGORY = "watchlist_app_category"
        private const val ARG_IS_SIMULATE_TRADE = "watchlist_is_simulate_trade"
        private const val ARG_SUPPORT_SORT = "watchlist_support_sort"

        /**
         * Packs category, simulate-trade and sort flags into arguments, which initData reads when
         * it builds the presenter.
         */
        fun newInstance(
            appCategory: Int,
            isSimulateTrade: Boolean,
            supportSort: Boolean,
        ): WatchlistListFragment = WatchlistListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_APP_CATEGORY, appCategory)
                putBoolean(ARG_IS_SIMULATE_TRADE, isSimulateTrade)
                putBoolean(ARG_SUPPORT_SORT, supportSort)
            }
        }
    }
}
