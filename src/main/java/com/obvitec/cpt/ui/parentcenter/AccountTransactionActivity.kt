/*
 * Shows the transaction records screen: a horizontal tab strip built on a RecyclerView sits above
 * a three-page ViewPager2 of record lists, and the two are kept in step through selectedTabIndex.
 * A tab tap updates that index and then moves the pager, while a pager swipe updates it and then
 * redraws and scrolls the strip. Both paths return early when the index already matches, so each
 * change runs only once. The starting page comes from the PAGE_INDEX extra and is applied in
 * initData, which needs initView to have run first.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import io.sentry.android.core.SentryLogcatAdapter

/**
 * 交易记录页。
 */
class AccountTransactionActivity : AppActivity() {

    companion object {

        const val PAGE_INDEX = "page_index"

        /**
         * These values match pager positions 1 and 2 in createFragment; position 0, the default
         * passed by start, is the asset record page.
         */
        const val PAGE_WITHDRAW = 1

        const val PAGE_TRANSFER = 2

        fun start(context: Context, index: Int = 0) {
            context.startActivity(
                Intent(context, AccountTransactionActivity::class.java)
                    .putExtra(PAGE_INDEX, index)
            )
        }
    }

    private lateinit var titleBar: TitleBar
    private lateinit var rvTabs: RecyclerView
    private lateinit var viewPager: ViewPager2

    private lateinit var tabAdapter: AccountTransactionTabBarAdapter

    /**
     * Shared by the pager callback and the tab adapter; onBindViewHolder reads it to decide which
     * tab is highlighted.
     */
    private var selectedTabIndex = 0

    private val indexPage: Int by lazy {
        intent.getIntExtra(PAGE_INDEX, 0)
    }

    /**
     * The order must match createFragment's positions, because the strip uses the same index for
     * both.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.parent_center_asset_record),
            getString(R.string.parent_center_withdraw_record),
            getString(R.string.parent_center_transfer_record)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.cpt_activity_account_transaction
    }

    override fun initView() {
        titleBar = findViewById(R.id.title_bar_account_transaction)
        rvTabs = findViewById(R.id.rv_account_transaction_tabs)
        viewPager = findViewById(R.id.vp_account_transaction)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View?) = Unit
            override fun onRightClick(v: View?) = Unit

            override fun onLeftClick(v: View?) {
                finish()
            }
        })

        rvTabs.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        tabAdapter = AccountTransactionTabBarAdapter(layoutInflater, tabTitles)
        rvTabs.adapter = tabAdapter

        SentryLogcatAdapter.e("TAG", "indexPage: $indexPage")

        // With three pages and a limit of 3, every page can stay within the offscreen range, so
        // switching tabs need not recreate the list fragments.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = AccountTransactionPagerAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A tab tap sets selectedTabIndex before calling setCurrentItem, so the resulting
                // callback sees a matching index and returns here instead of redrawing and
                // scrolling a second time.
                if (selectedTabIndex == position) {
                    return
                }
                selectedTabIndex = position
                tabAdapter.notifyDataSetChanged()
                rvTabs.smoothScrollToPosition(position)
            }
        })
    }

    /**
     * viewPager and tabAdapter are lateinit and are assigned in initView; touching them before
     * that throws.
     */
    override fun initData() {
        viewPager.setCurrentItem(indexPage, false)
        // Sets the highlight directly, so the strip shows the starting tab whether or not
        // setCurrentItem triggers onPageSelected.
        selectedTabIndex = indexPage
        tabAdapter.notifyDataSetChanged()
    }

    inner class AccountTransactionPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AccountAssetRecordListFragment()
                1 -> AccountWithdrawListFragment()
                else -> AccountTransferListFragment()
            }
        }
    }

    inner class AccountTransactionTabBarAdapter(
        val inflater: LayoutInflater,
        val titles: List<String>
    ) : RecyclerView.Adapter<AccountTransactionTabBarAdapter.TabVH>() {

        inner class TabVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val title: TextView =
                itemView.findViewById(R.id.tv_my_customer_tab_title)

            val indicator: View =
                itemView.findViewById(R.id.v_my_customer_tab_indicator)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
            return TabVH(
                inflater.inflate(
                    R.layout.cpt_item_my_customer_tab,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: TabVH, position: Int) {
            val selected = (position == selectedTabIndex)

            holder.title.text = titles[position]
            holder.title.isSelected = selected

            holder.indicator.visibility =
                if (selected) View.VISIBLE else View.INVISIBLE

            // The captured position stays correct because the tab list never changes; for example,
            // tapping tab 1 while 0 is selected sets the index to 1, redraws all tabs, then
            // animates the pager to page 1.
            holder.itemView.setOnClickListener {
                if (selectedTabIndex == position) {
                    return@setOnClickListener
                }

                selectedTabIndex = position

                notifyDataSetChanged()

                viewPager.setCurrentItem(position, true)
            }
        }

        override fun getItemCount(): Int {
            return titles.size
        }
    }
}
