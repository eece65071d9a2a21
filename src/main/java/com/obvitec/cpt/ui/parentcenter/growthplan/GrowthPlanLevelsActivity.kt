/*
 * Shows the growth-plan levels of one reward line, with stage filter chips and a toggle for
 * claimed levels. The start method puts the reward line and stage into the intent, and initData
 * reads them back. ensureAccess then asks GrowthPlanGate whether the plan is hidden: if it is, the
 * screen finishes; if not, it sets contentReady and starts the overview, stages and levels
 * requests once. Until contentReady is true, the filter controls and the history button ignore
 * taps. Each levels request carries an increasing id so that only the newest response binds the
 * list, and the claim and cancel popups reload the levels when they finish.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.obvitec.cpt.entity.GrowthPlanOverviewEntity
import com.obvitec.cpt.entity.GrowthPlanStageEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanLevelsApi
import com.obvitec.cpt.http.cptapi.GrowthPlanMasterOverviewApi
import com.obvitec.cpt.http.cptapi.GrowthPlanOverviewApi
import com.obvitec.cpt.http.cptapi.GrowthPlanStagesApi
import com.obvitec.cpt.http.model.HttpData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/** 全部等级 */
class GrowthPlanLevelsActivity : AppActivity() {

    companion object {
        private const val EXTRA_REWARD_LINE = "extra_reward_line"
        private const val EXTRA_STAGE = "extra_stage"

        /**
         * A null stage is sent as 0, which initData reads back as "no stage filter".
         */
        fun start(context: Context, rewardLine: Int, stage: Int?) {
            context.startActivity(
                Intent(context, GrowthPlanLevelsActivity::class.java)
                    .putExtra(EXTRA_REWARD_LINE, rewardLine)
                    .putExtra(EXTRA_STAGE, stage ?: 0)
            )
        }
    }

    /**
     * Defaults to 1; the value 2 makes loadOverview use the master overview API instead of the
     * regular one.
     */
    private var rewardLine: Int = 1
    private var selectedStage: Int? = null
    private var stages: List<GrowthPlanStageEntity> = emptyList()
    private var showClaimed: Boolean = true
    /**
     * Stays null until the overview succeeds.
     */
    private var currentLevel: Int? = null
    /**
     * Turns true only after the gate reports the plan is not hidden, and never turns false again.
     */
    private var contentReady: Boolean = false
    /**
     * Counts issued levels requests so that responses from older requests can be told apart and
     * dropped.
     */
    private var levelsRequestId: Int = 0

    private lateinit var chipRow: LinearLayout
    private lateinit var hideRow: View
    private lateinit var hideLabel: TextView
    private lateinit var levelCount: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyGroup: View

    /**
     * The adapter gets lambdas rather than values, so it reads the current currentLevel and
     * rewardLine each time it binds a row.
     */
    private val listAdapter = GrowthPlanLevelAdapter(
        currentLevel = { currentLevel },
        rewardLine = { rewardLine },
        onAction = ::onItemClick,
        onViewReason = { openRejectReason(it) },
        onCancel = { openCancel(it) },
    )

    override fun getLayoutId(): Int = R.layout.cpt_activity_growth_plan_levels

