/*
 * Shows the user's price alerts, grouped by symbol, in a horizontal tab strip over a ViewPager2.
 * The first tab holds all alerts, followed by one tab for each category that currently has data.
 * loadAll fetches every group from PriceAlertRepository into allGroups, prunes the selection and
 * expansion state against it, rebuilds the tabs and then tells each live tab fragment to refresh.
 * Tab fragments read from this activity through getGroupsForTab, getGroupsForCategory and
 * createGroupAdapter, whose callbacks read and write the shared manageMode, selectedIds and
 * expandedSymbols. While the activity is resumed, a Timer asks the visible tab to refresh quotes
 * every 500 ms on the UI thread.
 */
package com.obvitec.cpt.ui.pushset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeCheckBox
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.PriceAlertCategory
import com.obvitec.cpt.entity.PriceAlertSymbolGroup
import com.obvitec.cpt.ui.popup.CommonConfirmPop
import com.obvitec.cpt.ui.pushset.adapter.PriceAlertGroupAdapter
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 预警 Tab 页：展示全部 + 按分类的预警设置列表。
 */
class PriceAlertAllActivity : AppActivity() {

    /**
     * Views bound in initView; being lateinit, any method that touches them before initView has
     * run throws.
     */
    private lateinit var titleBar: TitleBar
    private lateinit var tvManage: TextView
    private lateinit var bannerNotify: View
    private lateinit var tabScrollView: HorizontalScrollView
    private lateinit var tabContainer: LinearLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var bottomManageBar: View
    private lateinit var bottomSpacer: View
    private lateinit var cbSelectAll: ShapeCheckBox
    private lateinit var tvSelectAll: TextView
    private lateinit var tvDelete: TextView

    /**
     * Toggled by the manage label; adapters read it live through isManageModeProvider.
     */
    private var manageMode = false
    /**
     * Alert ids checked in manage mode. It is cleared on a tab change in manage mode, on every
     * mode toggle and after a successful delete, and pruned to the ids still present after each
     * successful load.
     */
    private val selectedIds = mutableSetOf<Long>()
    /**
     * Keyed by symbol only, so a symbol expanded on one tab is also expanded on any other tab
     * showing it.
     */
    private val expandedSymbols = mutableSetOf<String>()

    /**
     * Last successful result of loadAll; a failed load leaves it unchanged, and every tab filters
     * it.
     */
    private var allGroups: List<PriceAlertSymbolGroup> = emptyList()
    /**
     * Index into tabCategories and tabViews.
     */
    private var selectedTabIndex = 0
    /** null 表示「全部」Tab */
    private var tabCategories: List<PriceAlertCategory?> = listOf(null)
    /**
     * Non-null only between startQuoteTimer and stopQuoteTimer.
     */
    private var quoteTimer: java.util.Timer? = null
    /**
     * Blocks overlapping loadAll calls; both repository callbacks reset it.
     */
    private var loading = false

