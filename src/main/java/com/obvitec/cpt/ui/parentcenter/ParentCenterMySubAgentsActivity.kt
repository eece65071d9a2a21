/*
 * Hosts five list pages in a ViewPager2 that a horizontal RecyclerView tab bar drives, and keeps
 * the tab bar, the pager, the title text and the filter button in step. The shared
 * selectedTabIndex is written by tab clicks, by pager page changes and by applySelectedTab. The
 * tab adapter reads it when binding to decide which tab is highlighted. Filter taps from the title
 * bar's right button or from ivFiltter are forwarded to the current page's fragment.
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
 * 父中心-我的代理：
 * - 顶部使用 [TitleBar]；
 * - 使用横向 [RecyclerView] 绘制 tabbar，选中项高亮并显示指示条；
 * - 下方按 tab 切换对应列表内容。
 */
class ParentCenterMySubAgentsActivity : AppActivity() {

    companion object {
        /**
         * Only startWithTab sets this extra, so start() opens on TAB_DIRECT.
         */
        private const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        /** 下属代理 */
        const val TAB_DIRECT = 0
        /** 交易账户 */
        const val TAB_TRADE_ACCOUNT = 1
        /** 返佣 */
        const val TAB_COMMISSION = 2
        /** 提现记录 */
        const val TAB_WITHDRAW = 3
        /** 转入转出 */
        const val TAB_TRANSFER = 4

        fun start(context: Context) {
            context.startActivity(Intent(context, ParentCenterMySubAgentsActivity::class.java))
        }

        fun startWithTab(context: Context, tab: Int) {
            val intent = Intent(context, ParentCenterMySubAgentsActivity::class.java)
            // Clamped before sending, so for example 9 becomes TAB_TRANSFER (4) and -1 becomes
            // TAB_DIRECT (0).
            intent.putExtra(EXTRA_INITIAL_TAB, tab.coerceIn(TAB_DIRECT, TAB_TRANSFER))
            context.startActivity(intent)
        }
    }

    private lateinit var titleBar: TitleBar
    private lateinit var rvTabs: RecyclerView
    private lateinit var viewPager: ViewPager2
    private lateinit var ivFiltter: ImageView

    /**
     * Compared before every redraw so notifyDataSetChanged runs only when the highlighted tab
     * really changes.
     */
    private var selectedTabIndex = TAB_DIRECT
    private lateinit var tabAdapter: MySubAgentsTabBarAdapter

    /**
     * Lazy because getString needs the created activity. The order must match the TAB_* constants
     * and the pager positions, since both index into this list.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.parent_center_my_sub_agents_tab_direct),
            getString(R.string.parent_center_my_sub_agents_tab_trade),
            getString(R.string.parent_center_my_sub_agents_tab_rebate),
            getString(R.string.parent_center_withdraw_record),
            getString(R.string.parent_center_my_customers_tab_transfer)
        )
    }

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_my_sub_agents

    override fun initData() {}

    override fun initView() {
        titleBar = findViewById(R.id.title_bar_my_sub_agents)
        rvTabs = findViewById(R.id.rv_my_sub_agents_tabs)
        viewPager = findViewById(R.id.vp_my_sub_agents)
        ivFiltter = findViewById(R.id.ivFiltter)
        ivFiltter.setOnClickListener { v ->
            dispatchHostFilterClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) {}

            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
                dispatchHostFilterClick()
            }
        })

        rvTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = MySubAgentsTabBarAdapter()
        rvTabs.adapter = tabAdapter

        // A limit of five, one per tab, keeps each page's fragment alive once it is created, so
        // switching tabs keeps list state.
        viewPager.setOffscreenPageLimit(tabTitles.size)
        viewPager.adapter = MySubAgentsPagerAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs even when the guard below is false. A tab click sets selectedTabIndex
                // before paging, so only the title and filter button still need updating here.
                applyTitleForTab(position)
                if (selectedTabIndex != position) {
                    selectedTabIndex = position
                    tabAdapter.notifyDataSetChanged()
                    rvTabs.smoothScrollToPosition(position)
                }
            }
        })

        // Read only after both adapters are attached, because applySelectedTab touches tabAdapter,
        // viewPager and rvTabs.
        val initial = intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_DIRECT)
        applySelectedTab(initial)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent)
        // A relaunch without the extra keeps whatever tab is currently shown.
        if (intent.hasExtra(EXTRA_INITIAL_TAB)) {
            applySelectedTab(intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_DIRECT))
        }
    }

    private fun applySelectedTab(index: Int) {
        val clamped = index.coerceIn(TAB_DIRECT, TAB_TRANSFER)
        if (selectedTabIndex != clamped) {
            selectedTabIndex = clamped
            tabAdapter.notifyDataSetChanged()
        }
        // No animation on a programmatic jump. The title is set explicitly afterwards, so it is
        // right even if no page-selected callback follows.
        viewPager.setCurrentItem(clamped, false)
        rvTabs.scrollToPosition(clamped)
        applyTitleForTab(clamped)
    }

    /** 标题栏：拼接当前 Tab 名称；仅下属代理、交易账户、转入转出显示筛选按钮 */
    private fun applyTitleForTab(position: Int) {
        val base = getString(R.string.parent_center_my_sub_agents_title)

        // The else branch is reached only for positions outside 0 to 4.
        val title = when (position ) {
            TAB_DIRECT -> "$base | ${tabTitles[0]}"
            TAB_TRADE_ACCOUNT -> "$base | ${tabTitles[1]}"
            TAB_COMMISSION -> "$base | ${tabTitles[2]}"
            TAB_WITHDRAW -> "$base | ${tabTitles[3]}"
            TAB_TRANSFER -> "$base | ${tabTitles[4]}"
            else -> base
        }
        titleBar.setTitle(title)
        // The commission and withdraw tabs hide the filter button. The title bar's right click
        // still forwards to the page there.
        ivFiltter.visibility = when (position) {
            TAB_DIRECT, TAB_TRADE_ACCOUNT, TAB_TRANSFER -> View.VISIBLE
            else -> View.GONE
        }
    }

