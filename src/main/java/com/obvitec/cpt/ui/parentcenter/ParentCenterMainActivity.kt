/*
 * Hosts a five-page partner center in which a bottom grid of tab icons drives a ViewPager2 with
 * swiping turned off, and each page change rewrites the title bar text and chooses which action
 * icons are shown. A tab can be picked by tapping it or through a tab extra on the starting or a
 * new intent. Both routes end in onPageSelected or applySelectedTab, which keep the tab adapter's
 * selectedPosition and the title bar in step with the pager. An invite type carried by the intent
 * goes straight to the promotion-link page if that page exists; otherwise it waits in
 * pendingInviteType until consumePendingInviteType hands it out. The backup-domain screen is
 * opened for a result, and an OK result makes the promotion page refresh.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityParentCenterBinding
import com.obvitec.cpt.greendao.GreenDBUtils
import com.obvitec.cpt.ui.adapter.MainTabAdapter

/**
 * 合伙人中心主页面
 *
 * 下方底栏切换顶部标题与内容；内容区使用 [ParentCenterPagerAdapter]。
 */
class ParentCenterMainActivity : AppActivity() {

    private val binding by lazy { CptActivityParentCenterBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK triggers a refresh; a cancelled result
     * leaves the promotion page as it was.
     */
    private val openBackupDomainLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            notifyCoursesFragmentRefreshAfterDomainChanged()
        }
    }


    /**
     * The activity and the adapter share selectedPosition, which decides the highlighted tab on
     * every rebind.
     */
    private val mainTabAdapter by lazy { SelectedTab() }

    /**
     * Holds an invite type that arrived before the promotion-link fragment existed; null means
     * nothing is waiting.
     */
    private var pendingInviteType: Int? = null


    /**
     * The layout comes from the view binding set in initView, not from a resource id.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        setContentView(binding.rootLayout)
        initSoftKeyboard()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) = Unit
            override fun onRightClick(titleBar: View?) = Unit

        })

        val tabs = listOf(
            MainTabAdapter.MenuItem(
                getString(R.string.menu_home),
                ContextCompat.getDrawable(this, R.drawable.tab_parent_center_home),
            ),
            MainTabAdapter.MenuItem(
                getString(R.string.menu_courses),
                ContextCompat.getDrawable(this, R.drawable.tab_parent_center_courses),
            ),
            MainTabAdapter.MenuItem(
                getString(R.string.menu_messages),
                ContextCompat.getDrawable(this, R.drawable.tab_parent_center_message),
            ),
            MainTabAdapter.MenuItem(
                getString(R.string.menu_notifications),
                ContextCompat.getDrawable(this, R.drawable.tab_parent_center_notifications),
            ),
            MainTabAdapter.MenuItem(
                getString(R.string.menu_profile),
                ContextCompat.getDrawable(this, R.drawable.tab_parent_center_profile),
            ),
        )
        // The span count equals the number of tabs, so all five tabs sit in a single row.
        binding.navigationList.layoutManager = GridLayoutManager(this, tabs.size)
        binding.navigationList.adapter = mainTabAdapter
        mainTabAdapter.setNewData(tabs)

        val pager = binding.mainPager
        // Pages change only through tab taps or applySelectedTab.
        pager.isUserInputEnabled = false
        // With five pages and a limit of 5, every page is within the limit from any position, so
        // all fragments are created and kept alive. This is what lets the lookups below find the
        // message and promotion fragments.
        pager.offscreenPageLimit = 5
        pager.adapter = ParentCenterPagerAdapter(this)

        // 选中状态由 onPageSelected 同步
        mainTabAdapter.setOnItemClickListener { _, _, position ->
            mainTabAdapter.notifyDataSetChanged()
            // The jump is instant; onPageSelected then updates selectedPosition and the title bar.
            binding.mainPager.setCurrentItem(position, false)
        }

        binding.mainPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips a redundant rebind when applySelectedTab has already set this position.
                if (mainTabAdapter.selectedPosition != position) {
                    mainTabAdapter.selectedPosition = position
                    mainTabAdapter.notifyDataSetChanged()
                }
                applyMainTabTitleBar(position)
            }
        })

        binding.menuIcon.setOnClickListener {
            ParenCenterUserActivity.start(this)
        }

        binding.titleActionIcon.setOnClickListener {
            // Launched through the registered launcher so the result comes back to its callback.
            openBackupDomainLauncher.launch(Intent(this, ParentCenterBackupDomainActivity::class.java))
        }

        binding.customerIcon.setOnClickListener {
            ParentCenterMyCustomersActivity.openActivity(this)
        }
        binding.assetRecordIcon.setOnClickListener {
            AccountTransactionActivity.start(this)
        }

        binding.messageSearchRow.setOnClickListener {
            // Does nothing if the message fragment cannot be found.
            findMessageFragment()?.toSearch()
        }

        // A missing extra means the home tab; applySelectedTab clamps out-of-range values.
        applySelectedTab(intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_HOME))
        applyInviteType(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new extras.
        setIntent(intent)
        // Only switches tabs when the extra is present, so an intent without one keeps the current
        // tab.
        if (intent.hasExtra(EXTRA_INITIAL_TAB)) {
            applySelectedTab(intent.getIntExtra(EXTRA_INITIAL_TAB, TAB_HOME))
        }
        applyInviteType(intent)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the commission store's
        // cache is reset each time the activity becomes visible.
        PromotionAgentCommissionStore.resetCache()
    }

    private fun applyInviteType(intent: Intent) {
        if (!intent.hasExtra(EXTRA_INVITE_TYPE)) return
        val type = intent.getIntExtra(EXTRA_INVITE_TYPE, -1)
        // The extra is removed before the type is checked, so each invite type is applied once
        // even if this intent is processed again.
        intent.removeExtra(EXTRA_INVITE_TYPE)
        // The -1 default and any other negative value are ignored.
        if (type < 0) return
        val fragment = findPromotionFragment()
        if (fragment != null) {
            fragment.selectInviteType(type)
        } else {
            // The promotion fragment does not exist yet, so the type is parked until
            // consumePendingInviteType collects it.
            pendingInviteType = type
        }
    }

    private fun applySelectedTab(tab: Int) {
        // Example: a tab of 7 becomes 4 (profile), and -1 becomes 0 (home).
        val safeTab = tab.coerceIn(TAB_HOME, TAB_PROFILE)
        mainTabAdapter.selectedPosition = safeTab
        mainTabAdapter.notifyDataSetChanged()
        binding.mainPager.setCurrentItem(safeTab, false)
        applyMainTabTitleBar(safeTab)
    }

    /**
     * Each branch sets all six views explicitly, so no icon shown for one tab stays visible on the
     * next. A value outside 0..4 matches no branch and leaves the bar unchanged.
     */
    private fun applyMainTabTitleBar(tab: Int) {
        when (tab) {
            TAB_HOME -> {
                binding.titleBar.setTitle(getString(R.string.partner_center))
                binding.menuIcon.visibility = View.VISIBLE
                binding.customerIcon.visibility = View.GONE
                binding.titleActionIcon.visibility = View.GONE
                binding.assetRecordIcon.visibility = View.GONE
                binding.messageSearchRow.visibility = View.GONE
                binding.filterIcon.visibility = View.GONE
            }

            TAB_COURSES -> {
                binding.titleBar.setTitle(getString(R.string.parent_center_promotion_screen_title))
                binding.menuIcon.visibility = View.GONE
                binding.customerIcon.visibility = View.GONE
                // The backup-domain action appears only when the GreenDBUtils flag
                // isAgentViewDomainEnabled is true.
                binding.titleActionIcon.visibility = if (GreenDBUtils.getInstance().isAgentViewDomainEnabled()) View.VISIBLE else View.GONE
                binding.assetRecordIcon.visibility = View.GONE
                binding.messageSearchRow.visibility = View.GONE
                binding.filterIcon.visibility = View.GONE
            }

            TAB_MESSAGES -> {
                // The messages tab shows the search row in place of a title.
                binding.titleBar.setTitle("")
                binding.messageSearchRow.visibility = View.VISIBLE
                binding.menuIcon.visibility = View.GONE
                binding.customerIcon.visibility = View.GONE
                binding.titleActionIcon.visibility = View.GONE
                binding.assetRecordIcon.visibility = View.GONE
                binding.filterIcon.visibility = View.GONE
            }

            TAB_NOTIFICATIONS -> {
                binding.titleBar.setTitle(getString(R.string.menu_notifications))
                binding.menuIcon.visibility = View.GONE
                binding.customerIcon.visibility = View.GONE
                binding.titleActionIcon.visibility = View.GONE
                binding.assetRecordIcon.visibility = View.GONE
                binding.messageSearchRow.visibility = View.GONE
                binding.filterIcon.visibility = View.GONE
            }

            TAB_PROFILE -> {
                binding.titleBar.setTitle(getString(R.string.menu_profile))
                binding.menuIcon.visibility = View.GONE
                binding.messageSearchRow.visibility = View.GONE
                binding.customerIcon.visibility = View.GONE
                binding.titleActionIcon.visibility = View.GONE
                binding.assetRecordIcon.visibility = View.VISIBLE
                binding.filterIcon.visibility = View.GONE
            }
        }
    }


    private fun findMessageFragment(): ParentCenterMessageFragment? {
        val adapter = binding.mainPager.adapter as? FragmentStateAdapter ?: return null
        // FragmentStateAdapter tags its fragments as "f" plus the item id. If no fragment is found
        // under that tag, the lookup falls back to scanning all fragments by type.
        val byTag = supportFragmentManager.findFragmentByTag("f${adapter.getItemId(TAB_MESSAGES)}")
        if (byTag is ParentCenterMessageFragment) return byTag
        return supportFragmentManager.fragments.filterIsInstance<ParentCenterMessageFragment>().firstOrNull()
    }

    private fun findPromotionFragment(): ParentCenterPromotionLinkFragment? {
        val adapter = binding.mainPager.adapter as? FragmentStateAdapter ?: return null
        val byTag = supportFragmentManager.findFragmentByTag("f${adapter.getItemId(TAB_COURSES)}")
        if (byTag is ParentCenterPromotionLinkFragment) return byTag
        return supportFragmentManager.fragments.filterIsInstance<ParentCenterPromotionLinkFragment>().firstOrNull()
    }

    /**
     * Finds the fragment only by scanning for its type; does nothing if the fragment has not been
     * created.
     */
    private fun notifyCoursesFragmentRefreshAfterDomainChanged() {
        supportFragmentManager.fragments
            .filterIsInstance<ParentCenterPromotionLinkFragment>()
            .firstOrNull()
            ?.refreshAfterBackupDomainChanged()
    }

    /**
     * Returns the pending type and clears it, so the value is delivered at most once.
     */
    fun consumePendingInviteType(): Int? = pendingInviteType.also { pendingInviteType = null }



    override fun initData() = Unit

    /**
     * Binds the tab icons and title colors. lastAnimatedPosition makes the select animation play
     * once per selection change, not on every notifyDataSetChanged rebind.
     */
    inner class SelectedTab : BaseQuickAdapter<MainTabAdapter.MenuItem, BaseViewHolder>(R.layout.cpt_item_main_tab) {

        var selectedPosition = 0
        /**
         * -1 ensures the first selected tab animates.
         */
        private var lastAnimatedPosition = -1

        override fun convert(baseViewHolder: BaseViewHolder, item: MainTabAdapter.MenuItem?) {
            // The holder's layout position is compared with selectedPosition to decide the
            // highlight.
            val position = baseViewHolder.layoutPosition

            val ivMainTabIcon = baseViewHolder.getView<ImageView>(R.id.iv_main_tab_icon)
            val tvTabTitle = baseViewHolder.getView<TextView>(R.id.tv_main_tab_title)

            baseViewHolder.setText(R.id.tv_main_tab_title, item?.title)
                .setGone(R.id.tv_main_tab_title, true)
                .setImageDrawable(R.id.iv_main_tab_icon, item?.icon)

            val isSelected = selectedPosition == position
            ivMainTabIcon.isSelected = isSelected
            if (isSelected) {
                tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_conventional_1))
                // A rebind of the already-selected tab, such as after a tap, does not replay the
                // animation.
                if (lastAnimatedPosition != position) {
                    MainTabAdapter.playTabIconSelectAnimation(ivMainTabIcon)
                    lastAnimatedPosition = position
                }
            } else {
                tvTabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_subtext))
                // Stops any running animation and restores a scale of 1, so a previously selected
                // icon does not stay scaled.
                ivMainTabIcon.animate().cancel()
                ivMainTabIcon.scaleX = 1f
                ivMainTabIcon.scaleY = 1f
            }
        }
    }

    /**
     * Maps page positions to fragments by the TAB_ constants. The else branch covers TAB_PROFILE.
     */
    class ParentCenterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_HOME -> ParentCenterHomeFragment()
                TAB_COURSES -> ParentCenterPromotionLinkFragment()
                TAB_MESSAGES -> ParentCenterMessageFragment()
                TAB_NOTIFICATIONS -> ParentCenterNotificationFragment()
                else -> ParentCenterProfileFragment()
            }
        }
    }

    companion object {


        /**
         * These values are tab indexes and pager positions at once. Their order must match the
         * tabs list in initView and the branches of createFragment.
         */
        const val TAB_HOME = 0
        const val TAB_COURSES = 1
        const val TAB_MESSAGES = 2
        const val TAB_NOTIFICATIONS = 3
        const val TAB_PROFILE = 4

        private const val EXTRA_INITIAL_TAB = "extra_initial_tab"
        private const val EXTRA_INVITE_TYPE = "extra_invite_type"
        /**
         * Carries no extras, so the activity opens on the home tab with no invite type.
         */
        fun start(activity: Context) {
            val intent = Intent()
            intent.setClass(activity, ParentCenterMainActivity::class.java)
            activity.startActivity(intent)

        }

        fun startAtTab(activity: Context, tab: Int) {
            startWithInviteType(activity, tab, null)
        }

        /**
         * The tab is clamped before sending, and inviteType is added only when it is not null.
         * With CLEAR_TOP, activities above an existing instance are closed; if that instance
         * receives the intent, onNewIntent applies the tab and invite type.
         */
        fun startWithInviteType(activity: Context, tab: Int, inviteType: Int?) {
            val intent = Intent(activity, ParentCenterMainActivity::class.java)
            intent.putExtra(EXTRA_INITIAL_TAB, tab.coerceIn(TAB_HOME, TAB_PROFILE))
            if (inviteType != null) intent.putExtra(EXTRA_INVITE_TYPE, inviteType)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
}
