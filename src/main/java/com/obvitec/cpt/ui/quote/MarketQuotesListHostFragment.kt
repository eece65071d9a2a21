/*
 * Builds a tabbed pager with one quotes-list page and one tab label for each category from
 * MarketQuotesCategoryProvider, kept in the same order. Tabs and pager stay in sync both ways: a
 * tab tap moves the pager, and onPageSelected highlights and scrolls to the tab. The fragment
 * subscribes to EventBus in initView and unsubscribes in onDestroy. A category update event asks
 * for a rebuild, which is skipped when the category signature has not changed. initData reads the
 * simulate flag before the first forced build, and refreshCurrentPage reloads the symbols on the
 * visible page.
 */
package com.obvitec.cpt.ui.quote

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.base.FragmentPagerAdapter
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.event.MarketCategoriesUpdatedEvent
import com.obvitec.cpt.ui.activity.EditQuotesColumnActivity
import com.obvitec.cpt.ui.adapter.CommonTabAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketQuotesListHostFragment :
    AppFragment<MarketQuotesListActivity>(),
    CommonTabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    private var tabRecycler: RecyclerView? = null
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    private var tabAdapter: CommonTabAdapter? = null
    private var isSimulateTrade: Boolean = false
    /**
     * Null until the first build, so the first comparison with it never matches.
     */
    private var lastCategorySignature: String? = null

    override fun getLayoutId(): Int = R.layout.cpt_fragment_market_quotes_host

    override fun initView() {
        // The guard stops a second registration if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tabRecycler = findViewById(R.id.market_quotes_tab)
        viewPager = findViewById(R.id.market_quotes_viewpager)
    }

    override fun initData() {
        isSimulateTrade = arguments?.getBoolean(ARG_SIMULATE_TRADE, false) ?: false
        // Forced so that the first build always happens, whatever the signature.
        rebuildViewPagerIfNeeded(forceRebuild = true)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketCategoriesUpdated(event: MarketCategoriesUpdatedEvent) {
        if (!isLoading) return
        rebuildViewPagerIfNeeded(forceRebuild = false)
    }

    private fun rebuildViewPagerIfNeeded(forceRebuild: Boolean) {
        // Returns early when the fragment is detached, because requireContext would throw there.
        if (!isAdded) return
        val ctx = requireContext()
        val categories = MarketQuotesCategoryProvider.getCategories(ctx)
        // For example, categories (fx, major, Majors) and (metal, gold, Gold) give
        // "fx:major:Majors|metal:gold:Gold". Any change in order, key or label changes the string.
        val signature = categories.joinToString("|") { "${it.parentKey}:${it.key}:${it.value}" }
        // Skip rebuilding when the category list is unchanged, unless forced.
        if (!forceRebuild && signature == lastCategorySignature) {
            return
        }
        lastCategorySignature = signature
        // Read before the adapter is replaced, so the selected position can carry over into the
        // rebuilt pager.
        val current = viewPager?.currentItem ?: 0
        // New adapters are made on each rebuild and filled in the same loop, so page i and tab i
        // always show the same category.
        pagerAdapter = FragmentPagerAdapter(childFragmentManager)
        tabAdapter = CommonTabAdapter(requireContext()).apply {
            indicatorVisible = true
            tabListener = this@MarketQuotesListHostFragment
        }
        categories.forEach { entity ->
            pagerAdapter?.addFragment(
                MarketQuotesListFragment.newInstance(isSimulateTrade, entity.parentKey, entity.key),
                entity.value
            )
            tabAdapter?.addItem(entity.value)
        }
        findViewById<ImageView?>(R.id.list_setting)?.setOnClickListener {
            EditQuotesColumnActivity.start(requireContext(), "market")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.list_setting).setVisibility(if (isSimulateTrade) View.GONE else View.VISIBLE)
        val tabCount = tabAdapter?.itemCount ?: 0
        tabRecycler?.setVisibility(if (tabCount > 1) View.VISIBLE else View.GONE)
        viewPager?.adapter = pagerAdapter
        val pageCount = pagerAdapter?.getCount() ?: 1
        // Keeps every page alive offscreen. With zero categories, the limit stays at 1.
        viewPager?.offscreenPageLimit = pageCount.coerceAtLeast(1)
        // Clearing first stops this fragment from being added as a listener again on every
        // rebuild.
        viewPager?.clearOnPageChangeListeners()
        viewPager?.addOnPageChangeListener(this)
        tabRecycler?.adapter = tabAdapter
        // Clamps the old position to the new range. If page 4 was selected and 3 pages remain,
        // page 2 is chosen; with 0 pages, pageCount - 1 is -1, which is raised to 0.
        val targetIndex = current.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        viewPager?.currentItem = targetIndex
        tabAdapter?.setSelectedPosition(targetIndex)
        // Adds bottom padding only in simulate mode.
        viewPager?.setPadding(
            0,
            0,
            0,
            if (isSimulateTrade) resources.getDimensionPixelSize(R.dimen.dp_16) else 0
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        tabAdapter?.setSelectedPosition(position)
        // Scrolls the tab row so the selected tab stays visible.
        tabRecycler?.layoutManager?.scrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    fun refreshCurrentPage() {
        val adapter = pagerAdapter ?: return
        val pager = viewPager ?: return
        val position = pager.currentItem
        // Stops getItem from being asked for a page that does not exist, for example when the
        // pager is empty and currentItem is 0.
        if (adapter.getCount() <= position) return
        (adapter.getItem(position) as? MarketQuotesListFragment)?.refreshSymbols()
    }

    override fun onTabSelected(recyclerView: RecyclerView, position: Int): Boolean {
        // When the item changes, the pager fires onPageSelected, which then updates the tab
        // highlight.
        viewPager?.setCurrentItem(position)
        return false
    }

    companion object {
        private const val ARG_SIMULATE_TRADE = "is_simulate_trade"

        @JvmStatic
        fun newInstance(isSimulateTrade: Boolean): MarketQuotesListHostFragment {
            return MarketQuotesListHostFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean(ARG_SIMULATE_TRADE, isSimulateTrade)
                }
            }
        }
    }

}
