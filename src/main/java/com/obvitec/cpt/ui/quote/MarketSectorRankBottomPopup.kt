/*
 * Shows a bottom sheet that ranks one sector's symbols under three tabs (rise, fall, amplitude),
 * switching between two list adapters and two column headers. onCreate wires the views, tabs and
 * sortable header clicks. reloadSectorData then fills the active adapter from section.symbols
 * after applying cached quotes, sorted by a chosen column or else by the tab's rank order. Two
 * java.util.Timer tasks post work back to the view: a 2-second full reload, and a 500 ms in-place
 * row refresh with a throttled trend request. While the list scrolls, refreshes are skipped and
 * marked in needsRefresh; when it settles, the skipped refresh runs and a delayed reload follows.
 */
package com.obvitec.cpt.ui.quote

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.SymbolEntity
import com.obvitec.cpt.event.QuoteTrendUpdatedEvent
import com.obvitec.cpt.event.UpDownColorEvent
import com.obvitec.cpt.ui.activity.KLineTabsActivity
import com.obvitec.cpt.ui.adapter.CommonTabAdapter
import com.obvitec.cpt.ui.quote.adapter.MarketQuotesSparklineAdapter
import com.obvitec.cpt.ui.quote.adapter.MarketSectorAmplitudeRankAdapter
import com.obvitec.cpt.ui.quote.model.MarketSectorRankTab
import com.obvitec.cpt.ui.quote.model.MarketSectorSectionUiModel
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * fromSector is only passed on to KLineTabsActivity.start when a row is tapped.
 */
