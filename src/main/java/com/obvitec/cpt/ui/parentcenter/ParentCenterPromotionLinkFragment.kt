/*
 * Hosts the promotion-link page, switching between customer links and, when the agent link is
 * enabled, agent links on a pager that cannot be swiped. The mode rows, selectInviteType and a
 * pending type taken from the activity all move the pager through setCurrentItem;
 * pageChangeCallback then recolours the mode headers. The create button opens the popup for the
 * current type. When a link is created, it finds that page's host by the adapter's tag and reloads
 * its combined lists. A backup-domain change reloads the lists in every attached host.
 */
package com.obvitec.cpt.ui.parentcenter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.databinding.CptFragmentParentCenterPromotionLinkBinding
import com.obvitec.cpt.greendao.GreenDBUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 代理中心 — 推广链接：客户邀请 / 代理邀请两种模式，各自一个 [PromotionInviteTypeHostFragment]；
 * 右下角按钮按当前模式创建推广链接。
 */
class ParentCenterPromotionLinkFragment : AppFragment<ParentCenterMainActivity>() {

    companion object {
        /** Invite types as the lists take them: 1 customer, 2 agent. */
        const val INVITE_TYPE_CUSTOMER = 1
        const val INVITE_TYPE_AGENT = 2
    }

    private lateinit var binding: CptFragmentParentCenterPromotionLinkBinding

    /** Invite type of each page, in page order; agent links need their menu permission. */
    private val inviteTypes = mutableListOf<Int>()

    /**
     * Page changes happen only in code here, since swiping is off, and each one recolours the mode
     * headers.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            refreshModeUi()
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_fragment_parent_center_promotion_link

    override fun initView() {
        binding = CptFragmentParentCenterPromotionLinkBinding.bind(requireView())
        val db = GreenDBUtils.getInstance()
        // Rebuilt from scratch each time, so a repeated initView does not add a second agent
        // entry.
        inviteTypes.clear()
        inviteTypes.add(INVITE_TYPE_CUSTOMER)
        if (db.isAgentAgentLinkEnabled()) inviteTypes.add(INVITE_TYPE_AGENT)
        // With a single mode there is nothing to switch between.
        val twoModes = inviteTypes.size > 1
        binding.mainTabs.visibility = if (twoModes) View.VISIBLE else View.GONE
        binding.mainTabsDivider.visibility = if (twoModes) View.VISIBLE else View.GONE
        binding.emptyView.root.visibility = View.GONE
        // The create button is controlled by its own flag, apart from whether the agent mode
        // exists.
        binding.fabCreate.visibility = if (db.isAgentPopularNewLinkEnabled()) View.VISIBLE else View.GONE

        binding.customerModeRow.setOnClickListener {
            selectInviteType(INVITE_TYPE_CUSTOMER)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.agentModeRow.setOnClickListener {
            selectInviteType(INVITE_TYPE_AGENT)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.fabCreate.setOnClickListener {
            showCreatePopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // With swiping off, the pager moves only through selectInviteType.
        binding.inviteTypePager.isUserInputEnabled = false
        // Keeping both hosts alive lets refreshAfterBackupDomainChanged reach both lists, not only
        // the one shown.
        binding.inviteTypePager.offscreenPageLimit = inviteTypes.size
        binding.inviteTypePager.adapter = InviteTypePagerAdapter(this, inviteTypes.toList())
        binding.inviteTypePager.registerOnPageChangeCallback(pageChangeCallback)
        refreshModeUi()
    }

    /**
     * Runs after initView, so the binding exists when the pending type is applied.
     */
    override fun initData() {
        // An invite type asked for before this page existed is applied now.
        getAttachActivity()?.consumePendingInviteType()?.let { selectInviteType(it) }
    }

    /** Switches to the customer (1) or agent (2) links; an unavailable type is ignored. */
    fun selectInviteType(type: Int) {
        // Before initView the call is ignored; a type asked for then is picked up in initData.
        if (!::binding.isInitialized) return
        val index = inviteTypes.indexOf(type)
        // Example: type 2 without the agent link gives index -1, so the page stays where it is;
        // the switch is made without animation.
        if (index >= 0) binding.inviteTypePager.setCurrentItem(index, false)
    }

    /** The backup domain changes every link, so both modes reload their lists. */
    fun refreshAfterBackupDomainChanged() {
        // Only hosts now attached to the child fragment manager are reached.
        childFragmentManager.fragments.filterIsInstance<PromotionInviteTypeHostFragment>().forEach {
            it.reloadCurrentList()
        }
    }

    /**
     * Falls back to the customer type if the pager position is not in inviteTypes.
     */
    private fun currentInviteType(): Int = inviteTypes.getOrNull(binding.inviteTypePager.currentItem) ?: INVITE_TYPE_CUSTOMER

    private fun refreshModeUi() {
        val agent = currentInviteType() == INVITE_TYPE_AGENT
        val primary = ContextCompat.getColor(requireContext(), R.color.text_conventional_1)
        val secondary = ContextCompat.getColor(requireContext(), R.color.text_subtext)
        binding.customerModeText.setTextColor(if (agent) secondary else primary)
        binding.agentModeText.setTextColor(if (agent) primary else secondary)
        binding.customerUnderline.visibility = if (agent) View.INVISIBLE else View.VISIBLE
        binding.agentUnderline.visibility = if (agent) View.VISIBLE else View.INVISIBLE
    }

    private fun showCreatePopup() {
        // A detached fragment has no context, so no popup is shown.
        val ctx = context ?: return
        // The current mode is read when the link is created, not when the popup opens.
        val onCreated: () -> Unit = { reloadCurrentMode() }
        val popup = if (currentInviteType() == INVITE_TYPE_AGENT) {
            CreateAgentPromotionLinkPopup(ctx, onCreated)
        } else {
            CreateCustomerPromotionLinkPopup(ctx, onCreated)
        }
        XPopup.Builder(ctx)
            .moveUpToKeyboard(false)
            .autoOpenSoftInput(false)
            .asCustom(popup)
            .show()
    }

    private fun reloadCurrentMode() {
        // With default item ids the tag is the position, so the customer page is f0 and the agent
        // page f1.
        val adapter = binding.inviteTypePager.adapter as? FragmentStateAdapter ?: return
        // FragmentStateAdapter tags its pages "f" plus the item id.
        val host = childFragmentManager.findFragmentByTag("f${adapter.getItemId(binding.inviteTypePager.currentItem)}")
        // A created link is listed under Combined links, which reloads whichever list is shown.
        (host as? PromotionInviteTypeHostFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<PromotionCompositeListFragment>()?.forEach { it.reload() }
    }

    override fun onDestroyView() {
        if (::binding.isInitialized) {
            // Skipped when initView never ran, because the binding would not be set.
            binding.inviteTypePager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroyView()
    }

    private class InviteTypePagerAdapter(
        host: Fragment,
        private val types: List<Int>
    ) : FragmentStateAdapter(host) {

        /**
         * One page for each available invite type, so one or two.
         */
        override fun getItemCount(): Int = types.size

        /**
         * Each page is a host fragment for a single invite type, created by position from the
         * copied list.
         */
        override fun createFragment(position: Int): Fragment =
            PromotionInviteTypeHostFragment.newInstance(types[position])
    }
}