    /**
     * Runs for swipes and for setCurrentItem calls alike. Because rebuildTabs updates
     * selectedTabIndex before moving the pager, the early return keeps this callback from clearing
     * the selection a second time. Selection belongs to a single tab, so in manage mode leaving a
     * tab drops it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (selectedTabIndex == position) return
            selectedTabIndex = position
            if (manageMode) {
                selectedIds.clear()
                refreshDeleteLabel()
                refreshSelectAllCheckBox()
            }
            refreshTabStyle()
            scrollTabIntoView(position)
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_activity_price_alert_all

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        tvManage = findViewById(R.id.tv_price_alert_manage)
        bannerNotify = findViewById(R.id.banner_price_alert_notify)
        tabScrollView = findViewById(R.id.scroll_price_alert_tabs)
        tabContainer = findViewById(R.id.layout_price_alert_tabs)
        viewPager = findViewById(R.id.vp_price_alert_all)
        bottomManageBar = findViewById(R.id.bar_price_alert_manage)
        bottomSpacer = findViewById(R.id.view_price_alert_bottom_spacer)
        cbSelectAll = findViewById(R.id.cb_price_alert_select_all)
        tvSelectAll = findViewById(R.id.tv_price_alert_select_all)
        tvDelete = findViewById(R.id.tv_price_alert_delete)
        // pagerAdapter must be assigned here, because rebuildTabs in initData calls setCategories
        // on it.
        pagerAdapter = PriceAlertAllPagerAdapter(this)
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onRightClick(view: View) = Unit

            override fun onTitleClick(view: View) = Unit
        })

        tvManage.setOnClickListener {
            toggleManageMode()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvSelectAll.setOnClickListener {
            toggleSelectAll()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The label and the checkbox share one toggle, so either can be tapped.
        cbSelectAll.setOnClickListener {
            toggleSelectAll()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvDelete.setOnClickListener {
            confirmDelete()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        titleBar.setTitle(getString(R.string.price_alert_title))
        updateManageTitleStyle()
        PriceAlertNotificationHelper.bindBanner(bannerNotify, this)
        // allGroups is still empty at this point, so only the All tab, with a count of 0, appears
        // until the first load returns.
        rebuildTabs()
        loadAll(showLoading = true)
    }

    override fun onResume() {
        super.onResume()
        PriceAlertNotificationHelper.bindBanner(bannerNotify, this)
        // Reloads on each return to the screen; if an earlier load is still running, the loading
        // flag makes this call return at once.
        loadAll()
        startQuoteTimer()
    }

    override fun onPause() {
        // Stopped before pausing so no quote ticks run while the screen is hidden.
        stopQuoteTimer()
        super.onPause()
    }

    override fun onDestroy() {
        stopQuoteTimer()
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    private fun loadAll(showLoading: Boolean = false) {
        if (loading) return
        loading = true
        // 仅首次进入转圈；从其他页返回不展示等待弹窗
        if (showLoading) {
            showDialog()
        }
        PriceAlertRepository.loadAll(
            host = this,
            onSuccess = { groups ->
                loading = false
                if (showLoading) {
                    hideDialog()
                }
                allGroups = groups
                selectedIds.retainAll(groups.flatMap { it.alertItems }.map { it.id }.toSet())
                syncExpandedSymbols(groups)
                rebuildTabs()
                refreshAllTabFragments()
                refreshDeleteLabel()
                refreshSelectAllCheckBox()
            },
            onFail = { message ->
                loading = false
                if (showLoading) {
                    hideDialog()
                }
                if (!message.isNullOrBlank()) {
                    Toaster.show(message)
                }
            },
        )
    }

    /**
     * Rebuilds the tab strip from allGroups and restores the selection by category rather than by
     * index. With tabs [All, A, B] and B selected at 2, losing A gives [All, B] and B stays
     * selected at index 1; losing B falls back to index 0, which is All.
     */
    private fun rebuildTabs() {
        val previous = tabCategories.getOrNull(selectedTabIndex)
        tabCategories = buildVisibleTabCategories()
        tabContainer.removeAllViews()
        tabViews.clear()
        val inflater = LayoutInflater.from(this)
        tabCategories.forEachIndexed { index, category ->
            val tabView = inflater.inflate(R.layout.cpt_item_price_alert_tab, tabContainer, false)
            val count = countAlerts(category)
            tabView.findViewById<TextView>(R.id.tv_price_alert_tab).text = formatTabLabel(category, count)
            tabView.setOnClickListener {
                selectTab(index)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            tabContainer.addView(tabView)
            tabViews.add(tabView)
        }
        pagerAdapter.setCategories(tabCategories)
        // The limit equals the tab count so every page can be kept alive, which lets
        // notifyAllTabAdapters and refreshAllTabFragments reach each one; ViewPager2 rejects 0,
        // hence the lower bound.
        viewPager.offscreenPageLimit = tabCategories.size.coerceAtLeast(1)
        val newIndex = tabCategories.indexOf(previous).takeIf { it >= 0 } ?: 0
        selectedTabIndex = newIndex
        // selectedTabIndex is already updated, so pageChangeCallback returns early for this jump.
        if (viewPager.currentItem != newIndex) {
            viewPager.setCurrentItem(newIndex, false)
        }
        refreshTabStyle()
        scrollTabIntoView(newIndex)
    }

    /**
     * Parallel to tabCategories: tabViews[i] is the view for tabCategories[i].
     */
    private val tabViews = mutableListOf<View>()

    /**
     * All is always first, and the remaining tabs follow TAB_ORDER, limited to categories present
     * in allGroups; a category missing from TAB_ORDER gets no tab of its own but still counts
     * under All.
     */
    private fun buildVisibleTabCategories(): List<PriceAlertCategory?> {
        val categoriesWithData = allGroups.map { it.category }.toSet()
        return listOf<PriceAlertCategory?>(null) + PriceAlertCategory.TAB_ORDER.filter {
            it in categoriesWithData
        }
    }

    private fun formatTabLabel(category: PriceAlertCategory?, count: Int): String {
        return if (category == null) {
            getString(R.string.price_alert_tab_all, count)
        } else {
            val name = getString(PriceAlertCategoryUtil.categoryLabelRes(category))
            getString(R.string.price_alert_tab_format, name, count)
        }
    }

    /**
     * Counts alert items, not symbol groups; two groups with 3 and 2 alerts give 5.
     */
    private fun countAlerts(category: PriceAlertCategory?): Int {
        return if (category == null) {
            allGroups.sumOf { it.alertItems.size }
        } else {
            allGroups.filter { it.category == category }.sumOf { it.alertItems.size }
        }
    }

    private fun refreshTabStyle() {
        tabViews.forEachIndexed { index, view ->
            val selected = index == selectedTabIndex
            val tabText = view.findViewById<TextView>(R.id.tv_price_alert_tab)
            tabText.setTextColor(
                getColor(
                    if (selected) R.color.text_conventional_1 else R.color.common_text_hint_color,
                ),
            )
            val indicator = view.findViewById<View>(R.id.view_price_alert_tab_indicator)
            indicator.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Posted so left and width are measured after layout. The target centres the tab: a 400 px
     * wide strip with a tab at left 500 and width 100 gives 500 − 150 = 350, clamped at 0 for tabs
     * near the start.
     */
    private fun scrollTabIntoView(index: Int) {
        val tabView = tabViews.getOrNull(index) ?: return
        tabScrollView.post {
            val targetX = tabView.left - (tabScrollView.width - tabView.width) / 2
            tabScrollView.smoothScrollTo(targetX.coerceAtLeast(0), 0)
        }
    }

    /**
     * Only moves the pager; pageChangeCallback then updates the index, the selection and the tab
     * styling.
     */
    private fun selectTab(index: Int) {
        if (selectedTabIndex == index) return
        viewPager.setCurrentItem(index, true)
    }

    private fun refreshCurrentTabQuotes() {
        // Only the selected tab's fragment is asked, so hidden tabs do not refresh quotes.
        findTabFragment(selectedTabIndex)?.refreshVisibleQuotes()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PriceAlertAllActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        private const val QUOTE_REFRESH_INTERVAL_MS = 500L
    }

    /**
     * Stable ids let FragmentStateAdapter keep fragments for categories that survive a rebuild and
     * drop the rest; containsItem has to agree with getItemId for this to work.
     */
    class PriceAlertAllPagerAdapter(activity: PriceAlertAllActivity) : FragmentStateAdapter(activity) {
        private var categories: List<PriceAlertCategory?> = listOf(null)

        /** 「全部」Tab 用 -1，其余用分类序号作为稳定 id */
        fun itemIdOf(category: PriceAlertCategory?): Long = category?.ordinal?.toLong() ?: ALL_TAB_ITEM_ID

        fun setCategories(categories: List<PriceAlertCategory?>) {
            // An equal list skips notifyDataSetChanged, so reloads that do not change the tabs
            // leave the pages untouched; the list is copied with toList.
            if (this.categories == categories) return
            this.categories = categories.toList()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment {
            return PriceAlertAllTabFragment.newInstance(categories.getOrNull(position))
        }

        override fun getItemId(position: Int): Long = itemIdOf(categories.getOrNull(position))

        /**
         * Enum ordinals are never negative, so they cannot collide with ALL_TAB_ITEM_ID.
         */
        override fun containsItem(itemId: Long): Boolean {
            return categories.any { itemIdOf(it) == itemId }
        }

        companion object {
            const val ALL_TAB_ITEM_ID = -1L
        }
    }

    /**
     * Entering manage mode expands the current tab's non-empty groups so their items can be
     * checked. Both entering and leaving start with an empty selection, and the bottom bar and
     * spacer swap visibility.
     */
    private fun toggleManageMode() {
        manageMode = !manageMode
        selectedIds.clear()
        if (manageMode) {
            expandCurrentTabGroups()
        }
        updateManageTitleStyle()
        bottomManageBar.visibility = if (manageMode) View.VISIBLE else View.GONE
        bottomSpacer.visibility = if (manageMode) View.GONE else View.VISIBLE
        notifyAllTabAdapters()
        refreshDeleteLabel()
        refreshSelectAllCheckBox()
    }

    /**
     * Selection is limited to the current tab, so comparing sizes stands in for "all selected".
     * With 4 alerts in the tab, 4 selected clears the selection and 2 selected becomes all 4; an
     * empty tab ends with nothing selected.
     */
    private fun toggleSelectAll() {
        val ids = currentTabGroups().flatMap { it.alertItems }.map { it.id }
        if (selectedIds.size >= ids.size && ids.isNotEmpty()) {
            selectedIds.clear()
        } else {
            selectedIds.clear()
            selectedIds.addAll(ids)
        }
        notifyCurrentTabAdapter()
        refreshDeleteLabel()
        refreshSelectAllCheckBox()
    }

    /**
     * Ids are copied when the user confirms. Success and failure both reload; after a failure the
     * selection is kept, minus any ids the reload no longer finds.
     */
    private fun confirmDelete() {
        if (selectedIds.isEmpty()) return
        XPopup.Builder(this)
            .asCustom(
                CommonConfirmPop(
                    this,
                    listener = object : CommonConfirmPop.Listener {
                        override fun onConfirm(pop: CommonConfirmPop) {
                            showDialog()
                            PriceAlertRepository.deleteAlerts(
                                host = this@PriceAlertAllActivity,
                                ids = selectedIds.toList(),
                                onSuccess = {
                                    hideDialog()
                                    selectedIds.clear()
                                    loadAll()
                                },
                                onFail = { message ->
                                    hideDialog()
                                    if (!message.isNullOrBlank()) {
                                        Toaster.show(message)
                                    }
                                    loadAll()
                                },
                            )
                        }
                    },
                    title = null,
                    message = getString(R.string.price_alert_delete_confirm),
                ),
            )
            .show()
    }

    /**
     * Shows the selected count and is disabled and dimmed at zero.
     */
    private fun refreshDeleteLabel() {
        tvDelete.text = getString(R.string.price_alert_delete_count, selectedIds.size)
        tvDelete.isEnabled = selectedIds.isNotEmpty()
        tvDelete.alpha = if (selectedIds.isEmpty()) 0.4f else 1f
    }

    /**
     * The listener is detached while isChecked is set so that this programmatic change is not
     * tracked as a click, then it is reattached. Outside manage mode nothing changes.
     */
    private fun refreshSelectAllCheckBox() {
        if (!manageMode) return
        val ids = currentTabGroups().flatMap { it.alertItems }.map { it.id }
        cbSelectAll.setOnCheckedChangeListener(null)
        cbSelectAll.isChecked = ids.isNotEmpty() && selectedIds.size >= ids.size
        cbSelectAll.setOnCheckedChangeListener { buttonView, _ ->
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    private fun updateManageTitleStyle() {
        tvManage.setText(if (manageMode) R.string.price_alert_done else R.string.price_alert_manage)
        tvManage.setTextColor(
            getColor(
                if (manageMode) R.color.common_accent_color else R.color.text_conventional_1,
            ),
        )
    }

    private fun startQuoteTimer() {
        // Cancels any earlier timer so repeated resumes never stack timers.
        stopQuoteTimer()
        quoteTimer = java.util.Timer().apply {
            schedule(
                object : java.util.TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's own thread, so the refresh hops to the UI
                        // thread and is skipped once the activity is finishing.
                        runOnUiThread {
                            if (!isFinishing) {
                                refreshCurrentTabQuotes()
                            }
                        }
                    }
                },
                0,
                QUOTE_REFRESH_INTERVAL_MS,
            )
        }
    }

    private fun stopQuoteTimer() {
        quoteTimer?.cancel()
        quoteTimer = null
    }

    // 按 Tab 或分类筛选全量数据
    fun getGroupsForTab(index: Int): List<PriceAlertSymbolGroup> {
        // An out-of-range index yields a null category and therefore returns all groups.
        return getGroupsForCategory(tabCategories.getOrNull(index))
    }

    fun getGroupsForCategory(category: PriceAlertCategory?): List<PriceAlertSymbolGroup> {
        return allGroups.filter { category == null || it.category == category }
    }

    private lateinit var pagerAdapter: PriceAlertAllPagerAdapter

    private fun currentTabGroups(): List<PriceAlertSymbolGroup> = getGroupsForTab(selectedTabIndex)

    /**
     * Matches each fragment's "category" string argument against the enum name, with null standing
     * for the All tab; only fragments currently held by the fragment manager can match.
     */
    private fun findTabFragment(index: Int): PriceAlertAllTabFragment? {
        if (index !in tabCategories.indices) return null
        val categoryName = tabCategories[index]?.name
        return supportFragmentManager.fragments.filterIsInstance<PriceAlertAllTabFragment>()
            .firstOrNull { it.arguments?.getString("category") == categoryName }
    }

    private fun notifyCurrentTabAdapter() {
        findTabFragment(selectedTabIndex)?.notifyAdapterChanged()
    }

    /**
     * Rebinds the existing lists, unlike refreshAllTabFragments, which asks each fragment to
     * reload its list.
     */
    private fun notifyAllTabAdapters() {
        supportFragmentManager.fragments.filterIsInstance<PriceAlertAllTabFragment>()
            .forEach { it.notifyAdapterChanged() }
    }

    private fun refreshAllTabFragments() {
        supportFragmentManager.fragments.filterIsInstance<PriceAlertAllTabFragment>()
            .forEach { it.refreshList() }
    }

    /**
     * Groups without alert items are left as they are.
     */
    private fun expandCurrentTabGroups() {
        currentTabGroups().forEach { group ->
            if (group.alertItems.isNotEmpty()) {
                expandedSymbols.add(group.symbol)
            }
        }
    }

    /**
     * Removes symbols that have disappeared and then expands every group with items that is not
     * already expanded, so after each successful load all non-empty groups are expanded, including
     * ones the user had collapsed.
     */
    private fun syncExpandedSymbols(groups: List<PriceAlertSymbolGroup>) {
        val validSymbols = groups.map { it.symbol }.toSet()
        expandedSymbols.retainAll(validSymbols)
        groups.forEach { group ->
            if (group.alertItems.isNotEmpty() && expandedSymbols.none { it == group.symbol }) {
                expandedSymbols.add(group.symbol)
            }
        }
    }

    /**
     * Builds a group adapter for a tab fragment. Its providers read the activity's state live, so
     * a notify redraws with the current mode, selection and expansion. A failed switch update
     * reloads so the list shows the stored state again, and selection changes update the bottom
     * bar.
     */
    fun createGroupAdapter(): PriceAlertGroupAdapter {
        return PriceAlertGroupAdapter(
            onSwitchChanged = { item, enable ->
                PriceAlertRepository.updateStatus(
                    host = this,
                    alertId = item.id,
                    enabled = enable,
                    onSuccess = { noop() },
                    onFail = { message ->
                        if (!message.isNullOrBlank()) {
                            Toaster.show(message)
                        }
                        loadAll()
                    },
                )
            },
            onSelectionChanged = { id, checked ->
                if (checked) selectedIds.add(id) else selectedIds.remove(id)
                refreshDeleteLabel()
                refreshSelectAllCheckBox()
            },
            isManageModeProvider = { manageMode },
            isSelectedProvider = { id -> id in selectedIds },
            isExpandedProvider = { symbol -> symbol in expandedSymbols },
            onExpandToggle = { symbol ->
                if (symbol in expandedSymbols) {
                    expandedSymbols.remove(symbol)
                } else {
                    expandedSymbols.add(symbol)
                }
                notifyCurrentTabAdapter()
            },
        )
    }

    private fun noop() = Unit
}
