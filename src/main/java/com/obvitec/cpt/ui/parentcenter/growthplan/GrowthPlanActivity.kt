/*
 * Hosts a two-page growth plan screen, with two tab buttons over a pager that cannot be swiped,
 * and shows its pages only after an access check allows it. initData asks GrowthPlanGate whether
 * the plan is hidden. If it is not, openContent installs the adapter, registers the page callback
 * once and picks the first page from the reward-line extra. Once content is open, onResume repeats
 * the check, and finishes the screen whenever the answer is hidden. Page changes restyle both tabs
 * through bindTabs, and the title bar's right button forwards to the fragment now on screen.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity

class GrowthPlanActivity : AppActivity() {

    companion object {
        private const val EXTRA_REWARD_LINE = "extra_reward_line"
        private const val PAGE_PERSONAL = 0
        private const val PAGE_MASTER = 1

        /**
         * A rewardLine of 2 opens the master page; any other value, including the default 1, opens
         * the personal page.
         */
        fun start(context: Context, rewardLine: Int = 1) {
            context.startActivity(
                Intent(context, GrowthPlanActivity::class.java)
                    .putExtra(EXTRA_REWARD_LINE, rewardLine)
            )
        }
    }

    private lateinit var titleBar: TitleBar
    private lateinit var tabPersonal: ShapeTextView
    private lateinit var tabMaster: ShapeTextView
    private lateinit var viewPager: ViewPager2

    /**
     * Set once openContent runs; it gates the onResume recheck and stops later gate callbacks from
     * rebuilding the pager.
     */
    private var contentReady = false
    /**
     * Records whether pageChangeCallback is attached, so that onDestroy only unregisters a
     * callback that was registered.
     */
    private var callbackRegistered = false

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            bindTabs(position)
        }
    }

    override fun getLayoutId(): Int = R.layout.cpt_activity_growth_plan

    override fun initView() {
        titleBar = findViewById(R.id.title_bar)
        tabPersonal = findViewById(R.id.tv_tab_personal)
        tabMaster = findViewById(R.id.tv_tab_master)
        viewPager = findViewById(R.id.vp_growth_plan)

        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(view: View?) = Unit

            override fun onLeftClick(view: View?) {
                finish()
            }

            // Null until the adapter exists, or when the shown page's fragment is not a
            // GrowthPlanLineFragment, so the tap then does nothing.
            override fun onRightClick(view: View?) {
                val fragment = currentTabFragment()
                fragment?.openHistory()
            }
        })

        tabPersonal.setOnClickListener {
            // The tabs are clickable before the access check answers; until openContent sets an
            // adapter the pager has no pages, so clicks are ignored.
            if (viewPager.adapter != null) {
                viewPager.setCurrentItem(PAGE_PERSONAL, false)
            }
        }
        tabMaster.setOnClickListener {
            if (viewPager.adapter != null) {
                viewPager.setCurrentItem(PAGE_MASTER, false)
            }
        }

        // Pages change only through the two tab buttons.
        viewPager.isUserInputEnabled = false
    }

    override fun initData() {
        ensureAccess()
    }

    /**
     * The first check comes from initData, so onResume only rechecks after the content has been
     * shown.
     */
    override fun onResume() {
        super.onResume()
        if (contentReady) {
            ensureAccess()
        }
    }

    override fun onDestroy() {
        // onDestroy can run before openContent registered the callback, so both the flag and the
        // lateinit are checked.
        if (callbackRegistered && ::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        super.onDestroy()
    }

    private fun ensureAccess() {
        GrowthPlanGate.fetchGrowthPlanHidden(this) { hidden ->
            if (isFinishing || isDestroyed) {
                return@fetchGrowthPlanHidden
            }
            if (hidden) {
                finish()
                return@fetchGrowthPlanHidden
            }
            // A later recheck that comes back visible leaves the current page and tabs as they
            // are.
            if (!contentReady) {
                openContent()
            }
        }
    }

    private fun openContent() {
        contentReady = true
        if (viewPager.adapter == null) {
            viewPager.adapter = GrowthPlanPagerAdapter(this)
            // With only two pages, a limit of 1 keeps the neighbouring page's fragment alive as
            // well.
            viewPager.offscreenPageLimit = 1
        }
        if (!callbackRegistered) {
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            callbackRegistered = true
        }

        // For example, an extra of 2 gives PAGE_MASTER (1), and a missing extra defaults to 1,
        // which gives PAGE_PERSONAL (0).
        val initialPage = when (intent.getIntExtra(EXTRA_REWARD_LINE, 1)) {
            2 -> PAGE_MASTER
            else -> PAGE_PERSONAL
        }
        viewPager.setCurrentItem(initialPage, false)
        // The tabs are styled directly, because selecting the page already shown (page 0 on a new
        // pager) does not report a page change.
        bindTabs(initialPage)
    }

    private fun bindTabs(position: Int) {
        styleTab(tabPersonal, selected = position == PAGE_PERSONAL)
        styleTab(tabMaster, selected = position == PAGE_MASTER)
    }

    private fun styleTab(view: ShapeTextView, selected: Boolean) {
        view.setTextColor(
            ContextCompat.getColor(
                this,
                if (selected) R.color.text_conventional_1 else R.color.text_subtext
            )
        )
        // A selected tab gets a solid main-background fill written back with intoBackground; an
        // unselected tab has its fill cleared and its background removed.
        val shapeBuilder = view.shapeDrawableBuilder
        if (selected) {
            shapeBuilder.setSolidColor(ContextCompat.getColor(this, R.color.background_main_bg))
            // Drops any gradient so that the selected fill is the single solid colour.
            shapeBuilder.setSolidGradientColors(null)
            shapeBuilder.intoBackground()
        } else {
            shapeBuilder.setSolidColor(0)
            view.background = null
        }
    }

    private fun currentTabFragment(): GrowthPlanLineFragment? {
        val pagerAdapter = viewPager.adapter
        if (pagerAdapter !is FragmentStateAdapter) {
            return null
        }
        // FragmentStateAdapter's default getItemId returns the position, so the id here is 0 or 1.
        val itemId = pagerAdapter.getItemId(viewPager.currentItem)
        // FragmentStateAdapter tags its fragments with "f" followed by the item id
        val fragment = supportFragmentManager.findFragmentByTag("f" + itemId)
        return fragment as? GrowthPlanLineFragment
    }

    class GrowthPlanPagerAdapter(
        host: FragmentActivity
    ) : FragmentStateAdapter(host) {

        /**
         * Two pages, matching PAGE_PERSONAL and PAGE_MASTER.
         */
        override fun getItemCount(): Int = 2

        /**
         * Any position other than PAGE_MASTER builds the personal fragment.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            PAGE_MASTER -> GrowthPlanMasterFragment()
            else -> GrowthPlanPersonalFragment()
        }
    }
}