class MarketSectorRankBottomPopup(
    context: Context,
    private val section: MarketSectorSectionUiModel,
    private val fromSector: Boolean
) : BottomPopupView(context) {

    companion object {
        /**
         * Timer periods and delays below are in milliseconds.
         */
        const val QUOTE_TIMER_PERIOD = 2000L
        const val SCROLL_SETTLE_DELAY = 1500L
        const val TREND_TIMER_PERIOD = 500L
        /**
         * The two payload strings are passed to notifyItemRangeChanged to tell a trend redraw
         * apart from a quote redraw.
         */
        const val TREND_PAYLOAD = "market_sector_rank_trend"
        const val QUOTE_PAYLOAD = "market_sector_rank_quote"
    }

    private val sparklineAdapter = MarketQuotesSparklineAdapter()
    private val amplitudeAdapter = MarketSectorAmplitudeRankAdapter()
    private var recyclerView: RecyclerView? = null
    private var changeHeader: View? = null
    private var amplitudeHeader: View? = null

    private var quoteTimer: Timer? = null
    private var trendTimer: Timer? = null
    /**
     * True for every non-idle scroll state, so both dragging and settling count as scrolling.
     */
    private var isScrolling = false
    /**
     * Set when a refresh was skipped during a scroll; onScrollSettled consumes it.
     */
    private var needsRefresh = false
    private var currentTab = MarketSectorRankTab.RISE
    /**
     * NONE together with DEFAULT means no column sort, so rows follow the current tab's rank
     * order.
     */
    private var sortField = MarketQuotesSorter.SortField.NONE
    private var sortType = MarketQuotesSorter.SortType.DEFAULT
    /**
     * Posted only through scheduleRefresh and removed by cancelRefresh, so at most one delayed
     * reload is pending.
     */
    private val refreshRunnable = Runnable { refreshQuotesIfIdle() }
    /**
     * A single list that is cleared and refilled on each reload and handed to the active adapter;
     * refreshVisibleRows updates its entries in place without re-sorting.
     */
    private val sortedEntities = mutableListOf<SymbolEntity>()

    override fun getImplLayoutId(): Int = R.layout.cpt_bottomsheet_market_sector_rank

    override fun getMaxHeight(): Int {
        // Cap the sheet at 85% of the screen height.
        val maxByRatio = (context.resources.displayMetrics.heightPixels * 0.85f).toInt()
        // Uses the library's own limit when it is positive. Example: a 2000 px screen gives 1700;
        // a library limit of 1500 wins, and a limit of 0 leaves 1700.
        val libraryMax = super.getMaxHeight()
        return if (libraryMax > 0) minOf(libraryMax, maxByRatio) else maxByRatio
    }

    override fun init() {
        // Set before super.init() so the flag is already in place when the base init runs.
        popupInfo.enableDrag = false
        super.init()
    }

    @SuppressLint("InvalidSetHasFixedSize")
    override fun onCreate() {
        // Paired with unregister in onDismiss; the subscribers are onQuoteTrendUpdated and
        // onUpDownColorChanged.
        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.market_sector_rank_title).text = section.sectorName
        findViewById<TextView>(R.id.market_sector_rank_count).text = context.getString(
            R.string.market_sector_product_count,
            section.productCount
        )

        val recycler = findViewById<RecyclerView>(R.id.market_sector_rank_recycler)
        recyclerView = recycler
        changeHeader = findViewById(R.id.market_sector_rank_header_change)
        amplitudeHeader = findViewById(R.id.market_sector_rank_header_amplitude)

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.setHasFixedSize(true)
        // With no animator, the frequent range-change notifications redraw rows without change
        // animations.
        recycler.itemAnimator = null
        recycler.adapter = sparklineAdapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val wasScrolling = isScrolling
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                // Only a change from a non-idle state to idle counts as settling; repeated idle
                // callbacks do nothing.
                if (wasScrolling && !isScrolling) {
                    onScrollSettled()
                }
            }
        })
        // Both adapters open the same detail screen for the tapped entity and then close the
        // sheet.
        sparklineAdapter.setOnItemClickListener { _, _, position ->
            sparklineAdapter.getItem(position)?.let { entity ->
                KLineTabsActivity.start(context, entity, fromSector)
                dismiss()
            }
        }
        amplitudeAdapter.setOnItemClickListener { _, _, position ->
            amplitudeAdapter.getItem(position)?.let { entity ->
                KLineTabsActivity.start(context, entity, fromSector)
                dismiss()
            }
        }

        // Label order must match the position mapping below: 0 rise, 1 fall, 2 amplitude.
        val tabs = listOf(
            context.getString(R.string.market_sector_rank_tab_rise),
            context.getString(R.string.market_sector_rank_tab_fall),
            context.getString(R.string.market_sector_rank_tab_amplitude)
        )
        findViewById<RecyclerView>(R.id.market_sector_rank_tabs).apply {
            val tabAdapter = CommonTabAdapter(context)
            tabAdapter.indicatorVisible = true
            tabs.forEach(tabAdapter::addItem)
            tabAdapter.tabListener = CommonTabAdapter.OnTabListener { _, position ->
                currentTab = when (position) {
                    1 -> MarketSectorRankTab.FALL
                    // Any other position falls back to RISE.
                    2 -> MarketSectorRankTab.AMPLITUDE
                    else -> MarketSectorRankTab.RISE
                }
                // The tracker receives the visible tab label, not the enum.
                MarketDashboardTracker.trackSectorRankTab(section.sectorName, tabs[position])
                // A new tab drops any column sort, forces the adapter swap and reloads, so the new
                // tab opens in its own rank order.
                resetSort()
                bindTabContent(rebind = true)
                reloadSectorData()
                true
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }

        // Runs after the headers are found above; bindHeaderClicks and bindTabContent return early
        // if they are missing.
        bindHeaderClicks()
        updateHeaderTrendVisibility()
        resetSort()
        bindTabContent(rebind = true)
        reloadSectorData()

        // Timers start only after the first data bind.
        startTrendTimer()
        startQuoteTimer()
    }

    /**
     * Stops both timers, any pending delayed reload and event delivery, so nothing touches the
     * sheet after it closes.
     */
    override fun onDismiss() {
        cancelTrendTimer()
        cancelQuoteTimer()
        cancelRefresh()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing while the sheet is not shown. The mapped list holds the same SymbolEntity
     * objects as section.symbols, so whatever applyCachedQuote writes to them is shared.
     */
    private fun reloadSectorData() {
        if (!isShow()) return
        // rebind = false only reassigns the adapter if the recycler holds the wrong one.
        bindTabContent(rebind = false)

        val entities = section.symbols.map { entity ->
            MarketQuotesDataBridge.applyCachedQuote(entity)
            entity
        }

        val sortedList = sortEntities(entities)
        sortedEntities.clear()
        sortedEntities.addAll(sortedList)
        currentAdapter().setNewData(sortedEntities)
    }

    /**
     * nextSortState returns the next (field, type) pair; a NONE field resets to tab ordering. The
     * pending delayed reload is cancelled because an immediate reload follows.
     */
    private fun applySort(clicked: MarketQuotesSorter.SortField) {
        val next = MarketQuotesSorter.nextSortState(sortField, clicked, sortType)
        if (next.first == MarketQuotesSorter.SortField.NONE) {
            resetSort()
        } else {
            sortField = next.first
            sortType = next.second
        }
        cancelRefresh()
        reloadSectorData()
    }

    /**
     * The trend column is shown or hidden in both headers together, based on whether a trend is
     * configured.
     */
    private fun updateHeaderTrendVisibility() {
        val showTrend = MarketQuotesColumnHelper.hasTrendConfigured()
        changeHeader?.findViewById<View>(R.id.market_quotes_header_trend)?.visibility =
            if (showTrend) View.VISIBLE else View.GONE
        amplitudeHeader?.findViewById<View>(R.id.market_sector_amplitude_header_trend)?.visibility =
            if (showTrend) View.VISIBLE else View.GONE
    }

    /**
     * Ignored when no trend is configured. During a scroll it only marks needsRefresh; otherwise
     * the refresh is posted, and refreshTrendRows checks the state again when it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuoteTrendUpdated(event: QuoteTrendUpdatedEvent) {
        if (!MarketQuotesColumnHelper.hasTrendConfigured()) return
        if (isScrolling) {
            needsRefresh = true
            return
        }
        recyclerView?.post {
            refreshTrendRows()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpDownColorChanged(event: UpDownColorEvent) {
        // A colour-scheme change rebinds every row of the active adapter.
        if (!isShow()) return
        currentAdapter().notifyDataSetChanged()
    }

    /**
     * If either header is missing, no header gets click listeners. The high/low column sorts by
     * HIGH.
     */
    private fun bindHeaderClicks() {
        val quoteHeader = changeHeader ?: return
        val amplitudeHeader = amplitudeHeader ?: return

        quoteHeader.findViewById<View>(R.id.market_quotes_header_name)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.NAME)
        }

        quoteHeader.findViewById<View>(R.id.market_quotes_header_trend)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.TREND)
        }

        quoteHeader.findViewById<View>(R.id.market_quotes_header_price)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.SELL_PRICE)
        }

        quoteHeader.findViewById<View>(R.id.market_quotes_header_change)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.TODAY_ROSE)
        }

        amplitudeHeader.findViewById<View>(R.id.market_sector_amplitude_header_name)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.NAME)
        }
        amplitudeHeader.findViewById<View>(R.id.market_sector_amplitude_header_trend)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.TREND)
        }
        amplitudeHeader.findViewById<View>(R.id.market_sector_amplitude_header_high_low)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.HIGH)
        }
        amplitudeHeader.findViewById<View>(R.id.market_sector_amplitude_header_amplitude)?.setOnClickListener {
            applySort(MarketQuotesSorter.SortField.AMPLITUDE)
        }
    }

    private fun resetSort() {
        sortField = MarketQuotesSorter.SortField.NONE
        sortType = MarketQuotesSorter.SortType.DEFAULT
    }

    /**
     * Each icon is chosen from the current sort state and the column's own field, so only the
     * sorted column shows a direction.
     */
    private fun updateQuoteSortIcons(header: View) {
        header.findViewById<ImageView?>(R.id.market_quotes_header_name_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.NAME)
        )
        header.findViewById<ImageView?>(R.id.market_quotes_header_trend_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.TREND)
        )
        header.findViewById<ImageView?>(R.id.market_quotes_header_price_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.SELL_PRICE)
        )
        header.findViewById<ImageView?>(R.id.market_quotes_header_change_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.TODAY_ROSE)
        )
    }

    private fun updateAmplitudeSortIcons(header: View) {
        header.findViewById<ImageView?>(R.id.market_sector_amplitude_header_name_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.NAME)
        )
        header.findViewById<ImageView?>(R.id.market_sector_amplitude_header_trend_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.TREND)
        )
        header.findViewById<ImageView?>(R.id.market_sector_amplitude_header_high_low_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.HIGH)
        )
        header.findViewById<ImageView?>(R.id.market_sector_amplitude_header_amplitude_sort)?.setImageResource(
            MarketQuotesColumnHelper.getSortIcon(sortField, sortType, MarketQuotesSorter.SortField.AMPLITUDE)
        )
    }

    /**
     * A column sort applies only when both the field and the type are non-default. For example, a
     * price field with DEFAULT type still gives the tab's rank order.
     */
    private fun sortEntities(entities: List<SymbolEntity>): List<SymbolEntity> {
        return if (sortField != MarketQuotesSorter.SortField.NONE &&
            sortType != MarketQuotesSorter.SortType.DEFAULT
        ) {
            MarketQuotesSorter.sortSymbols(entities, sortField, sortType)
        } else {
            MarketSectorCalculator.sortForRank(entities, currentTab)
        }
    }

    private fun cancelRefresh() {
        removeCallbacks(refreshRunnable)
    }

    private fun refreshQuotesIfIdle() {
        // Skipped without setting needsRefresh; onScrollSettled schedules a new reload anyway.
        if (!isShow() || isScrolling) return
        reloadSectorData()
    }

    /**
     * Skipped rows are refreshed in place at once, then a full re-sorting reload is queued 1.5 s
     * later, replacing any earlier one.
     */
    private fun onScrollSettled() {
        if (needsRefresh) {
            needsRefresh = false
            refreshVisibleRows()
        }
        scheduleRefresh(SCROLL_SETTLE_DELAY)
    }

    private fun scheduleRefresh(delay: Long) {
        removeCallbacks(refreshRunnable)
        postDelayed(refreshRunnable, delay)
    }

    /**
     * Refreshes every row of the list, not only those on screen, without re-sorting, so order
     * changes wait for the next reload. An empty list falls back to a full reload.
     */
    private fun refreshVisibleRows() {
        if (!isShow()) return
        if (sortedEntities.isEmpty()) {
            reloadSectorData()
            return
        }

        sortedEntities.forEach { entity ->
            MarketQuotesDataBridge.applyCachedQuote(entity)
        }
        notifyQuoteChanged()
    }

    private fun notifyQuoteChanged() {
        val count = currentAdapter().itemCount
        if (count <= 0) return
        currentAdapter().notifyItemRangeChanged(0, count, QUOTE_PAYLOAD)
    }

    /**
     * Trend sorting needs a full reload so rows can reorder; otherwise only a trend payload redraw
     * is sent.
     */
    private fun refreshTrendRows() {
        if (!isShow() || isScrolling) {
            needsRefresh = true
            return
        }
        if (sortField == MarketQuotesSorter.SortField.TREND) {
            reloadSectorData()
            return
        }
        val adapter = currentAdapter()
        val count = adapter.itemCount
        if (count > 0) {
            adapter.notifyItemRangeChanged(0, count, TREND_PAYLOAD)
        }
    }

    /**
     * Returns silently until onCreate has found the views. rebind = true reassigns the adapter
     * even when it is already attached.
     */
    private fun bindTabContent(rebind: Boolean) {
        val recycler = recyclerView ?: return
        val change = changeHeader ?: return
        val amplitude = amplitudeHeader ?: return

        if (currentTab == MarketSectorRankTab.AMPLITUDE) {
            change.visibility = View.GONE
            amplitude.visibility = View.VISIBLE
            if (rebind || recycler.adapter !== amplitudeAdapter) {
                recycler.adapter = amplitudeAdapter
            }
            updateAmplitudeSortIcons(amplitude)
        } else {
            change.visibility = View.VISIBLE
            amplitude.visibility = View.GONE
            if (rebind || recycler.adapter !== sparklineAdapter) {
                recycler.adapter = sparklineAdapter
            }
            updateQuoteSortIcons(change)
        }
    }

    /**
     * RISE and FALL share the sparkline adapter; only AMPLITUDE uses the amplitude adapter.
     */
    private fun currentAdapter(): BaseQuickAdapter<SymbolEntity, *> = if (currentTab == MarketSectorRankTab.AMPLITUDE) {
        amplitudeAdapter
    } else {
        sparklineAdapter
    }

    private fun startTrendTimer() {
        cancelTrendTimer()
        // TimerTask runs on the timer's background thread; post moves the work onto the view's
        // thread, where the scroll flag and the adapters are read. It first fires after 500 ms and
        // then every 500 ms.
        trendTimer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    post {
                        if (!isShow()) return@post
                        if (isScrolling) {
                            needsRefresh = true
                            return@post
                        }
                        refreshVisibleRows()
                        requestSparklineTrends()
                    }
                }
            }, TREND_TIMER_PERIOD, TREND_TIMER_PERIOD)
        }
    }

    /**
     * Every 2 s it reloads and re-sorts the full list, but only while the sheet is shown and idle.
     */
    private fun startQuoteTimer() {
        cancelQuoteTimer()
        quoteTimer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    post {
                        if (!isShow() || isScrolling) return@post
                        reloadSectorData()
                    }
                }
            }, QUOTE_TIMER_PERIOD, QUOTE_TIMER_PERIOD)
        }
    }

    private fun cancelTrendTimer() {
        trendTimer?.cancel()
        trendTimer = null
    }

    private fun cancelQuoteTimer() {
        quoteTimer?.cancel()
        quoteTimer = null
    }

    /**
     * Starts at 0, so the first call always passes the time check.
     */
    private var lastTrendRequestMillis = 0L

    /**
     * Throttled to once per 60 s: a last request at 10,000 blocks a call at 50,000 but allows one
     * at 70,000. The timestamp is updated before the cache check, so a check that finds nothing
     * stale still uses up the window. Null and blank symbols are dropped.
     */
    private fun requestSparklineTrends() {
        if (!MarketQuotesColumnHelper.hasTrendConfigured()) return
        if (section.symbols.isEmpty()) return

        val now = System.currentTimeMillis()
        if (now - lastTrendRequestMillis < 60_000) return
        lastTrendRequestMillis = now

        val symbols = section.symbols
            .mapNotNull { it.symbol?.takeIf(String::isNotBlank) }
        if (MarketSparklineCache.anyNeedsRefresh(symbols)) {
            MarketQuoteServiceBridge.requestTrendDetached(symbols)
        }
    }
}
