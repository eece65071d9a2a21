/*
 * Shows three order-record pages in a ViewPager2 under a horizontal RecyclerView tab bar, with a
 * title-bar back action that closes the screen. selectedTabIndex is the one piece of state both
 * sides share. A tab click sets it, rebinds the tab bar and moves the pager. A swipe sets it
 * through the page callback, rebinds the tab bar and scrolls it. Each side returns early when the
 * index already matches, so a change started on one side does not trigger a second refresh from
 * the other.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ParentCenterOrderRecordActivity : AppActivity() {

    companion object {
        /**
         * Launches the screen with a plain intent and no extras, so it always opens on the first
         * tab.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ParentCenterOrderRecordActivity::class.java))
        }
    }

    private lateinit var titleBar: TitleBar
    private lateinit var rvTabs: RecyclerView
    private lateinit var viewPager: ViewPager2

    /**
     * The order of these titles must match the pager positions 0, 1 and 2 used in createFragment,
     * and the list size sets the tab count.
     */
    private val tabTitles by lazy {
        listOf(
            getString(R.string.parent_center_order_record_tab_hold),
            getString(R.string.parent_center_order_record_tab_entrust),
            getString(R.string.parent_center_order_record_tab_history)
        )
    }

    /**
     * Starts at 0 to match ViewPager2's initial page. It is read during every tab bind and written
     * by both the click handler and the page callback.
     */
    private var selectedTabIndex = 0

    private lateinit var tabAdapter: OrderRecordTabBarAdapter

    override fun getLayoutId(): Int = R.layout.cpt_activity_parent_center_order_record

    override fun initView() {
        titleBar = findViewById(R.id.title_bar_order_record)
        rvTabs = findViewById(R.id.rv_order_record_tabs)
        viewPager = findViewById(R.id.vp_order_record)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) {}
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {}
        })
        rvTabs.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tabAdapter = OrderRecordTabBarAdapter()
        rvTabs.adapter = tabAdapter
        // With only three pages, a limit of 3 keeps every page alive off screen, so switching tabs
        // does not rebuild a fragment's view.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = OrderRecordPagerAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Tapping tab 2 sets the index to 2 before calling setCurrentItem(2). The
                // resulting onPageSelected(2) then returns here without rebinding again.
                if (selectedTabIndex == position) {
                    return
                }
                selectedTabIndex = position
                // Every tab is rebound, so the old tab loses its highlight and the new tab gains
                // it.
                tabAdapter.notifyDataSetChanged()
                rvTabs.smoothScrollToPosition(position)
            }
        })
    }

    override fun initData() = Unit

    inner class OrderRecordTabBarAdapter : RecyclerView.Adapter<OrderRecordTabBarAdapter.TabVH>() {

        inner class TabVH(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.tv_order_record_tab_title)
            val indicatorView: View = view.findViewById(R.id.v_order_record_tab_indicator)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
            val view = layoutInflater.inflate(R.layout.cpt_item_order_record_tab, parent, false)
            return TabVH(view)
        }

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: TabVH, position: Int) {
            // Colour and indicator are derived only from the shared index, so the selection shows
            // correctly after any full rebind.
            val isSelected = position == selectedTabIndex
            holder.titleView.text = tabTitles[position]
            holder.titleView.setTextColor(
                ContextCompat.getColor(
                    this@ParentCenterOrderRecordActivity,
                    if (isSelected) R.color.text_conventional_1 else R.color.text_subtext
                )
            )
            holder.indicatorView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            // The listener captures the bind-time position. This stays valid because the tab list
            // is fixed and is fully rebound on every selection change.
            holder.itemView.setOnClickListener {
                if (selectedTabIndex != position) {
                    selectedTabIndex = position
                    notifyDataSetChanged()
                    viewPager.setCurrentItem(position, true)
                }
                // Analytics records every click, including taps on the tab that is already
                // selected.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun getItemCount(): Int = tabTitles.size
    }

    class OrderRecordPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * This fixed count must stay equal to tabTitles.size, or tabs and pages will fall out of
         * step.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1, in practice 2, falls through to the history page.
            return when (position) {
                0 -> ParentCenterOrderHoldFragment()
                1 -> ParentCenterOrderEntrustFragment()
                else -> ParentCenterOrderHistoryFragment()
            }
        }
    }
}
