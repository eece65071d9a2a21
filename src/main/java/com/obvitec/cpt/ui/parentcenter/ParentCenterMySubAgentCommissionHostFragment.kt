/*
 * Shows commission pages in a host fragment, one tab per permission the user holds. The permission
 * check runs once, on first use of the tab list, and yields zero, one or two tabs. A horizontal
 * RecyclerView tab bar and a ViewPager2 share selectedTabIndex and keep each other in step.
 * Tapping a tab moves the pager, and swiping the pager restyles the bar and scrolls it. Each page
 * is a daily commission list that differs only by whether the agent account chip is shown.
 */
package com.obvitec.cpt.ui.parentcenter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.greendao.GreenDBUtils

/** 我的子代返佣：根据权限動態显示「内勤返佣 / 外勤返佣」tab，并对应内容页。 */
class ParentCenterMySubAgentCommissionHostFragment : AppFragment<AppActivity>() {

    /**
     * innerCommission is passed on as the page's showAgentAccountChip flag, so only the inner tab
     * shows the chip.
     */
    data class CommissionTab(
        val titleRes: Int,
        val innerCommission: Boolean,
    )

    /**
     * Lazy, so permissions are read once per fragment instance, on first access in initView; later
     * permission changes are not picked up here.
     */
    private val enabledTabs: List<CommissionTab> by lazy { buildEnabledTabs() }

    private lateinit var rvTabs: RecyclerView
    private lateinit var viewPager: ViewPager2
    private lateinit var tabTitles: List<String>
    private lateinit var tabAdapter: CommissionTabBarAdapter
    /**
     * Both the tab click and the page callback write this index before the other side reacts. Each
     * compares it first, so a tap that calls setCurrentItem does not notify the adapter a second
     * time.
     */
    private var selectedTabIndex: Int = 0

    override fun getLayoutId(): Int = R.layout.cpt_fragment_my_sub_agents_commission

    override fun initView() {
        rvTabs = findViewById(R.id.rv_my_sub_agents_commission_tabs) as RecyclerView
        viewPager = findViewById(R.id.vp_my_sub_agents_commission) as ViewPager2
        // Must be set before the tab adapter is attached, because getItemCount and binding read
        // this lateinit list.
        tabTitles = enabledTabs.map { getString(it.titleRes) }
        rvTabs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = CommissionTabBarAdapter()
        rvTabs.adapter = tabAdapter
        rvTabs.visibility = if (enabledTabs.isEmpty()) View.GONE else View.VISIBLE
        // Keeps every page alive. The floor of 1 is needed because ViewPager2 rejects 0, which
        // would otherwise be passed when no tab is enabled.
        viewPager.offscreenPageLimit = enabledTabs.size.coerceAtLeast(1)
        viewPager.adapter = CommissionPagerAdapter(this, enabledTabs)
        viewPager.visibility = if (enabledTabs.isEmpty()) View.GONE else View.VISIBLE
        // With no permitted tab, both views stay hidden and no page callback is registered.
        if (enabledTabs.isNotEmpty()) {
            tabAdapter.notifyDataSetChanged()
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (selectedTabIndex != position) {
                        selectedTabIndex = position
                        tabAdapter.notifyDataSetChanged()
                        rvTabs.smoothScrollToPosition(position)
                    }
                }
            })
        }
    }

    /**
     * Order fixes the page positions. With both permissions, inner is 0 and outer is 1; with only
     * the outer permission, outer sits at 0.
     */
    private fun buildEnabledTabs(): List<CommissionTab> {
        val db = GreenDBUtils.getInstance()
        val list = ArrayList<CommissionTab>(2)
        if (db.hasPermission("reportDomesticServantReport")) {
            list.add(
                CommissionTab(
                    titleRes = R.string.parent_center_rebate_tab_inner,
                    innerCommission = true,
                ),
            )
        }
        if (db.hasPermission("reportForeignDomesticReport")) {
            list.add(
                CommissionTab(
                    titleRes = R.string.parent_center_rebate_tab_outer,
                    innerCommission = false,
                ),
            )
        }
        return list
    }

    override fun initData() {}

    inner class CommissionTabBarAdapter :
        RecyclerView.Adapter<CommissionTabBarAdapter.TabVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
            val item = layoutInflater.inflate(R.layout.cpt_item_my_customer_tab, parent, false)
            return TabVH(item)
        }

        override fun onBindViewHolder(holder: TabVH, position: Int) {
            holder.title.text = tabTitles[position]
            val selected = position == selectedTabIndex
            holder.title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            holder.title.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (selected) R.color.text_conventional_1 else R.color.text_subtext,
                ),
            )
            holder.indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // The position is captured at bind time. This holds because the tab list never changes
            // after initView.
            holder.itemView.setOnClickListener {
                if (selectedTabIndex != position) {
                    selectedTabIndex = position
                    notifyDataSetChanged()
                    viewPager.setCurrentItem(position, true)
                }
            }
        }

        override fun getItemCount(): Int = tabTitles.size

        inner class TabVH(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_my_customer_tab_title)
            val indicator: View = view.findViewById(R.id.v_my_customer_tab_indicator)
        }
    }

    class CommissionPagerAdapter(
        fragment: Fragment,
        private val commissionTabs: List<CommissionTab>,
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = commissionTabs.size

        /**
         * Every page gets the same queryType; only the chip flag depends on the tab.
         */
        override fun createFragment(position: Int): Fragment =
            ParentCenterCommissionDailyListFragment.newInstance(
                showAgentAccountChip = commissionTabs[position].innerCommission,
                queryType = 2,
            )
    }
}
