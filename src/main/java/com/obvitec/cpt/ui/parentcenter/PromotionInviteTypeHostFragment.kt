/*
 * Hosts a two-page ViewPager2 that switches between the single-link list (page 0) and the
 * composite-link list (page 1). Both pages are built with the invite type read from the fragment
 * arguments. Two text tabs jump to a page when tapped. A page callback recolors the tabs, so
 * swipes and taps stay in sync. After layout, a posted call asks whichever list fragments already
 * exist to load, and the current page's fragment is found through the "f" + item id tag that
 * FragmentStateAdapter gives its children.
 */
package com.obvitec.cpt.ui.parentcenter

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 推广邀请类型宿主页：在单链与聚合链两个列表页之间切换。
 */
internal class PromotionInviteTypeHostFragment : AppFragment<ParentCenterMainActivity>() {

    /**
     * Falls back to 1 when no argument was supplied.
     */
    private var inviteType: Int = 1
    private lateinit var tvComposite: TextView
    private lateinit var tvSingle: TextView
    private lateinit var viewPager: ViewPager2

    /**
     * Registered in initView and removed in onDestroyView, so it never outlives the view.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            refreshSecondaryTabUi(position == LINK_COMPOSITE)
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_fragment_promotion_invite_type_host

    override fun initView() {
        // The elvis covers a null arguments bundle; getInt's default covers a missing key.
        inviteType = arguments?.getInt(ARG_INVITE_TYPE, 1) ?: 1
        tvComposite = findViewById(R.id.tv_promotion_link_tab_composite) as TextView
        tvSingle = findViewById(R.id.tv_promotion_link_tab_single) as TextView
        viewPager = findViewById(R.id.vp_promotion_link_mode) as ViewPager2
        tvComposite.setOnClickListener {
            viewPager.setCurrentItem(LINK_COMPOSITE, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvSingle.setOnClickListener {
            viewPager.setCurrentItem(LINK_SINGLE, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewPager.adapter = LinkModePagerAdapter(this, inviteType)
        // With only two pages, this limit lets the hidden page be created next to the visible one,
        // so both list fragments can exist for preloading.
        viewPager.offscreenPageLimit = 2
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Colors the tabs right away from the current item, which is 0 (single) on a fresh pager,
        // instead of waiting for a selection event.
        refreshSecondaryTabUi(viewPager.currentItem == LINK_COMPOSITE)
        // Posting waits until the pager has laid out and added its child fragments; called
        // directly here, it would find none.
        viewPager.post { preloadListFragments() }
    }

    override fun initData() {}

    /**
     * 预加载两个列表 Fragment。通过查找已存在的子 Fragment，确保调用了 ensureListLoaded。
     */
    fun preloadListFragments() {
        // Touches only list fragments the child manager already holds; pages not yet created are
        // skipped.
        childFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is PromotionSingleListFragment -> fragment.ensureListLoaded()
                is PromotionCompositeListFragment -> fragment.ensureListLoaded()
            }
        }
    }

    /** 重新加载当前页中的列表 Fragment。 */
    fun reloadCurrentList() {
        // Does nothing if no fragment is found for the current page.
        when (val f = findCurrentListFragment()) {
            is PromotionCompositeListFragment -> f.reload()
            is PromotionSingleListFragment -> f.reload()
        }
    }

    /**
     * Needs initView to have run first; reading the uninitialized lateinit viewPager throws.
     */
    fun isCompositeSelected(): Boolean = viewPager.currentItem == LINK_COMPOSITE

    private fun refreshSecondaryTabUi(compositeSelected: Boolean) {
        val context = requireContext()
        val textPrimary = ContextCompat.getColor(context, R.color.text_conventional_1)
        val textSecondary = ContextCompat.getColor(context, R.color.text_subtext)
        tvComposite.setTextColor(if (compositeSelected) textPrimary else textSecondary)
        tvSingle.setTextColor(if (compositeSelected) textSecondary else textPrimary)
    }

    /**
     * The adapter does not override getItemId, so the id equals the position and the tag is "f0"
     * or "f1". Returns null before that page's fragment exists.
     */
    fun findCurrentListFragment(): Fragment? {
        val adapter = viewPager.adapter as? FragmentStateAdapter ?: return null
        val itemId = adapter.getItemId(viewPager.currentItem)
        return childFragmentManager.findFragmentByTag("f$itemId")
    }

    override fun onDestroyView() {
        // Guards against the view being destroyed before initView assigned the pager.
        if (::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroyView()
    }

    class LinkModePagerAdapter(
        host: Fragment,
        private val inviteType: Int
    ) : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the single list; any other position gives the composite list.
            return if (position == LINK_SINGLE) {
                PromotionSingleListFragment.newInstance(inviteType)
            } else {
                PromotionCompositeListFragment.newInstance(inviteType)
            }
        }
    }

    companion object {
        private const val ARG_INVITE_TYPE = "invite_type"

        private const val LINK_COMPOSITE = 1
        private const val LINK_SINGLE = 0

        /**
         * Use this factory so the invite type reaches initView through arguments.
         */
        fun newInstance(inviteType: Int): PromotionInviteTypeHostFragment =
            PromotionInviteTypeHostFragment().apply {
                arguments = Bundle().apply { putInt(ARG_INVITE_TYPE, inviteType) }
            }
    }
}
