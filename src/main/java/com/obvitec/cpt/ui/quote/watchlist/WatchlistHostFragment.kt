/*
 * Hosts a ViewPager of watchlist list pages with a horizontal tab strip, and shows a shimmer
 * skeleton until the pages are set up. initView binds the views and starts the skeleton; initData
 * reads the arguments and builds the pager. Only one page, the forex/CFD WatchlistListFragment, is
 * ever added, and only when ConfigUtil enables forex or CFD. Keyword changes and refresh calls are
 * passed on to WatchlistListFragment pages, and a later resume rebuilds the pager if it has no
 * pages.
 */
package com.obvitec.cpt.ui.quote.watchlist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.hjq.base.FragmentPagerAdapter
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.ui.adapter.CommonTabAdapter
import com.obvitec.cpt.util.ConfigUtil

/**
 * Forex CFD 自选列表中间层。
 */
class WatchlistHostFragment : AppFragment<MainActivity>(), CommonTabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {

    /**
     * Holds every skeleton currently showing, and hideSkeleton hides and removes all of them
     * together.
     */
    private val skeletonScreens: MutableList<SkeletonScreen> = ArrayList()
    private var skeletonLayout: FrameLayout? = null
    private var tabLayout: LinearLayout? = null
    private var tabRecycler: RecyclerView? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    private var tabAdapter: CommonTabAdapter? = null
    private var isSimulateTrade: Boolean = false
    private var supportSort: Boolean = true
    /**
     * Kept so that pages created later, or selected later, still receive the latest keyword.
     */
    private var keyword: String? = null

    /**
     * Hides the skeletons after 500 ms, then clears the list so that a later call does not hide
     * the same screens again.
     */
    private fun hideSkeleton() {
        postDelayed({
            for (skeletonScreen in skeletonScreens) {
                skeletonScreen.hide()
            }
            skeletonScreens.clear()
        }, 500)
    }

    /**
     * Creates new adapters on each call. It runs from initData, and again from onFragmentResume
     * when the pager has no pages.
     */
    private fun initViewPager() {
        pagerAdapter = FragmentPagerAdapter(childFragmentManager)
        tabAdapter = CommonTabAdapter(getAttachActivity())
        val configUtil = ConfigUtil.getInstance()
        // When neither feature is enabled, both adapters stay empty and the tab strip is hidden.
        if (configUtil.isForexEnabled() || configUtil.isCfdEnabled()) {
            val fragment = WatchlistListFragment.newInstance(
                // 外汇/CFD 列表类型
                99901,
                isSimulateTrade,
                supportSort
            )
            fragment.setKeyword(keyword)
            pagerAdapter?.addFragment(
                fragment,
                getString(R.string.forex_cfd)
            )
            tabAdapter?.addItem(getString(R.string.forex_cfd))
        }
        // The tab strip appears only with two or more tabs, so the single forex/CFD tab leaves it
        // hidden.
        tabRecycler?.visibility = if ((tabAdapter?.getCount() ?: 0) > 1) View.VISIBLE else View.GONE
        viewPager?.adapter = pagerAdapter
        // Clearing the listeners first stops repeated initViewPager calls from registering this
        // fragment more than once.
        viewPager?.clearOnPageChangeListeners()
        viewPager?.addOnPageChangeListener(this)
        // The limit equals the page count, so every page stays alive offscreen.
        viewPager?.offscreenPageLimit = pagerAdapter?.count ?: 1
        tabAdapter?.tabListener = this
        tabRecycler?.layoutManager = LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false)
        tabRecycler?.adapter = tabAdapter
        // The skeleton is hidden even when no page was added.
        hideSkeleton()
    }

    private fun showSkeleton() {
        val skeletonLayout = skeletonLayout ?: return
        skeletonScreens.add(
            Skeleton.bind(skeletonLayout)
                .load(R.layout.cpt_skeleton_quotes_type)
                .angle(20)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_quotes_type
    }

    override fun initData() {
        // Missing arguments fall back to a non-simulated account with sorting enabled.
        isSimulateTrade = arguments?.getBoolean(ARG_IS_SIMULATE_TRADE, false) ?: false
        supportSort = arguments?.getBoolean(ARG_SUPPORT_SORT, true) ?: true
        initViewPager()
    }

    override fun initView() {
        skeletonLayout = findViewById(R.id.quotes_skeleton_layout)
        tabLayout = findViewById(R.id.rv_quotes_tab_ll)
        tabRecycler = findViewById(R.id.rv_quotes_tab)
        viewPager = findViewById(R.id.rv_quotes_viewpager)
        // The outer tab container is always hidden here, while initViewPager sets tabRecycler's
        // visibility on its own.
        tabLayout?.visibility = View.GONE
        // Does nothing until skeletonLayout has been bound just above.
        showSkeleton()
    }

    /**
     * The first resume is skipped because initData has already built the pager. Later resumes
     * rebuild it only when it holds no pages.
     */
    override fun onFragmentResume(first: Boolean) {
        if (!first) {
            if (pagerAdapter != null && pagerAdapter!!.count != 0) {
                return
            }
            initViewPager()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Keeps the tab highlight and tab scroll in step with the pager, and pushes the current
     * keyword to the newly shown page.
     */
    override fun onPageSelected(position: Int) {
        tabAdapter?.setSelectedPosition(position)
        tabRecycler?.layoutManager?.scrollToPosition(position)
        refreshCurrentPager()
    }

    /**
     * A tapped tab moves the pager, and the pager's onPageSelected then updates the tab highlight.
     */
    override fun onTabSelected(recyclerView: RecyclerView, position: Int): Boolean {
        viewPager?.currentItem = position
        return false
    }

    /**
     * Refreshes only the visible page, and only when it is a WatchlistListFragment. If the
     * position is out of range, nothing happens.
     */
    fun refreshViewPagerCurrentPage() {
        val adapter = pagerAdapter ?: return
        val pager = viewPager ?: return
        val position = pager.currentItem
        if (adapter.count > position) {
            val item = adapter.getItem(position)
            if (item is WatchlistListFragment) {
                item.refreshListData()
            }
        }
    }

    /**
     * Refreshes every page, not only the visible one.
     */
    fun refreshAllPager() {
        val adapter = pagerAdapter ?: return
        val itemCount = adapter.count
        for (position in 0 until itemCount) {
            val item = adapter.getItem(position)
            if (item is WatchlistListFragment) {
                item.refreshListData()
            }
        }
    }

    /**
     * The keyword goes only to the current page. Other pages receive it when they are selected,
     * through onPageSelected.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        refreshCurrentPager()
    }

    fun refreshCurrentPager() {
        val adapter = pagerAdapter ?: return
        val pager = viewPager ?: return
        val position = pager.currentItem
        if (adapter.count > position) {
            val item = adapter.getItem(position)
            if (item is WatchlistListFragment) {
                item.setKeyword(keyword)
            }
        }
    }

    companion object {

        private const val ARG_IS_SIMULATE_TRADE = "watchlist_is_simulate_trade"

        private const val ARG_SUPPORT_SORT = "watchlist_support_sort"

        /**
         * The two flags are stored in the arguments, where initData reads them back.
         */
        @JvmStatic
        fun newInstance(isSimulateTrade: Boolean, supportSort: Boolean): WatchlistHostFragment {
            return WatchlistHostFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_SIMULATE_TRADE, isSimulateTrade)
                    putBoolean(ARG_SUPPORT_SORT, supportSort)
                }
            }
        }
    }
}