    /** 将筛选点击转发给当前页 Fragment；不支持筛选时给出提示 */
    private fun dispatchHostFilterClick() {
        // This is null when the current page does not implement MySubAgentsHostFilterable or its
        // fragment is not yet created. In both cases a toast is shown instead.
        val fragment = findMainPagerFragment() as? MySubAgentsHostFilterable
        if (fragment != null) {
            fragment.openFilterFromHost()
        } else {
            Toaster.show(R.string.parent_center_rebate_filter_coming_soon)
        }
    }

    /** FragmentStateAdapter 以 "f" + itemId 作为 Fragment 的 tag */
    private fun findMainPagerFragment(): Fragment? {
        // With the default getItemId, which returns the position, page 2 is looked up under the
        // tag "f2".
        val pagerAdapter = viewPager.adapter as? FragmentStateAdapter ?: return null
        val itemId = pagerAdapter.getItemId(viewPager.currentItem)
        return supportFragmentManager.findFragmentByTag("f$itemId")
    }

    /**
     * 横向 Tab 栏适配器。
     */
    inner class MySubAgentsTabBarAdapter :
        RecyclerView.Adapter<MySubAgentsTabBarAdapter.TabVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
            val view = layoutInflater.inflate(R.layout.cpt_item_my_customer_tab, parent, false)
            return TabVH(view)
        }

        override fun onBindViewHolder(holder: TabVH, position: Int) {
            val title = tabTitles[position]
            holder.tvTitle.text = title

            // Compared with the activity's shared index at bind time, so each notifyDataSetChanged
            // repaints the colours and indicators.
            val selected = position == selectedTabIndex
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this@ParentCenterMySubAgentsActivity,
                    if (selected) R.color.text_conventional_1 else R.color.text_subtext
                )
            )
            // INVISIBLE rather than GONE keeps the indicator's space, so tab sizes do not shift
            // when the selection moves.
            holder.indicatorView().visibility =
                if (selected) View.VISIBLE else View.INVISIBLE

            // The position is captured at bind time. This holds because the tab list never changes
            // size or order.
            holder.itemView.setOnClickListener {
                if (selectedTabIndex != position) {
                    // Set before setCurrentItem so the page callback's guard skips a second redraw
                    // and scroll for the same tab.
                    selectedTabIndex = position
                    notifyDataSetChanged()
                    viewPager.setCurrentItem(position, true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun getItemCount(): Int = tabTitles.size

        inner class TabVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_my_customer_tab_title)
            private val vIndicator: View = itemView.findViewById(R.id.v_my_customer_tab_indicator)

            fun indicatorView(): View = vIndicator
        }
    }

    class MySubAgentsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * This must equal tabTitles.size and cover every TAB_* constant.
         */
        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_DIRECT -> {
                    ParentCenterMySubAgentsDirectListFragment()
                }
                TAB_TRADE_ACCOUNT -> ParentCenterMySubAgentAccountListFragment()
                TAB_COMMISSION -> ParentCenterMySubAgentCommissionHostFragment()
                TAB_WITHDRAW -> AgentWithdrawListFragment()
                else -> {
                    // Serves TAB_TRANSFER and any position beyond the named tabs.
                    ParentCenterMyCustomersTransferListFragment.newInstance(2)
                }
            }
        }
    }
}
