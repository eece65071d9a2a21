/*
 * Builds the shared growth plan screen for one reward line, with subclasses supplying the line
 * number, the rules subtitle, the rule rows and loadContent. initView finds the views, sets up the
 * stage grid and the L1 list and wires the clicks, then initData fills the rules card and starts
 * the first load; both resume hooks reload with silent set to true. bindOverview and showError
 * switch the page between the content and error states, and loadStages fills the stage grid for
 * the current rewardLine. The overview field links the two results: bindOverview stores it, and
 * the stage success handler reads its level and icon, so either response may arrive first.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.GrowthPlanOverviewEntity
import com.obvitec.cpt.entity.GrowthPlanProgressMetricEntity
import com.obvitec.cpt.entity.GrowthPlanStageEntity
import com.obvitec.cpt.http.cptapi.GrowthPlanStagesApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.parentcenter.ParentCenterMainActivity

/**
 * Shared UI for the master (L1) and personal growth plan lines.
 */
abstract class GrowthPlanLineFragment : AppFragment<GrowthPlanActivity>() {

    /**
     * These views are all assigned in initView, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupError: View
    lateinit var groupLocked: View
    lateinit var groupContent: View
    lateinit var cardRules: View
    lateinit var tvStagesTitle: View
    lateinit var rvStages: RecyclerView
    lateinit var rvL1: RecyclerView
    lateinit var cardL1: View
    lateinit var ivRulesArrow: ImageView
    lateinit var tvRulesSubtitle: TextView
    lateinit var llRulesBody: LinearLayout

    /**
     * The stage adapter's currentLevel is set from the overview in both bindOverview and the stage
     * success handler, so the grid highlights the right level whichever response lands last.
     */
    val stageAdapter = GrowthPlanStageAdapter()
    val lineAdapter = GrowthPlanMasterLineAdapter()

    /**
     * Starts collapsed, is flipped by taps on the rules header, and takes effect only through
     * applyRulesExpanded.
     */
    private var rulesExpanded = false
    /**
     * Holds the last non-null overview given to bindOverview, and stays null until the first one
     * arrives.
     */
    var overview: GrowthPlanOverviewEntity? = null

    /**
     * Each subclass supplies this value. It is sent as the stages request parameter, becomes the
     * stage adapter's displayMode, and is passed to the levels screen and the claim history popup;
     * the value 1 selects the personal branches throughout.
     */
    abstract val rewardLine: Int
    abstract val rulesSubtitleRes: Int
    abstract val ruleRows: List<GrowthPlanRuleRow>

    // Reward line 1 is the personal line.
    val isPersonal: Boolean
        get() = rewardLine == 1

    override fun getLayoutId(): Int = R.layout.cpt_fragment_growth_plan

