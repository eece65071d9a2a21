/*
 * Builds a two-page screen in which a horizontal RecyclerView is the tab strip above a ViewPager2
 * holding the cashback setting page and the records page. The two are kept in step through
 * selectedTabIndex. Tapping a tab sets the index, redraws the strip and moves the pager. Swiping
 * the pager sets the index, redraws the strip and scrolls it to the tab. Each path returns early
 * when the index already matches, so the pager callback fired by setCurrentItem after a tap does
 * nothing more.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity

class ParentCenterDirectCustomerCashbackActivity : AppActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so it always opens on the first tab.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, ParentCenterDirectCustomerCashbackActivity::class.java)
            )
        }
    }

    private lateinit var titleBar: TitleBar
    private lateinit var rvTabs: RecyclerView
    private lateinit var viewPager: ViewPager2
    private lateinit var tabAdapter: CashbackTabBarAdapter
    /**
     * Index of the highlighted tab, read by the tab adapter when binding; it starts at 0 to match
     * the pager's first page.
     */
    private var selectedTabIndex = 0

    /**
     * Lazy so the strings are read from resources only when the tab adapter first binds; the order
     * must match the pager's pages, 0 for setting and 1 for records.
     */
    private val tabTitles by lazy {
        listOf(
            getString(R.string.parent_center_cashback_setting_title),
            getString(R.string.parent_center_direct_customer_cashback_tab_records)
        )
    }

    override fun getLayoutId() = R.layout.cpt_activity_parent_center_direct_customer_cashback

    override fun initView() {
        titleBar = findViewById(R.id.title_bar_direct_customer_cashback)
        rvTabs = findViewById(R.id.rv_direct_customer_cashback_tabs)
        viewPager = findViewById(R.id.vp_direct_customer_cashback)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) = finish()
            override fun onTitleClick(view: View) = Unit
            override fun onRightClick(view: View) = Unit
        })

        rvTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = CashbackTabBarAdapter()
        rvTabs.adapter = tabAdapter

        // With only two pages this keeps both fragments alive, so switching tabs does not recreate
        // them or lose their state.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = CashbackPagerAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectedTabIndex == position) return
                selectedTabIndex = position
                // Rebinds every tab so the old one loses its bold text, colour and indicator and
                // the new one gains them.
                tabAdapter.notifyDataSetChanged()
                rvTabs.smoothScrollToPosition(position)
            }
        })
    }

    override fun initData() = Unit

    class CashbackPagerAdapter(
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity) {

        /**
         * Fixed at two to match tabTitles; any position other than 0 yields the records page.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ParentCenterCashbackSettingFragment()
                else -> ParentCenterDirectCustomerCashbackRecordsFragment()
            }
        }
    }

    /**
     * Inner so that it can read the activity's selectedTabIndex, tabTitles and viewPager directly.
     */
    inner class CashbackTabBarAdapter : RecyclerView.Adapter<CashbackTabBarAdapter.TabVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
            val view = layoutInflater.inflate(R.layout.cpt_item_my_customer_tab, parent, false)
            return TabVH(view)
        }

        override fun onBindViewHolder(holder: TabVH, position: Int) {
            holder.titleText.text = tabTitles[position]
            // For example, with selectedTabIndex 1, tab 0 binds as normal subtext with a hidden
            // indicator and tab 1 as bold conventional text with a visible indicator.
            val selected = position == selectedTabIndex
            holder.titleText.setTypeface(null, if (selected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            holder.titleText.setTextColor(
                ContextCompat.getColor(
                    this@ParentCenterDirectCustomerCashbackActivity,
                    if (selected) R.color.text_conventional_1 else R.color.text_subtext
                )
            )
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's height does not
            // change when it is selected.
            holder.indicatorView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                // The index is set before the pager moves, so the onPageSelected that follows sees
                // a match and returns without a second refresh.
                if (selectedTabIndex == position) return@setOnClickListener
                selectedTabIndex = position
                notifyDataSetChanged()
                viewPager.setCurrentItem(position, true)
            }
        }

        override fun getItemCount(): Int = tabTitles.size

        inner class TabVH(view: View) : RecyclerView.ViewHolder(view) {
            val titleText: TextView = view.findViewById(R.id.tv_my_customer_tab_title)
            val indicatorView: View = view.findViewById(R.id.v_my_customer_tab_indicator)
        }
    }
}
