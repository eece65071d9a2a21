/*
 * Shows five customer lists as pages in a ViewPager2, with a custom horizontal RecyclerView tab
 * strip above them in place of a TabLayout. The strip and the pager stay in step through one
 * shared field, selectedTabIndex. A tab click or a swipe updates that field, rebinds the strip and
 * then moves the other widget. The other widget's handler then sees no change and does nothing
 * more. An optional intent extra picks the starting tab, both at launch and when a new intent
 * arrives. The filter buttons forward to the visible page's fragment if it implements
 * MyCustomersHostFilterable, and show a toast otherwise.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 父级中心 - 我的客户列表
 */
class ParentCenterMyCustomersActivity : AppActivity() {
    private lateinit var titleBar: TitleBar
    private lateinit var rvTabs: RecyclerView
    private lateinit var viewPager: ViewPager2
    private lateinit var ivFiltter: ImageView
    /**
     * The only record of which tab is highlighted. onBindViewHolder reads it to colour the title
     * and show the indicator. Every writer compares before assigning, so a change made by one
     * widget stops the echo from the other.
     */
    private var selectedTabIndex: Int = 0
    private lateinit var tabAdapter: MyCustomersTabBarAdapter
    /**
     * Order must match the TAB_ constants (0 to 4) and the pager's five pages, because a strip
     * position is used directly as a page index.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.parent_center_my_customers_tab_direct),
            getString(R.string.parent_center_my_customers_tab_trade),
            getString(R.string.parent_center_my_customers_tab_deposit),
            getString(R.string.parent_center_my_customers_tab_withdraw),
            getString(R.string.parent_center_my_customers_tab_transfer)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_parent_center_my_customers
    }

    override fun initData() {
    }

    override fun initView() {
        titleBar = findViewById(R.id.title_bar_my_customers)
        rvTabs = findViewById(R.id.rv_my_customers_tabs)
        viewPager = findViewById(R.id.vp_my_customers)
        ivFiltter = findViewById(R.id.ivFiltter)
        // The filter icon and the title bar's right action share one path, so both behave the same
        // for whichever page is showing.
        ivFiltter.setOnClickListener { v ->
            dispatchHostFilterClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) = finish()

            override fun onRightClick(view: View?) = dispatchHostFilterClick()

            override fun onTitleClick(view: View?) = Unit
        })

        rvTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = MyCustomersTabBarAdapter()
        rvTabs.adapter = tabAdapter

        // With five pages, a limit of 5 keeps every page's fragment created and retained. This
        // keeps page state across swipes and lets findMainPagerFragment find fragments already
        // created.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = MyCustomersPagerAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A tab click has already set selectedTabIndex before it calls setCurrentItem, so
                // this branch runs only for swipes and programmatic moves. It then rebinds the
                // strip and scrolls the chosen tab into view.
                if (selectedTabIndex != position) {
                    selectedTabIndex = position
                    tabAdapter.notifyDataSetChanged()
                    rvTabs.smoothScrollToPosition(position)
                }
            }
        })

        // With no extra, the default is TAB_DIRECT (0).
        applySelectedTab(intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_DIRECT))
    }

    private fun applySelectedTab(position: Int) {
        // Out-of-range input is clamped, for example 9 becomes 4 and -1 becomes 0. The index is
        // set before setCurrentItem, so the page callback that follows finds no change.
        val safe = position.coerceIn(TAB_DIRECT, TAB_TRANSFER)
        if (selectedTabIndex != safe) {
            selectedTabIndex = safe
            tabAdapter.notifyDataSetChanged()
        }
        viewPager.setCurrentItem(safe, false)
        rvTabs.scrollToPosition(safe)
    }

    private fun dispatchHostFilterClick() {
        val cur = findMainPagerFragment()
        if (cur is MyCustomersHostFilterable) {
            cur.openFilterFromHost()
        } else {
            Toaster.show(R.string.parent_center_rebate_filter_coming_soon)
        }
    }

    /**
     * Looks up the visible page's fragment by the tag FragmentStateAdapter gives each fragment,
     * "f" plus its item id. The default item id is the position, so the deposit page is "f2". The
     * result is null when that fragment does not exist yet, and the caller then shows the toast.
     */
    private fun findMainPagerFragment(): Fragment? {
        val adapter = viewPager.adapter as? FragmentStateAdapter ?: return null
        val pos = viewPager.currentItem
        val itemId = adapter.getItemId(pos)
        return supportFragmentManager.findFragmentByTag("f$itemId")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent see the new extras.
        setIntent(intent)
        // A plain openActivity intent carries no extra, so bringing the activity back that way
        // keeps the current tab.
        if (intent.hasExtra(EXTRA_INITIAL_TAB)) {
            applySelectedTab(intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_DIRECT))
        }
    }

    class MyCustomersPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Must stay equal to tabTitles.size and cover TAB_DIRECT through TAB_TRANSFER.
         */
        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_DIRECT -> ParentCenterMyCustomersDirectListFragment()
                TAB_TRADE_ACCOUNT -> ParentCenterMyCustomersTradeAccountListFragment()
                TAB_DEPOSIT -> ParentCenterMyCustomersDepositListFragment.newInstance(2)
                TAB_WITHDRAW -> ParentCenterMyCustomersWithdrawListFragment.newInstance(2)
                TAB_TRANSFER -> ParentCenterMyCustomersTransferListFragment.newInstance(1)
                else -> ParentCenterMyCustomersTransferListFragment.newInstance(1)
            }
        }
    }

    inner class MyCustomersTabBarAdapter : RecyclerView.Adapter<MyCustomersTabBarAdapter.TabVH>() {
        override fun getItemCount(): Int = tabTitles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
            val itemView = layoutInflater.inflate(R.layout.cpt_item_my_customer_tab, parent, false)
            return TabVH(itemView)
        }

        override fun onBindViewHolder(holder: TabVH, position: Int) {
            val title = tabTitles[position]
            holder.titleText.text = title

            // notifyDataSetChanged rebinds every row, so the old tab loses its highlight and the
            // new one gains it in a single pass.
            val isSelected = position == selectedTabIndex
            holder.titleText.setTextColor(ContextCompat.getColor(this@ParentCenterMyCustomersActivity, if (isSelected) R.color.text_conventional_1 else R.color.text_subtext))
            holder.indicatorView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            // Capturing the bound position is sound here because the tab list never changes.
            // Setting the index before setCurrentItem stops onPageSelected from rebinding a second
            // time.
            holder.itemView.setOnClickListener { v ->
                if (selectedTabIndex != position) {
                    selectedTabIndex = position
                    notifyDataSetChanged()
                    viewPager.setCurrentItem(position, true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        inner class TabVH(view: View) : RecyclerView.ViewHolder(view) {
            val titleText: TextView = view.findViewById(R.id.tv_my_customer_tab_title)
            val indicatorView: View = view.findViewById(R.id.v_my_customer_tab_indicator)
        }
    }

    companion object {
        private const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        const val TAB_DIRECT = 0
        const val TAB_TRADE_ACCOUNT = 1
        const val TAB_DEPOSIT = 2
        const val TAB_WITHDRAW = 3
        const val TAB_TRANSFER = 4

        fun openActivity(context: Context) {
            context.startActivity(Intent(context, ParentCenterMyCustomersActivity::class.java))
        }

        /** 跳转并落到指定客户 Tab */
        fun openActivityWithTab(context: Context, tab: Int) {
            val intent = Intent(context, ParentCenterMyCustomersActivity::class.java)
            // The tab is clamped here as well as in applySelectedTab, so the extra already holds a
            // valid page index when the activity receives it.
            intent.putExtra(EXTRA_INITIAL_TAB, tab.coerceIn(TAB_DIRECT, TAB_TRANSFER))
            context.startActivity(intent)
        }
    }
}