    override fun initView() {
        groupError = findViewById(R.id.group_growth_error)
        groupLocked = findViewById(R.id.group_master_locked)
        groupContent = findViewById(R.id.group_growth_content)
        cardRules = findViewById(R.id.card_rules)
        // The stage header is held as a plain View because the code only ever toggles its
        // visibility.
        tvStagesTitle = findViewById(R.id.ll_stages_header)
        rvStages = findViewById(R.id.rv_growth_stages)
        // displayMode is copied from rewardLine before the adapter is attached to the grid, so the
        // first bind already uses it.
        stageAdapter.displayMode = rewardLine
        rvL1 = findViewById(R.id.rv_l1_lines)
        cardL1 = findViewById(R.id.card_l1_lines)
        ivRulesArrow = findViewById(R.id.iv_rules_arrow)
        tvRulesSubtitle = findViewById(R.id.tv_rules_subtitle)
        llRulesBody = findViewById(R.id.ll_rules_body)

        // The grid has three columns. An item whose stage is 7 spans all three, and every other
        // item, including a position with no item, takes one; for example, six one-span items fill
        // two rows and a stage 7 item then takes a full row.
        val glm = GridLayoutManager(requireContext(), 3)
        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val stage = stageAdapter.getItem(position)?.stage
                return if (stage == 7) 3 else 1
            }
        }
        rvStages.layoutManager = glm
        rvStages.adapter = stageAdapter
        // Nested scrolling is turned off for the grid, as it is for the L1 list below.
        rvStages.setNestedScrollingEnabled(false)

        rvL1.layoutManager = LinearLayoutManager(context)
        rvL1.adapter = lineAdapter
        rvL1.setNestedScrollingEnabled(false)

        // Retry uses the same non-silent load as the first load in initData.
        findViewById<View>(R.id.btn_growth_retry).setOnClickListener { loadContent(false) }
        // The tap does nothing while no activity is attached; otherwise it passes the literal
        // arguments 1 and 2 to startWithInviteType.
        findViewById<View>(R.id.btn_go_develop_agent).setOnClickListener {
            attachActivity?.let {
                ParentCenterMainActivity.startWithInviteType(it, 1, 2)
            }
        }
        findViewById<View>(R.id.row_rules_header).setOnClickListener {
            rulesExpanded = !rulesExpanded
            applyRulesExpanded()
        }
        // A stage tap is ignored when the position has no item or when canOpenHistory returns
        // false. Otherwise it opens the levels screen for this reward line at the tapped stage
        // number.
        stageAdapter.setOnItemClickListener { _, _, position ->
            val stage = stageAdapter.getItem(position) ?: return@setOnItemClickListener
            if (!canOpenHistory()) {
                return@setOnItemClickListener
            }
            GrowthPlanLevelsActivity.start(requireContext(), rewardLine, stage.stage)
        }

        // Only the personal line hides the locked group here; other lines keep whatever the layout
        // sets until showError or bindOverview runs.
        if (isPersonal) {
            groupLocked.visibility = View.GONE
        }
    }

    /**
     * The rules are bound before any network result, so the rules card has content even if loading
     * fails.
     */
    override fun initData() {
        bindRules()
        loadContent(false)
    }

    /**
     * Reloads only when the fragment is visible, and passes silent as true, just as the activity
     * resume hook does.
     */
    override fun onFragmentResume(hidden: Boolean) {
        if (!hidden) {
            loadContent(true)
        }
    }

    override fun onActivityResume() {
        loadContent(true)
    }

    /**
     * A hook that gates both stage taps and openHistory, and allows both by default.
     */
    open fun canOpenHistory(): Boolean = true

    open fun onStagesLoaded() {}

    /**
     * The default failure handling only empties the grid, and leaves the header and grid
     * visibility as they were.
     */
    open fun onStagesFail(error: Exception?) {
        stageAdapter.setNewData(emptyList())
    }

    /**
     * silent is true for both resume reloads and false for the first load and for retry.
     */
    abstract fun loadContent(silent: Boolean)

    /**
     * Shows the claim history popup only when canOpenHistory allows it and an activity is
     * attached.
     */
    fun openHistory() {
        if (canOpenHistory()) {
            attachActivity?.let {
                GrowthPlanClaimHistoryPopup.loadAndShow(it, rewardLine)
            }
        }
    }

    fun loadStages() {
        // The line is captured at request time, and both callbacks drop the response if the
        // fragment is no longer added or rewardLine has changed since. A late reply for another
        // line therefore never overwrites the grid.
        val lineAtRequest = rewardLine
        EasyHttp.get(this)
            .api(
                GrowthPlanStagesApi().also {
                    it.setRewardLine(lineAtRequest)
                },
            )
            .request(object : HttpCallback<HttpData<List<GrowthPlanStageEntity>>?>(null) {
                override fun onSucceed(result: HttpData<List<GrowthPlanStageEntity>>?) {
                    if (!isAdded || rewardLine != lineAtRequest) {
                        return
                    }
                    // currentLevel is set before setNewData so that the new items bind against the
                    // latest overview level. A null body gives an empty list, but the header and
                    // the grid are still made visible.
                    stageAdapter.currentLevel = overview?.currentLevel
                    stageAdapter.setNewData(result?.data ?: emptyList())
                    tvStagesTitle.visibility = View.VISIBLE
                    rvStages.visibility = View.VISIBLE
                    // The badge is bound again here because its fallback icon is looked up in the
                    // stage list, which has only just been filled.
                    bindOverviewStageIcon()
                    onStagesLoaded()
                }

                override fun onFail(e: Exception?) {
                    if (!isAdded || rewardLine != lineAtRequest) {
                        return
                    }
                    onStagesFail(e)
                }
            })
    }

    /**
     * Hides the content, locked, rules, stage header and grid views, and shows the error group. A
     * null or empty message falls back to the default load failed text.
     */
    fun showError(message: String?) {
        groupContent.visibility = View.GONE
        groupLocked.visibility = View.GONE
        groupError.visibility = View.VISIBLE
        cardRules.visibility = View.GONE
        tvStagesTitle.visibility = View.GONE
        rvStages.visibility = View.GONE
        findViewById<TextView>(R.id.tv_growth_error).text =
            if (message.isNullOrEmpty()) getString(R.string.growth_plan_load_failed) else message
    }

    /**
     * The content state is shown even when data is null. In that case the method returns straight
     * away, leaving earlier texts and the stored overview untouched.
     */
    fun bindOverview(data: GrowthPlanOverviewEntity?) {
        groupError.visibility = View.GONE
        groupLocked.visibility = View.GONE
        groupContent.visibility = View.VISIBLE
        cardRules.visibility = View.VISIBLE
        data ?: return
        overview = data
        stageAdapter.currentLevel = data.currentLevel
        // Already loaded stage items are redrawn so they pick up the new level. Before the first
        // stage load there is nothing to refresh.
        if (stageAdapter.data.isNotEmpty()) {
            stageAdapter.notifyDataSetChanged()
        }

        // Level name, or "LV" plus the level number when no name is given.
        val levelTitle = data.levelName?.trim().orEmpty().ifEmpty {
            "LV" + (data.currentLevel ?: "--")
        }
        val tvLevel = findViewById<TextView>(R.id.tv_overview_level)
        tvLevel.text = levelTitle
        // This flag hides the boost chip, hides the stage chip below the top level, blanks the
        // level KPI subtitle and removes the badge icon.
        val nonPositive = GrowthPlanFormat.isNonPositive(data.currentLevel)
        // The top level is the one with no next level to progress to.
        val maxLevel = data.upgradeProgress == null

        bindOverviewStageIcon()

        val stageName = data.stageName?.trim().orEmpty()
        val tvStage = findViewById<TextView>(R.id.tv_overview_stage)
        tvStage.text = stageName
        // The stage name line appears only at the top level; below it the name is shown in the
        // chip instead.
        tvStage.visibility = if (maxLevel && stageName.isNotEmpty()) View.VISIBLE else View.GONE

        val tvBoost = findViewById<ShapeTextView>(R.id.tv_overview_boost)
        val commissionText = GrowthPlanFormat.formatSignedPercent(data.commissionBoost)
        val rewardText = GrowthPlanFormat.formatUsd(data.rewardValue)
        // The first matching branch wins. A non-positive level hides the chip. Otherwise the
        // master line shows the reward chip only when rewardValue is present, and the personal
        // line shows the signed commission text when it is non-empty and hides the chip when it is
        // empty.
        when {
            nonPositive -> {
                tvBoost.visibility = View.GONE
            }
            !isPersonal -> {
                if (data.rewardValue != null) {
                    tvBoost.visibility = View.VISIBLE
                    tvBoost.text = getString(R.string.growth_plan_panel_reward_chip, rewardText)
                } else {
                    tvBoost.visibility = View.GONE
                }
            }
            !commissionText.isNullOrEmpty() -> {
                tvBoost.visibility = View.VISIBLE
                tvBoost.text = getString(R.string.growth_plan_boost_chip, commissionText)
            }
            else -> {
                tvBoost.visibility = View.GONE
            }
        }

        val tvChip = findViewById<ShapeTextView>(R.id.tv_overview_stage_chip)
        tvChip.text = if (maxLevel) {
            getString(R.string.growth_plan_max_chip)
        } else {
            stageName
        }
        // At the top level the chip is always shown, with the max text. Below it the chip is
        // hidden for a non-positive level or an empty stage name.
        tvChip.visibility = if (!maxLevel && (nonPositive || stageName.isEmpty())) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // This must run after the boost chip's visibility is decided: the stage chip gets a 4dp
        // start margin only when the boost chip is visible. If the layout params are not margin
        // params, nothing changes.
        val chipLp = tvChip.layoutParams as? ViewGroup.MarginLayoutParams
        chipLp?.marginStart =
            if (tvBoost.visibility == View.VISIBLE) {
                resources.getDimensionPixelSize(R.dimen.dp_4)
            } else {
                0
            }

        val targetText = GrowthPlanFormat.formatUpgradeProgress(data.upgradeProgress)
        val rowGoal = findViewById<View>(R.id.row_overview_goal)
        val tvTarget = findViewById<TextView>(R.id.tv_overview_target)

        val metricLots = findViewById<View>(R.id.metric_overview_lots)
        val metricDeposit = findViewById<View>(R.id.metric_overview_deposit)
        // At the top level the divider and both metrics are hidden, but bindMetric below still
        // fills them.
        val metricVisibility = if (maxLevel) View.GONE else View.VISIBLE
        findViewById<View>(R.id.v_overview_panel_divider).visibility = metricVisibility
        metricLots.visibility = metricVisibility
        metricDeposit.visibility = metricVisibility

        // The goal row needs both a level below the top and a non-empty formatted target. It shows
        // the trimmed next level name when there is one, and otherwise the formatted progress
        // text.
        if (!maxLevel && targetText.isNotEmpty()) {
            rowGoal.visibility = View.VISIBLE
            val nextLevelName = data.upgradeProgress?.nextLevelName?.trim().orEmpty()
            tvTarget.text = getString(
                R.string.growth_plan_panel_target_dual,
                if (nextLevelName.isNotEmpty()) nextLevelName else targetText,
            )
        } else {
            rowGoal.visibility = View.GONE
        }

        // At the top level progress is null, so both metrics are bound with null progress. The
        // titles switch between personal and team wording.
        val progress = data.upgradeProgress
        val title = getString(
            if (isPersonal) R.string.growth_plan_metric_lots else R.string.growth_plan_metric_team_lots,
        )
        bindMetric(metricLots, title, progress?.lots, isLots = true)
        bindMetric(
            metricDeposit,
            getString(
                if (isPersonal) R.string.growth_plan_metric_deposit else R.string.growth_plan_metric_team_deposit,
            ),
            progress?.deposit,
            isLots = false,
        )

        // maxLevel is passed in as the atLevel100 parameter.
        bindConcentration(data, maxLevel)

        // The prizes row is hidden on every bind.
        findViewById<View>(R.id.row_overview_prizes).visibility = View.GONE

        bindKpi(
            findViewById(R.id.kpi_level),
            getString(R.string.growth_plan_kpi_level),
            levelTitle,
            when {
                // A non-positive level leaves the subtitle empty, and bindKpi then hides it.
                nonPositive -> ""
                maxLevel -> stageName
                else -> GrowthPlanFormat.joinSubtitle(data.stageNameEn, data.stageName)
            },
        )

        // Uses the trimmed next level name, or else "LV" plus nextLevel converted with toInt(), so
        // a nextLevel of 5 gives "LV5". It is empty when neither is present.
        val nextTierShort = data.upgradeProgress?.nextLevelName?.trim().orEmpty()
            .ifEmpty {
                data.upgradeProgress?.nextLevel?.let { "LV" + it.toInt() } ?: ""
            }
        // On the personal line the second KPI shows the current signed boost, or the dash text
        // when there is none. Its subtitle is the cap text at the top level, is empty when either
        // the next tier or the next boost is missing, and otherwise names the next tier and its
        // boost.
        if (isPersonal) {
            val kpiNextBoost = GrowthPlanFormat.formatSignedPercent(data.nextCommissionBoost)
            val kpiBoostSub = GrowthPlanFormat.formatSignedPercent(data.commissionBoost)
                ?: getString(R.string.growth_plan_dash)
            val subBoost = when {
                maxLevel -> getString(R.string.growth_plan_kpi_boost_cap)
                nextTierShort.isEmpty() || kpiNextBoost.isNullOrEmpty() -> ""
                else -> getString(R.string.growth_plan_kpi_boost_next, nextTierShort, kpiNextBoost)
            }
            bindKpi(
                findViewById(R.id.kpi_boost),
                getString(R.string.growth_plan_kpi_boost),
                kpiBoostSub,
                subBoost,
            )
        } else {
            // On the master line the same KPI slot shows the largest line share instead. Its
            // subtitle comes from upgradeEligibleDesc or the over/normal status, coloured red when
            // the target is exceeded and green otherwise.
            val concentrationExceeded = GrowthPlanFormat.isTargetExceeded(data)
            val lineSharePercent = GrowthPlanFormat.formatPercent(data.maxLineRatioPct)
            val lineShareSub = data.upgradeEligibleDesc?.trim().orEmpty()
                .ifEmpty {
                    getString(
                        if (concentrationExceeded) R.string.growth_plan_status_over
                        else R.string.growth_plan_status_normal,
                    )
                }
            bindKpi(
                findViewById(R.id.kpi_boost),
                getString(R.string.growth_plan_kpi_line_share),
                lineSharePercent,
                lineShareSub,
                if (concentrationExceeded) R.color.color_DC5955 else R.color.green_normal,
            )
        }

        // The team deposit wording of the subtitle is used only on the master line below the top
        // level; every other case uses the plain deposit wording.
        val kpiTeamLots = GrowthPlanFormat.formatLots(data.cumulativeLots, requireContext())
        val kpiTeamDeposit = GrowthPlanFormat.formatUsd(data.cumulativeDeposit)
        bindKpi(
            findViewById(R.id.kpi_lots),
            getString(if (isPersonal) R.string.growth_plan_kpi_lots else R.string.growth_plan_metric_team_lots),
            kpiTeamLots,
            getString(
                if (!isPersonal && !maxLevel) {
                    R.string.growth_plan_kpi_team_deposit_sub
                } else {
                    R.string.growth_plan_kpi_deposit_sub
                },
                kpiTeamDeposit,
            ),
        )

        val rewardUsd = GrowthPlanFormat.formatUsd(data.nextRewardValue)
        val prizeTitle = data.prizeName?.trim().orEmpty()
        // The first match wins. Master at the top level gives the cap text, personal at the top
        // level gives the prize name (empty hides it), a missing next tier or next reward gives an
        // empty subtitle, and otherwise the next tier and its USD reward are shown.
        val kpiRewardSub = when {
            maxLevel && !isPersonal -> getString(R.string.growth_plan_kpi_reward_cap)
            maxLevel -> prizeTitle
            nextTierShort.isEmpty() || data.nextRewardValue == null -> ""
            else -> getString(R.string.growth_plan_kpi_reward_next, nextTierShort, rewardUsd)
        }
        bindKpi(
            findViewById(R.id.kpi_reward),
            getString(R.string.growth_plan_kpi_reward),
            GrowthPlanFormat.formatUsd(data.rewardValue),
            kpiRewardSub,
        )

    }

    /** Concentration row and L1 line card; hidden on the personal line. */
    private fun bindConcentration(data: GrowthPlanOverviewEntity, atLevel100: Boolean) {
        // The personal line hides both the concentration row and the L1 card, and returns before
        // any formatting.
        val row = findViewById<View>(R.id.row_overview_concentration)

        if (isPersonal) {
            row.visibility = View.GONE
            cardL1.visibility = View.GONE
            return
        }

        // The exceeded check decides one colour, which is reused for the row value, the status
        // chip text and the max ratio text.
        val useRedConcentration = GrowthPlanFormat.isTargetExceeded(data)
        val concentrationColor = ContextCompat.getColor(
            requireContext(),
            if (useRedConcentration) R.color.color_DC5955 else R.color.green_normal,
        )
        // The row uses only the leading segment of the description, while the chip below uses the
        // full trimmed text. Both fall back to the over/normal status string.
        val statusText = GrowthPlanFormat.extractLeadingSegment(data.upgradeEligibleDesc)
            .ifEmpty {
                getString(
                    if (useRedConcentration) R.string.growth_plan_status_over
                    else R.string.growth_plan_status_normal,
                )
            }
        // At the top level only the row is hidden; the L1 card is still shown and filled.
        row.visibility = if (atLevel100) View.GONE else View.VISIBLE
        val value = findViewById<TextView>(R.id.tv_overview_concentration_value)
        value.setTextColor(concentrationColor)
        value.text = getString(
            R.string.growth_plan_concentration_value_status,
            GrowthPlanFormat.formatPercent(data.maxLineRatioPct),
            statusText,
        )

        cardL1.visibility = View.VISIBLE
        val tvStatus = findViewById<ShapeTextView>(R.id.tv_conc_status_chip)
        tvStatus.text = data.upgradeEligibleDesc?.trim().orEmpty().ifEmpty {
            getString(
                if (useRedConcentration) R.string.growth_plan_status_over
                else R.string.growth_plan_status_normal,
            )
        }
        tvStatus.setTextColor(concentrationColor)
        // The chip background is rebuilt through the shape builder, and the changes are applied by
        // the final intoBackground call.
        val statusShape = tvStatus.shapeDrawableBuilder
        statusShape.setSolidColor(ContextCompat.getColor(
            requireContext(),
            if (useRedConcentration) R.color.status_fall_10 else R.color.status_rise_10,
        ))
        // Plain solid tint, no gradient.
        statusShape.setSolidGradientColors(null)
        statusShape.intoBackground()

        // The same formatted threshold fills both the rule text and the cap text.
        val target = GrowthPlanFormat.formatPercent(data.concentrationThresholdPct)
        findViewById<TextView>(R.id.tv_conc_rule).text =
            getString(R.string.growth_plan_concentration_rule, target)
        findViewById<TextView>(R.id.tv_conc_team_lots).text =
            GrowthPlanFormat.formatLots(data.cumulativeLots, requireContext())
        findViewById<TextView>(R.id.tv_conc_max_ratio).apply {
            setTextColor(concentrationColor)
            text = GrowthPlanFormat.formatPercent(data.maxLineRatioPct)
        }
        findViewById<TextView>(R.id.tv_conc_cap).text =
            getString(R.string.growth_plan_concentration_cap, target)

        // The adapter receives the threshold as a whole number, or null when it is absent.
        lineAdapter.thresholdLevel = data.concentrationThresholdPct?.toInt()
        // The user's own line is left out of the L1 list.
        val myId = data.userId
        // When userId is null, no line is filtered out, and a null l1Lines list binds as empty.
        lineAdapter.setNewData(
            (data.l1Lines ?: emptyList()).filter { myId == null || it.userId != myId },
        )
    }

    /** Upgrade note card; hidden when no next tier title is given. */
    private fun bindUpgradeNote(data: GrowthPlanOverviewEntity, nextTier: String) {
        val card = findViewById<View>(R.id.card_overview_upgrade_note)
        val tvNote = findViewById<TextView>(R.id.tv_overview_upgrade_note)
        if (nextTier.isEmpty()) {
            card.visibility = View.GONE
            return
        }
        val nextUsd = GrowthPlanFormat.formatUsd(data.nextRewardValue)
        val prize = data.nextPrizeName?.trim().orEmpty()
        val text = if (isPersonal) {
            val boost = GrowthPlanFormat.formatSignedPercent(data.commissionBoost)
            val nextBoost = GrowthPlanFormat.formatSignedPercent(data.nextCommissionBoost)
            when {
                !boost.isNullOrEmpty() && !nextBoost.isNullOrEmpty() && data.nextRewardValue != null && prize.isNotEmpty() ->
                    getString(R.string.growth_plan_panel_upgrade_note, nextTier, boost, nextBoost, nextUsd, prize)
                data.nextRewardValue != null && prize.isNotEmpty() ->
                    getString(R.string.growth_plan_panel_upgrade_note_reward, nextTier, nextUsd, prize)
                else -> getString(R.string.growth_plan_panel_upgrade_note_simple, nextTier)
            }
        } else {
            when {
                data.nextRewardValue != null && prize.isNotEmpty() ->
                    getString(R.string.growth_plan_panel_upgrade_note_master, nextTier, nextUsd, prize)
                else -> getString(R.string.growth_plan_panel_upgrade_note_master_simple, nextTier)
            }
        }
        tvNote.text = text
        card.visibility = View.VISIBLE
    }

    /** Badge icon: the overview's own icon, else the current stage's icon; none for non-positive levels. */
    private fun bindOverviewStageIcon() {
        // Called from both bindOverview and the stage success handler. The fallback lookup uses
        // the adapter's current stage data and planStage, so it can only find an icon once stages
        // are loaded. The overview's own icon is trimmed, and a blank one counts as missing.
        val data = overview
        val nonPositive = GrowthPlanFormat.isNonPositive(data?.currentLevel)
        val iconUrl = if (nonPositive) {
            null
        } else {
            data?.iconUrl?.trim().orEmpty().ifEmpty {
                GrowthPlanUi.findCurrentStage(stageAdapter.data, data?.planStage)?.iconUrl
            }
        }
        GrowthPlanUi.bindPlanBadgeIcon(
            findViewById(R.id.fl_overview_stage_badge),
            findViewById(R.id.iv_overview_stage_icon),
            iconUrl,
            nonPositive,
        )
    }

    /**
     * The value, target and remaining texts are formatted as percent, lots or USD, checked in that
     * order. The same pct drives both the percent label and the width of the fill bar, and the
     * threshold is passed through to the marker position.
     */
    private fun bindMetric(
        metric: View,
        title: String,
        progress: GrowthPlanProgressMetricEntity?,
        isLots: Boolean,
        isPercent: Boolean = false,
        threshold: Int? = null,
    ) {
        metric.findViewById<TextView>(R.id.tv_metric_title).text = title
        val pct = GrowthPlanFormat.getProgressPercent(progress)
        metric.findViewById<TextView>(R.id.tv_metric_pct).text =
            getString(R.string.growth_plan_progress_pct, pct)
        val current = when {
            isPercent -> GrowthPlanFormat.formatPercent(progress?.current)
            isLots -> GrowthPlanFormat.formatLots(progress?.current, requireContext())
            else -> GrowthPlanFormat.formatUsd(progress?.current)
        }
        val target = when {
            isPercent -> GrowthPlanFormat.formatPercent(progress?.target)
            isLots -> GrowthPlanFormat.formatLots(progress?.target, requireContext())
            else -> GrowthPlanFormat.formatUsd(progress?.target)
        }
        metric.findViewById<TextView>(R.id.tv_metric_current).text = current
        metric.findViewById<TextView>(R.id.tv_metric_target).text =
            getString(R.string.growth_plan_metric_target_slash, target)
        val remain = when {
            isPercent -> getString(
                R.string.growth_plan_remain_usd_fmt,
                GrowthPlanFormat.formatPercent(progress?.remain),
            )
            isLots -> GrowthPlanFormat.formatRemainingLots(progress, requireContext())
            else -> GrowthPlanFormat.formatRemainingUsd(requireContext(), progress)
        }
        GrowthPlanUi.bindMetricRemain(metric, progress, remain)
        GrowthPlanUi.setProgressPercent(
            metric.findViewById(R.id.fl_metric_track),
            metric.findViewById(R.id.v_metric_fill),
            pct,
        )
        GrowthPlanUi.bindMarkerPosition(
            metric.findViewById(R.id.fl_metric_track),
            metric.findViewById(R.id.v_metric_threshold),
            threshold,
        )
    }

    /**
     * subColor is a colour resource id that is resolved here, and an empty subtitle hides the sub
     * line.
     */
    private fun bindKpi(
        kpi: View,
        title: String,
        value: String,
        sub: String,
        subColor: Int = R.color.text_subtext,
    ) {
        kpi.findViewById<TextView>(R.id.tv_kpi_label).text = title
        kpi.findViewById<TextView>(R.id.tv_kpi_value).text = value
        val tvSub = kpi.findViewById<TextView>(R.id.tv_kpi_sub)
        tvSub.text = sub
        tvSub.setTextColor(ContextCompat.getColor(requireContext(), subColor))
        tvSub.visibility = if (sub.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Sets the subtitle and the rows, then applies the current expanded state, so the rows follow
     * the collapse state when they are bound.
     */
    fun bindRules() {
        tvRulesSubtitle.setText(rulesSubtitleRes)
        GrowthPlanUi.bindRuleRows(llRulesBody, ruleRows)
        applyRulesExpanded()
    }

    /**
     * When collapsed, the body is gone and the arrow sits at 0°; when expanded, the body is
     * visible and the arrow is turned 180°.
     */
    private fun applyRulesExpanded() {
        llRulesBody.visibility = if (rulesExpanded) View.VISIBLE else View.GONE
        ivRulesArrow.rotation = if (rulesExpanded) 180f else 0f
    }
}