    override fun initView() {
        chipRow = findViewById(R.id.row_level_chips)
        hideRow = findViewById(R.id.row_hide_claimed)
        hideLabel = findViewById(R.id.tv_hide_claimed)
        levelCount = findViewById(R.id.tv_level_count)
        recyclerView = findViewById(R.id.rv_growth_levels)
        emptyGroup = findViewById(R.id.group_levels_empty)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = listAdapter

        findViewById<TitleBar>(R.id.title_bar).apply {
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View?) {
                    finish()
                }

                override fun onRightClick(v: View?) {
                    if (!contentReady) return
                    openHistory()
                }
            })
        }

        hideRow.setOnClickListener {
            if (!contentReady) return@setOnClickListener
            // Flips the flag, updates the label, then reloads the list with the new flag.
            showClaimed = !showClaimed
            bindHideClaimed()
            loadLevels()
        }

        findViewById<View>(R.id.btn_clear_filter).setOnClickListener {
            if (!contentReady) return@setOnClickListener
            selectedStage = null
            // Clearing resets both filters to their defaults and rebuilds the chips so that "all"
            // is highlighted.
            showClaimed = true
            bindChips()
            bindHideClaimed()
            loadLevels()
        }

        bindHideClaimed()
        // The count shows 0 until the first list arrives.
        levelCount.text = getString(R.string.growth_plan_level_count, 0)
    }

    override fun onResume() {
        super.onResume()
        // The first gate check comes from initData, so this one runs only after content has
        // loaded; if the plan later becomes hidden, the screen closes.
        if (contentReady) ensureAccess()
    }

    override fun initData() {
        rewardLine = intent.getIntExtra(EXTRA_REWARD_LINE, 1)
        val stage = intent.getIntExtra(EXTRA_STAGE, 0)
        // Zero or negative values become null, which means all stages.
        selectedStage = stage.takeIf { it > 0 }
        ensureAccess()
    }

    private fun ensureAccess() {
        GrowthPlanGate.fetchGrowthPlanHidden(this) { hidden ->
            if (isFinishing || isDestroyed) return@fetchGrowthPlanHidden
            if (hidden) {
                finish()
                return@fetchGrowthPlanHidden
            }
            // Later gate checks from onResume stop here, so the three loads run only once.
            if (contentReady) return@fetchGrowthPlanHidden
            contentReady = true
            loadOverview()
            loadStages()
            loadLevels()
        }
    }

    private fun loadStages() {
        EasyHttp.get(this)
            .api(GrowthPlanStagesApi().apply { this.setRewardLine(this@GrowthPlanLevelsActivity.rewardLine) })
            .request(object : HttpCallback<HttpData<List<GrowthPlanStageEntity>>>(null) {
                override fun onSucceed(data: HttpData<List<GrowthPlanStageEntity>>?) {
                    // Null data gives an empty list, and then the chip row holds only the "all"
                    // chip.
                    stages = data?.data ?: emptyList()
                    listAdapter.stages = stages
                    bindChips()
                }
            })
    }

    private fun loadLevels() {
        // If the user taps two filters quickly, the ids are 1 and 2; should response 1 arrive
        // last, 1 != 2 and it is dropped.
        val requestId = ++levelsRequestId
        EasyHttp.post(this)
            .api(GrowthPlanLevelsApi().apply {
                this.setRewardLine(this@GrowthPlanLevelsActivity.rewardLine)
                this.setStage(selectedStage)
                this.setShowClaimed(this@GrowthPlanLevelsActivity.showClaimed)
            })
            .request(object : HttpCallback<HttpData<List<GrowthPlanLevelItemEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<GrowthPlanLevelItemEntity>>?) {
                    if (requestId != levelsRequestId) return
                    bindList(data?.data ?: emptyList())
                }

                override fun onFail(e: Exception) {
                    if (requestId != levelsRequestId) return
                    // The message comes from GrowthPlanHttp, or the generic request error if that
                    // gives null; the empty list then shows the empty group.
                    Toaster.show(GrowthPlanHttp.INSTANCE.getErrorMessage(e) ?: getString(R.string.status_layout_error_request))
                    bindList(emptyList())
                }
            })
    }

    private fun loadOverview() {
        val api: IRequestApi = if (rewardLine == 2) {
            GrowthPlanMasterOverviewApi()
        } else {
            GrowthPlanOverviewApi()
        }
        EasyHttp.get(this)
            .api(api)
            .request(object : HttpCallback<HttpData<GrowthPlanOverviewEntity>>(null) {
                override fun onSucceed(data: HttpData<GrowthPlanOverviewEntity>?) {
                    currentLevel = data?.data?.currentLevel
                    // Rebinds every row so that row bindings pick up the new level through the
                    // lambda.
                    listAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun bindList(list: List<GrowthPlanLevelItemEntity>) {
        listAdapter.setNewData(list)
        levelCount.text = getString(R.string.growth_plan_level_count, list.size)
        val isEmpty = list.isEmpty()
        emptyGroup.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The empty group and the list are always shown exclusively of each other.
        recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onItemClick(item: GrowthPlanLevelItemEntity) {
        when {
            // Status 3, status 11 or canClaim == true all open the claim popup; every other item
            // opens the history focused on its own level.
            item.claimAuditStatus == 3 -> openClaim(item)
            item.claimAuditStatus == 11 || item.canClaim == true -> openClaim(item)
            else -> openHistory(item.level)
        }
    }

    private fun openClaim(item: GrowthPlanLevelItemEntity) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(false)
            .apply {
                // These settings on the builder's popupInfo are applied before asCustom builds the
                // popup.
                popupInfo.isViewMode = false
                popupInfo.isMoveUpToKeyboard = true
            }
            .asCustom(
                GrowthPlanClaimPopup(this, rewardLine, item) {
                    // After the claim popup's callback, the list reloads so that the row shows the
                    // server's new state.
                    loadLevels()
                }
            ).show()
    }

    private fun openRejectReason(item: GrowthPlanLevelItemEntity) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(false)
            .asCustom(
                GrowthPlanRejectReasonPopup(this, item) {
                    // From the reject-reason popup, its callback opens the claim popup for the
                    // same item.
                    openClaim(item)
                }
            ).show()
    }

    private fun openCancel(item: GrowthPlanLevelItemEntity) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasShadowBg(false)
            .asCustom(
                GrowthPlanCancelClaimPopup(this, item) {
                    // The item is first patched locally to status 11 with canClaim true, which
                    // onItemClick treats as claimable, so the row updates at once; the reload then
                    // replaces it with server data.
                    item.canClaim = true
                    item.claimAuditStatus = 11
                    listAdapter.notifyDataSetChanged()
                    loadLevels()
                }
            ).show()
    }

    private fun openHistory(focusLevel: Int? = null) {
        // The title-bar button passes null, so the history opens without a focused level.
        GrowthPlanClaimHistoryPopup.loadAndShow(this, rewardLine, focusLevel)
    }

    private fun bindHideClaimed() {
        // While claimed levels are shown, the label offers the "hide" action, and the reverse when
        // they are hidden.
        hideLabel.setText(
            if (showClaimed) {
                R.string.growth_plan_hide_claimed
            } else {
                R.string.growth_plan_show_claimed
            }
        )
    }

    private fun bindChips() {
        // The row is rebuilt from scratch each time, so the highlight always follows
        // selectedStage.
        chipRow.removeAllViews()
        addChip(getString(R.string.growth_plan_filter_all), selectedStage == null) {
            selectedStage = null
            bindChips()
            loadLevels()
        }
        stages.forEach { s ->
            val label = s.stageNameEn?.trim().orEmpty().ifEmpty { s.stageName.orEmpty() }
            addChip(label, selectedStage == s.stage) {
                selectedStage = s.stage
                bindChips()
                loadLevels()
            }
        }
    }

    private fun addChip(label: String, selected: Boolean, onClick: () -> Unit) {
        val chip = ShapeTextView(this, null).apply {
            text = label
            textSize = 13f
            // Only horizontal padding is set, because the height is fixed at 32dp by the layout
            // params below.
            setPadding(resources.getDimensionPixelSize(R.dimen.dp_12), 0, resources.getDimensionPixelSize(R.dimen.dp_12), 0)
            setTextColor(
                ContextCompat.getColor(
                    this@GrowthPlanLevelsActivity,
                    if (selected) R.color.text_conventional_2 else R.color.text_conventional_1
                )
            )
            shapeDrawableBuilder.run {
                // A 40dp radius is more than half the 32dp height, which gives the chip fully
                // rounded ends.
                val r = resources.getDimension(R.dimen.dp_40)
                setRadius(r, r, r, r)
                setSolidColor(
                    ContextCompat.getColor(
                        this@GrowthPlanLevelsActivity,
                        if (selected) R.color.text_conventional_1 else R.color.background_card_bg
                    )
                )
                // Applies the built shape as the view's background; without it, the radius and
                // fill would not show.
                intoBackground()
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dp_32)
            ).apply {
                marginEnd = resources.getDimensionPixelSize(R.dimen.dp_10)
            }
            gravity = Gravity.CENTER
            setOnClickListener { onClick() }
        }
        chipRow.addView(chip)
    }
}
