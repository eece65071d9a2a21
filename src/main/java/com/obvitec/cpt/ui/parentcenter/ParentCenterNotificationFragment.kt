/*
 * Builds the commission page as a pager whose tabs come from menu permissions, with boost first
 * and inner and outer only when allowed. The tabs list fixes each tab's pager position; both the
 * header click handlers and refreshTabUi map through it. Clicking a header moves the pager, and
 * every page change, by click or swipe, comes back through pageChangeCallback to recolour the
 * headers. The callback is registered in initView and unregistered in onDestroyView.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.databinding.CptFragmentParentCenterNotificationsBinding
import com.obvitec.cpt.greendao.GreenDBUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 代理中心 — 返佣：返佣加速、内勤返佣、外勤返佣三个 tab；内勤 / 外勤按菜单权限显示。
 */
class ParentCenterNotificationFragment : AppFragment<ParentCenterMainActivity>() {

    /**
     * Positions come from the tabs list, not from the enum's declaration order.
     */
    private enum class RebateTab { BOOST, INNER, OUTER }

    private lateinit var binding: CptFragmentParentCenterNotificationsBinding

    /** Tabs shown, in order; boost is always there. */
    private val tabs = mutableListOf<RebateTab>()

    /**
     * Clicks and swipes both end here, so the highlight always follows the page actually shown.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            refreshTabUi(position)
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_fragment_parent_center_notifications

    override fun initView() {
        binding = CptFragmentParentCenterNotificationsBinding.bind(requireView())
        val db = GreenDBUtils.getInstance()
        // Clearing first keeps a repeated initView from adding the same tabs twice.
        tabs.clear()
        tabs.add(RebateTab.BOOST)
        // Example: with only the foreign permission, tabs becomes BOOST, OUTER, and the outer tab
        // sits at position 1.
        if (db.hasPermission(GreenDBUtils.MENU_REPORT_DOMESTIC_SERVANT)) tabs.add(RebateTab.INNER)
        if (db.hasPermission(GreenDBUtils.MENU_REPORT_FOREIGN_DOMESTIC)) tabs.add(RebateTab.OUTER)
        binding.innerTab.visibility = if (RebateTab.INNER in tabs) View.VISIBLE else View.GONE
        binding.outerTab.visibility = if (RebateTab.OUTER in tabs) View.VISIBLE else View.GONE

        bindTabClick(binding.boostTab, RebateTab.BOOST)
        bindTabClick(binding.innerTab, RebateTab.INNER)
        // Hidden tabs get a listener too; their lookup returns -1 and the click does nothing.
        bindTabClick(binding.outerTab, RebateTab.OUTER)

        // The limit equals the tab count, so the pager keeps every page alive (3 with all
        // permissions).
        binding.rebatePager.offscreenPageLimit = tabs.size
        // The adapter gets a copy, so it keeps its own page list apart from later edits to tabs.
        binding.rebatePager.adapter = RebatePagerAdapter(this, tabs.toList())
        binding.rebatePager.registerOnPageChangeCallback(pageChangeCallback)
        // Position 0 is always BOOST, so the boost header starts selected.
        refreshTabUi(0)
    }

    override fun initData() {}

    private fun bindTabClick(view: TextView, tab: RebateTab) {
        view.setOnClickListener {
            // The index is looked up in tabs because positions shift when INNER is absent.
            val index = tabs.indexOf(tab)
            if (index >= 0) binding.rebatePager.setCurrentItem(index, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun refreshTabUi(position: Int) {
        // An out-of-range position yields null and leaves every header unselected.
        val selected = tabs.getOrNull(position)
        val primary = ContextCompat.getColor(requireContext(), R.color.text_conventional_1)
        val secondary = ContextCompat.getColor(requireContext(), R.color.text_subtext)
        binding.boostTab.setTextColor(if (selected == RebateTab.BOOST) primary else secondary)
        binding.innerTab.setTextColor(if (selected == RebateTab.INNER) primary else secondary)
        binding.outerTab.setTextColor(if (selected == RebateTab.OUTER) primary else secondary)
        // The boost underline only turns INVISIBLE and keeps its space; the other two are GONE,
        // because their tabs may be hidden.
        binding.boostUnderline.visibility = if (selected == RebateTab.BOOST) View.VISIBLE else View.INVISIBLE
        binding.innerUnderline.visibility = if (selected == RebateTab.INNER) View.VISIBLE else View.GONE
        binding.outerUnderline.visibility = if (selected == RebateTab.OUTER) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The binding is lateinit and set in initView, so the unregister call is skipped when
        // initView never ran.
        if (::binding.isInitialized) {
            binding.rebatePager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroyView()
    }

    private class RebatePagerAdapter(
        host: Fragment,
        private val pages: List<RebateTab>
    ) : FragmentStateAdapter(host) {

        override fun getItemCount(): Int = pages.size

        /**
         * INNER and OUTER share one list fragment class and differ only by its boolean argument.
         */
        override fun createFragment(position: Int): Fragment = when (pages[position]) {
            RebateTab.BOOST -> ParentCenterCommissionBoostListFragment.newInstance()
            RebateTab.INNER -> ParentCenterCommissionDailyListFragment.newInstance(true)
            RebateTab.OUTER -> ParentCenterCommissionDailyListFragment.newInstance(false)
        }
    }
}
