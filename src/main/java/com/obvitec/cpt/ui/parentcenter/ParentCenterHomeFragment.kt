/*
 * Runs an agent dashboard screen with several parts: a commission balance that can be masked,
 * today's and recent commission, counts of customers and sub-agents, a growth-plan entry card, and
 * a month calendar of daily commission. initView binds the views and click handlers. initData
 * starts separate requests, and each callback fills only its own views, so they may finish in any
 * order. The calendar's visible month and selected day are mutable fields shared by the navigation
 * handlers, the loader and the binder. Month data is cached under a year-month key, and a response
 * for a month the user has since left is dropped.
 */
package com.obvitec.cpt.ui.parentcenter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.Toaster
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.AccountEntity
import com.obvitec.cpt.entity.AgentNumEntity
import com.obvitec.cpt.entity.FinanceAccountAgentTotalEntity
import com.obvitec.cpt.entity.GrowthPlanOverviewEntity
import com.obvitec.cpt.entity.GrowthPlanProgressMetricEntity
import com.obvitec.cpt.entity.GrowthPlanStageEntity
import com.obvitec.cpt.entity.MarketingReturnGraphDayEntity
import com.obvitec.cpt.entity.TodayCommissionEntity
import com.obvitec.cpt.http.cptapi.FinanceAccountAgentTotalApi
import com.obvitec.cpt.http.cptapi.GrowthPlanOverviewApi
import com.obvitec.cpt.http.cptapi.GrowthPlanStagesApi
import com.obvitec.cpt.http.cptapi.MarketingPortalStatisticsReturnGraphApi
import com.obvitec.cpt.http.cptapi.PortalAgentNumApi
import com.obvitec.cpt.http.cptapi.PortalTradeNumApi
import com.obvitec.cpt.http.cptapi.TodayCommissionApi
import com.obvitec.cpt.http.model.HttpData
import com.obvitec.cpt.ui.activity.RechargeTypeActivity
import com.obvitec.cpt.ui.activity.TransferActivity
import com.obvitec.cpt.ui.activity.WithdrawActivity
import com.obvitec.cpt.ui.calendar.CalendarAmountDay
import com.obvitec.cpt.ui.calendar.CalendarMonthDayAdapter
import com.obvitec.cpt.ui.calendar.CalendarMonthGrid
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanActivity
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanFormat
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanGate
import com.obvitec.cpt.ui.parentcenter.growthplan.GrowthPlanUi
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup
import com.obvitec.cpt.util.AppsFlyerUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.FormatUtil
import com.obvitec.cpt.util.SensorsDataUtils
import com.obvitec.cpt.util.UserUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import io.sentry.android.core.SentryLogcatAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.abs

/**
 * A fragment hosted by ParentCenterMainActivity. Views are looked up in initView, and every later
 * method assumes that has already run.
 */
class ParentCenterHomeFragment : AppFragment<ParentCenterMainActivity>() {

    /**
     * All lateinit views are assigned in initView. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvBalance: TextView
    private lateinit var ivAssetsEye: ImageView
    private lateinit var tvTodayRebate: TextView
    private lateinit var tvCommissionDate: TextView
    private lateinit var tvCommissionAmount: TextView
    private lateinit var tvCalendarMonth: TextView
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var rvCalendar: RecyclerView
    private lateinit var tvCustomerTotal: TextView
    private lateinit var tvCustomerDirect: TextView
    private lateinit var tvCustomerOther: TextView
    private lateinit var tvSubagentTotal: TextView
    private lateinit var tvSubagentDirect: TextView
    private lateinit var tvSubagentOther: TextView
    private lateinit var btnWithdraw: TextView
    private lateinit var btnTransfer: TextView
    private lateinit var cardGrowthPlan: View

    /**
     * Action codes passed to toJumpAssetAction and compared in showChooseAccountPopup to pick
     * recharge, withdraw or transfer.
     */
    val OPTION_RECHARGE = 1
    val OPTION_WITHDRAW = 2
    val OPTION_TRANSFER = 3

    /** 代理返佣总余额原文（“佣金余额”），随 [ConfigUtil.isAgentTotalAssetsVisible] 控制显隐 */
    private var commissionBalanceVisibleText: String? = null

    /**
     * Mutated in place by the prev/next handlers. It always stays on day 1 at midnight, so only
     * its year and month carry meaning.
     */
    private val visibleMonth: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Kotlin initialises properties in declaration order, so visibleMonth is already set here.
     * Because visibleMonth starts in the current month, this starts as today's day of month.
     */
    private var selectedDayOfMonth: Int = defaultSelectedDay(visibleMonth)

    private val calendarAdapter = CalendarMonthDayAdapter()

    /** 按 yyyy-MM 缓存最近几次 post 收益图数据，避免切月重复请求 */
    private val returnGraphMonthCache = LinkedHashMap<String, List<MarketingReturnGraphDayEntity>>(4)
    /**
     * A token that increases on every growth-plan load. A gate callback whose captured value no
     * longer matches is ignored, so only the newest load can change the card.
     */
    private var growthAccessSeq = 0

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_parent_center_dashboard
    }

    override fun initView() {
        val root = requireView()
        tvBalance = root.findViewById(R.id.tv_parent_center_balance)
        ivAssetsEye = root.findViewById(R.id.iv_parent_center_assets_eye)
        tvTodayRebate = root.findViewById(R.id.tv_parent_center_today_rebate)

        tvCommissionDate = root.findViewById(R.id.tv_parent_center_commission_date)
        tvCommissionAmount = root.findViewById(R.id.tv_parent_center_commission_amount)

        tvCalendarMonth = root.findViewById(R.id.tv_parent_center_calendar_month)
        ivPrevMonth = root.findViewById(R.id.iv_parent_center_calendar_prev)
        ivNextMonth = root.findViewById(R.id.iv_parent_center_calendar_next)
        rvCalendar = root.findViewById(R.id.rv_parent_center_calendar)

        tvCustomerTotal = root.findViewById(R.id.tv_parent_center_customer_total)
        tvCustomerDirect = root.findViewById(R.id.tv_parent_center_customer_direct)
        tvCustomerOther = root.findViewById(R.id.tv_parent_center_customer_other)
        tvSubagentTotal = root.findViewById(R.id.tv_parent_center_subagent_total)
        tvSubagentDirect = root.findViewById(R.id.tv_parent_center_subagent_direct)
        tvSubagentOther = root.findViewById(R.id.tv_parent_center_subagent_other)

        btnWithdraw = root.findViewById(R.id.btnWithdraw)
        btnTransfer = root.findViewById(R.id.btnTransfer)
        cardGrowthPlan = root.findViewById(R.id.card_growth_plan_entry)
        cardGrowthPlan.setOnClickListener {
            GrowthPlanActivity.start(requireContext())
        }

        // Seven columns, one per weekday cell. Nested scrolling is off because
        // updateCalendarRecyclerHeight gives the list an explicit height that fits all rows.
        rvCalendar.layoutManager = GridLayoutManager(context, 7)
        rvCalendar.adapter = calendarAdapter
        rvCalendar.isNestedScrollingEnabled = false

        calendarAdapter.setOnItemClickListener { _, _, position ->
            val day = calendarAdapter.getItem(position)?.dayOfMonth ?: return@setOnItemClickListener
            selectedDayOfMonth = day
            bindCalendarAndSummary()
        }

        // Order matters here: shift the month, clamp the day so it exists in the new month, rebind
        // at once from whatever is cached, then load (either a cache hit that rebinds again, or a
        // network request).
        ivPrevMonth.setOnClickListener {
            visibleMonth.add(Calendar.MONTH, -1)
            clampSelectedDayToMonth()
            bindCalendarAndSummary()
            loadEquityForVisibleMonth()
        }
        ivNextMonth.setOnClickListener {
            // Mirrors the disabled state set in updateMonthNavigationState, so months after the
            // current one can never be shown.
            if (!canGoToNextMonth()) return@setOnClickListener
            visibleMonth.add(Calendar.MONTH, 1)
            clampSelectedDayToMonth()
            bindCalendarAndSummary()
            loadEquityForVisibleMonth()
        }

        btnWithdraw.setOnClickListener {
            toJumpAssetAction(OPTION_WITHDRAW)
        }
        btnTransfer.setOnClickListener {
            toJumpAssetAction(OPTION_TRANSFER)
        }
        ivAssetsEye.setOnClickListener {
            // Flips the flag persisted in ConfigUtil, then redraws only the balance text and eye
            // icon from the cached text, without a refetch.
            val next = !ConfigUtil.getInstance().isAgentTotalAssetsVisible()
            ConfigUtil.getInstance().setAgentTotalAssetsVisible(next)
            refreshCommissionBalanceVisibilityUi()
        }
        // Runs before any data arrives, so the balance shows "--" or "****", and the calendar
        // shows the current month with no amounts.
        refreshCommissionBalanceVisibilityUi()
        bindCalendarAndSummary()
    }

    /**
     * Five independent requests with no ordering between them. The growth-plan card is loaded
     * separately, from onResume.
     */
    override fun initData() {
        getAgentNum()
        getTradeNum()
        getAgentTotalBalance()
        getTodayCommission()
        loadEquityForVisibleMonth()
    }

    override fun onResume() {
        super.onResume()
        // The card is assigned only in initView. Returning early avoids touching it, or starting
        // the gate request, before it exists.
        if (!::cardGrowthPlan.isInitialized) return
        loadGrowthPlanEntry()
    }

    private fun loadGrowthPlanEntry() {
        // Captures this call's token. The callback drops its result if the fragment is detached or
        // a newer load has started since.
        val seq = ++growthAccessSeq
        GrowthPlanGate.fetchGrowthPlanHidden(this) { hidden ->
            if (!isAdded || seq != growthAccessSeq) return@fetchGrowthPlanHidden
            if (hidden) {
                cardGrowthPlan.visibility = View.GONE
            } else {
                // Only when the gate reports the plan as not hidden is the overview fetched. Its
                // callbacks then show or hide the card.
                requestGrowthPlanOverview()
            }
        }
    }

    private fun requestGrowthPlanOverview() {
        EasyHttp.get(this)
            .api(GrowthPlanOverviewApi())
            .request(object : HttpCallback<HttpData<GrowthPlanOverviewEntity>>(null) {
                override fun onSucceed(data: HttpData<GrowthPlanOverviewEntity>?) {
                    bindGrowthPlanEntry(data?.data)
                }

                override fun onFail(e: Exception?) {
                    // A failed overview hides the whole card, the same as a null entry.
                    cardGrowthPlan.visibility = View.GONE
                    SentryLogcatAdapter.e("TAG", "onFail: loadGrowthPlanEntry")
                }
            })
    }

    /**
     * Builds the card from one overview. atZero (from GrowthPlanFormat.isNonPositive on
     * currentLevel) suppresses the stage chip, the boost chip and the icon. atMax (no
     * upgradeProgress) switches the level string, hides the progress metrics and goal row, and
     * shows the max chip.
     */
    private fun bindGrowthPlanEntry(entry: GrowthPlanOverviewEntity?) {
        if (entry == null) {
            cardGrowthPlan.visibility = View.GONE
            return
        }
        cardGrowthPlan.visibility = View.VISIBLE
        val atZero = GrowthPlanFormat.isNonPositive(entry.currentLevel)
        // The top level is the one with no next level to progress to.
        val atMax = entry.upgradeProgress == null
        // A blank levelName falls back to "LV" plus currentLevel. For example, currentLevel 3
        // gives "LV3", and a null currentLevel gives "LV--".
        val levelName = entry.levelName?.trim().orEmpty()
            .ifEmpty { "LV${entry.currentLevel ?: "--"}" }
        cardGrowthPlan.findViewById<TextView>(R.id.tv_growth_entry_level).text = getString(
            if (atMax) R.string.growth_plan_entry_level else R.string.growth_plan_entry_login,
            levelName,
        )
        val stageName = entry.stageName?.trim().orEmpty()
        cardGrowthPlan.findViewById<TextView>(R.id.tv_growth_entry_stage_name).apply {
            text = stageName
            // This separate stage-name label appears only at max level, where the chip below shows
            // the max text instead of the stage.
            visibility = if (atMax && stageName.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cardGrowthPlan.findViewById<TextView>(R.id.tv_growth_entry_stage).apply {
            text = if (atMax) getString(R.string.growth_plan_max_chip) else stageName
            // && binds tighter than ||. So the chip shows at max level, or when the level is above
            // zero and the stage name is non-blank.
            visibility = if (atMax || !atZero && stageName.isNotEmpty()) View.VISIBLE else View.GONE
        }

        val boost = GrowthPlanFormat.formatSignedPercent(entry.commissionBoost)
        cardGrowthPlan.findViewById<TextView>(R.id.tv_growth_entry_boost).apply {
            // Hidden at zero level, or when formatSignedPercent gives null or empty for
            // commissionBoost.
            if (!atZero && !boost.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = getString(R.string.growth_plan_boost_chip, boost)
            } else {
                visibility = View.GONE
            }
        }

        val progress = entry.upgradeProgress
        // Next-level name, else "LV" plus nextLevel (for example, nextLevel 4 gives "LV4"), else
        // empty. At max level progress is null, so this is empty.
        val targetName = progress?.nextLevelName?.trim().orEmpty()
            .ifEmpty { progress?.nextLevel?.let { "LV$it" } ?: "" }
        val goalRow = cardGrowthPlan.findViewById<View>(R.id.row_growth_entry_goal)
        val targetText = cardGrowthPlan.findViewById<TextView>(R.id.tv_growth_entry_target)

        val divider = cardGrowthPlan.findViewById<View>(R.id.v_growth_entry_divider)
        val metricLots = cardGrowthPlan.findViewById<View>(R.id.metric_growth_entry_lots)
        val metricDeposit = cardGrowthPlan.findViewById<View>(R.id.metric_growth_entry_deposit)
        // The divider and both metric blocks share one visibility, so they appear or hide
        // together.
        val metricsVisibility = if (atMax) View.GONE else View.VISIBLE
        divider.visibility = metricsVisibility
        metricLots.visibility = metricsVisibility
        metricDeposit.visibility = metricsVisibility

        // The goal row needs both a next level and a non-empty target name.
        if (!atMax && targetName.isNotEmpty()) {
            goalRow.visibility = View.VISIBLE
            targetText.text = getString(R.string.growth_plan_panel_target_dual, targetName)
        } else {
            goalRow.visibility = View.GONE
        }

        // At max level the metric views are hidden and left unbound, so any earlier content stays
        // in them.
        if (!atMax) {
            bindHomeMetric(
                metricLots,
                getString(R.string.growth_plan_metric_lots),
                progress?.lots,
                showLots = true,
            )
            bindHomeMetric(
                metricDeposit,
                getString(R.string.growth_plan_metric_deposit),
                progress?.deposit,
                showLots = false,
            )
        }
        if (atZero) {
            // At zero level the badge icon is hidden and no URL is used.
            bindGrowthPlanEntryIcon(null, hideIcon = true)
        } else {
            val entryIconUrl = entry.iconUrl?.trim().orEmpty()
            if (entryIconUrl.isNotEmpty()) {
                bindGrowthPlanEntryIcon(entryIconUrl, hideIcon = false)
            } else {
                // Clears the icon to null first, then fetches the stage list to find a URL. A null
                // fallback means that, if no stage matches, the icon is bound with null again.
                bindGrowthPlanEntryIcon(null, hideIcon = false)
                loadGrowthPlanEntryIcon(entry.planStage, null)
            }
        }
    }

    /**
     * Both the badge container and its image go to GrowthPlanUi.bindPlanBadgeIcon, which decides
     * what to show from the URL and the hide flag.
     */
    private fun bindGrowthPlanEntryIcon(iconUrl: String? = null, hideIcon: Boolean = false) {
        GrowthPlanUi.bindPlanBadgeIcon(
            cardGrowthPlan.findViewById<View>(R.id.fl_growth_entry_badge),
            cardGrowthPlan.findViewById<ImageView>(R.id.iv_growth_entry_icon),
            iconUrl,
            hideIcon,
        )
    }

    /** 绑定首页成长计划卡片中的单项指标（手数或入金）：标题、进度百分比、当前/目标值与进度条 */
    private fun bindHomeMetric(
        metricView: View,
        title: String,
        metric: GrowthPlanProgressMetricEntity?,
        showLots: Boolean,
    ) {
        metricView.findViewById<TextView>(R.id.tv_metric_title).text = title
        // One percent value drives both the text label and the track fill, so the two always
        // agree.
        val percent = GrowthPlanFormat.getProgressPercent(metric)
        metricView.findViewById<TextView>(R.id.tv_metric_pct).text =
            getString(R.string.growth_plan_progress_pct, percent)
        // Lots formatting needs a Context and amount formatting does not. showLots chooses between
        // them for the current value, the target value and the remaining text.
        val currentText = if (showLots) {
            GrowthPlanFormat.formatLots(metric?.current, requireContext())
        } else {
            GrowthPlanFormat.formatAmount(metric?.current)
        }
        val targetText = if (showLots) {
            GrowthPlanFormat.formatLots(metric?.target, requireContext())
        } else {
            GrowthPlanFormat.formatAmount(metric?.target)
        }
        metricView.findViewById<TextView>(R.id.tv_metric_current).text = currentText
        metricView.findViewById<TextView>(R.id.tv_metric_target).text =
            getString(R.string.growth_plan_metric_target_slash, targetText)
        val statusText = if (showLots) {
            GrowthPlanFormat.formatRemainingLots(metric, requireContext())
        } else {
            GrowthPlanFormat.formatRemainingUsd(requireContext(), metric)
        }
        GrowthPlanUi.bindMetricRemain(metricView, metric, statusText)
        GrowthPlanUi.setProgressPercent(
            metricView.findViewById<View>(R.id.fl_metric_track),
            metricView.findViewById<View>(R.id.v_metric_fill),
            percent,
        )
        // The threshold marker is always hidden on this home card, whatever the metric.
        metricView.findViewById<View>(R.id.v_metric_threshold).visibility = View.GONE
    }

    private fun loadGrowthPlanEntryIcon(planStage: Int?, fallbackIconUrl: String?) {
        EasyHttp.get(this)
            .api(GrowthPlanStagesApi().apply { setRewardLine(1) })
            .request(object : HttpCallback<HttpData<List<GrowthPlanStageEntity>>>(null) {
                override fun onSucceed(data: HttpData<List<GrowthPlanStageEntity>>?) {
                    if (!isAdded) return
                    val stages = data?.data
                    val current = GrowthPlanUi.findCurrentStage(stages, planStage)
                    // Uses the icon of the stage that GrowthPlanUi.findCurrentStage matches to
                    // planStage, else the fallback URL. hideIcon keeps its default of false.
                    bindGrowthPlanEntryIcon(current?.iconUrl ?: fallbackIconUrl)
                }
            })
    }


    /**
     * Rebuilds the whole grid from four things: the visible month, the cached daily amounts (empty
     * on a cache miss), the selected day, and today's date for highlighting. It then resizes the
     * list and refreshes the arrow state.
     */
    private fun bindCalendarAndSummary() {
        val (year, month) = visibleYearMonth()
        // Calendar.MONTH is zero-based, and visibleYearMonth adds 1. The label therefore reads
        // year, dash, two-digit month, for example month 3 shows as "-03".
        tvCalendarMonth.text = String.format(Locale.getDefault(), "%d-%02d", year, month)
        val dayEntries = commissionMapForMonth(year, month)
        val now = Calendar.getInstance()
        val cells = CalendarMonthGrid.buildMonthGrid(
            year = year,
            month = month,
            pnlByDay = dayEntries,
            selectedDay = selectedDayOfMonth,
            todayYear = now.get(Calendar.YEAR),
            todayMonth = now.get(Calendar.MONTH) + 1,
            todayDay = now.get(Calendar.DAY_OF_MONTH),
        )
        calendarAdapter.setNewData(cells)
        updateCalendarRecyclerHeight(cells.size)
        updateMonthNavigationState()
    }

    private fun commissionMapForMonth(year: Int, month: Int): Map<Int, CalendarAmountDay> {
        val key = monthKey(year, month)
        // A cache miss gives no badges. loadEquityForVisibleMonth fills the cache and rebinds
        // afterwards.
        val list = returnGraphMonthCache[key] ?: return emptyMap()
        return buildCommissionMapFromReturnGraph(list, year, month)
    }

    /** 从缓存列表中筛出 [year]-[month1to12] 且金额非 0 的日，构建日历角标 */
    private fun buildCommissionMapFromReturnGraph(
        entries: List<MarketingReturnGraphDayEntity>,
        year: Int,
        month1to12: Int,
    ): Map<Int, CalendarAmountDay> {
        if (entries.isEmpty()) return emptyMap()
        // The same year-month format as monthKey, so only entries dated inside the requested month
        // pass the prefix test.
        val ym = String.format(Locale.US, "%04d-%02d", year, month1to12)
        val out = HashMap<Int, CalendarAmountDay>()
        for (e in entries) {
            val d = e.date?.trim().orEmpty()
            // Needs at least the "yyyy-MM-dd" part. Characters 8–9 are the day, so "…-07" gives
            // day 7, and an unparsable day is skipped.
            if (d.length < 10 || !d.startsWith(ym)) continue
            val day = d.substring(8, 10).toIntOrNull() ?: continue
            val inV = e.commissionIn
            val exV = e.commissionEx
            val sum = inV + exV
            // Days whose combined commissionIn plus commissionEx is effectively zero get no badge.
            if (abs(sum) < 1e-9) continue
            // Sign plus two decimals of the absolute sum. For example, -3.456 gives "-3.46" and
            // 1.2 gives "+1.20". If a day repeats, the later entry overwrites the earlier one.
            val subtitle =
                "${if (sum >= 0) "+" else "-"}${String.format(Locale.US, "%.2f", abs(sum))}"
            out[day] = CalendarAmountDay(amountLabel = subtitle, value = sum)
        }
        return out
    }

    private fun loadEquityForVisibleMonth() {
        // Year, month and key are captured at call time so the callbacks can tell whether the user
        // has since moved to another month.
        val (y, m) = visibleYearMonth()
        val key = monthKey(y, m)
        // A cache hit rebinds without a request. Cached months are never refetched until they are
        // evicted.
        if (returnGraphMonthCache.containsKey(key)) {
            bindCalendarAndSummary()
            return
        }
        // Covers the whole visible month, from its first second to its last, as formatted by
        // monthRangeDateTimeStrings.
        val (start, end) = monthRangeDateTimeStrings(y, m)
        EasyHttp.post(this)
            .api(
                MarketingPortalStatisticsReturnGraphApi().apply {
                    setStartTime(start)
                    setEndTime(end)
                }
            )
            .request(object : HttpCallback<HttpData<List<MarketingReturnGraphDayEntity>>>(this) {
                override fun onSucceed(data: HttpData<List<MarketingReturnGraphDayEntity>>?) {
                    val chart = data?.data
                    val (nowY, nowM) = visibleYearMonth()
                    // A response for a month no longer shown is dropped and not cached, so going
                    // back to that month requests it again.
                    if (nowY != y || nowM != m) return
                    // A null payload is not cached, so the month is requested again next time. The
                    // grid is still rebound.
                    if (chart != null) {
                        // Evicts before inserting, so the cache never holds more than
                        // EQUITY_CACHE_MAX months.
                        ensureReturnGraphCacheCapacity()
                        returnGraphMonthCache[key] = chart
                    }
                    bindCalendarAndSummary()
                }

                override fun onFail(e: Exception?) {
                    SentryLogcatAdapter.e("TAG", "onFail: loadEquityForVisibleMonth")
                    val (nowY, nowM) = visibleYearMonth()
                    // On failure nothing is cached. The current month is rebound with no badges
                    // only if the user is still on it.
                    if (nowY == y && nowM == m) {
                        bindCalendarAndSummary()
                    }
                }
            })
    }

    /**
     * The LinkedHashMap keeps insertion order and plain gets do not reorder it, so the first key
     * is the oldest month stored. With 6 entries, one is removed to leave 5, and the insert that
     * follows brings it back to 6.
     */
    private fun ensureReturnGraphCacheCapacity() {
        while (returnGraphMonthCache.size >= EQUITY_CACHE_MAX) {
            val k = returnGraphMonthCache.keys.firstOrNull() ?: break
            returnGraphMonthCache.remove(k)
        }
    }

    /**
     * The cache key. It must match the prefix built in buildCommissionMapFromReturnGraph for
     * cached lists to be filtered correctly.
     */
    private fun monthKey(year: Int, month1to12: Int): String =
        String.format(Locale.US, "%04d-%02d", year, month1to12)

    /** 当月首日 00:00:00 ～ 当月末日 23:59:59 */
    private fun monthRangeDateTimeStrings(year: Int, month1to12: Int): Pair<String, String> {
        // Uses the default time zone and calendar. Locale.US in the formatter keeps ASCII digits
        // in the request strings.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month1to12 - 1)
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val start = fmt.format(c.time)
        // getActualMaximum gives that month's real length (28–31, with leap years counted). The
        // time moves to 23:59:59 on that day.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        val end = fmt.format(c.time)
        return start to end
    }

    private fun visibleYearMonth(): Pair<Int, Int> {
        // The month is converted to 1–12, which is what monthKey and the range builder expect.
        val y = visibleMonth.get(Calendar.YEAR)
        val m = visibleMonth.get(Calendar.MONTH) + 1
        return y to m
    }

    private fun canGoToNextMonth(): Boolean {
        val now = Calendar.getInstance()
        val vy = visibleMonth.get(Calendar.YEAR)
        val vm = visibleMonth.get(Calendar.MONTH)
        val ny = now.get(Calendar.YEAR)
        val nm = now.get(Calendar.MONTH)
        // True only while the visible month is before the current month. An earlier year always
        // passes, and within the same year the month index must be smaller.
        return vy < ny || (vy == ny && vm < nm)
    }

    private fun updateMonthNavigationState() {
        val enabledIconTint = ContextCompat.getColor(requireContext(), R.color.text_conventional_1)
        val disabledIconTint = ContextCompat.getColor(requireContext(), R.color.text_placeholder)
        // There is no lower bound on past months, so the previous arrow is always enabled and
        // tinted as active.
        ivPrevMonth.isEnabled = true
        ivPrevMonth.isClickable = true
        ImageViewCompat.setImageTintList(ivPrevMonth, ColorStateList.valueOf(enabledIconTint))

        val canGoNextMonth = canGoToNextMonth()
        // Disabling the view and checking canGoToNextMonth in the click handler both block moving
        // past the current month.
        ivNextMonth.isEnabled = canGoNextMonth
        ivNextMonth.isClickable = canGoNextMonth
        ImageViewCompat.setImageTintList(
            ivNextMonth,
            ColorStateList.valueOf(if (canGoNextMonth) enabledIconTint else disabledIconTint),
        )
    }

    private fun updateCalendarRecyclerHeight(cellCount: Int) {
        if (cellCount <= 0) return
        // Rounds up to whole weeks. For example, 35 cells give 5 rows and 36 give 6. Each row is
        // dp_47 tall.
        val weekCount = (cellCount + 6) / 7
        if (weekCount <= 0) return
        val rowHeight = resources.getDimensionPixelSize(R.dimen.dp_47)
        // Keeps the existing params when present. Otherwise it creates match-parent/wrap-content
        // params, whose height is then replaced.
        val layoutParams = rvCalendar.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.height = rowHeight * weekCount
        rvCalendar.layoutParams = layoutParams
    }

    private fun clampSelectedDayToMonth() {
        val maxDay = visibleMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Only lowers the day. For example, day 31 becomes 30 in a 30-day month, and the day is
        // never moved back to today.
        if (selectedDayOfMonth > maxDay) selectedDayOfMonth = maxDay
    }

    /**
     * 取代理资产账户后按 [OPTION_RECHARGE] / [OPTION_WITHDRAW] / [OPTION_TRANSFER] 跳转对应操作；
     * 账户列表为空时先拉取再处理。
     */
    private fun toJumpAssetAction(accountType: Int) {
        val accounts = UserUtil.getInstance().agentAccounts
        if (accounts.isNullOrEmpty()) {
            // The fetch callback checks only for null. An empty result still goes to
            // showChooseAccountPopup, where no matching account is found and nothing happens.
            UserUtil.getInstance().fetchAgentAccounts { _, _ ->
                if (UserUtil.getInstance().agentAccounts == null) {
                    Toaster.show(R.string.current_account_error)
                    return@fetchAgentAccounts
                } else {
                    // Passes a copy of the fetched list.
                    showChooseAccountPopup(ArrayList(UserUtil.getInstance().agentAccounts), accountType)
                }
            }
        } else {
            showChooseAccountPopup(accounts, accountType)
        }
    }

    private fun showChooseAccountPopup(data: List<AccountEntity>, accountType: Int) {
        // Acts only on the first account whose accountType is 2. With no such account, the tap
        // does nothing and shows no message.
        val currencyAccountEntity = data.firstOrNull { e -> e.accountType == 2  }
        currencyAccountEntity?.let { currentAccount ->
            if (accountType == OPTION_RECHARGE) {
                // Recharge also sends two tracking events and withdraw sends one. Transfer only
                // opens a type picker.
                RechargeTypeActivity.start(activity, currentAccount.id)
                SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Assets")
                AppsFlyerUtils.depositClickEvent()
            } else if (accountType == OPTION_WITHDRAW) {
                WithdrawActivity.start(activity,currentAccount.id,true)
                SensorsDataUtils.trackWithdrawPrepareEvent("Withdraw via Android Assets")
            } else if(accountType== OPTION_TRANSFER){
                showTransferPopup(currentAccount.id)
            }
        }
    }

    private fun showTransferPopup(accountId: String){
        // The popup is built on attachActivity, slides in from the bottom over a shadow, and the
        // builder's popupInfo is copied onto the view before show.
        val builder = XPopup.Builder(attachActivity)
        val popupInfo: PopupInfo = builder.popupInfo
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom
        popupInfo.hasShadowBg = true
        val popupView: BasePopupView = TransferTypeBottomPopup(attachActivity,
            object : TransferTypeBottomPopup.OnTransferTypeSelectedListener {
                override fun onTypeSelected(selType: Int) {
                    // The selected transfer type goes, with the chosen account id, to
                    // TransferActivity.
                    TransferActivity.start(context, accountId, true, selType)
                }
            })
        popupView.popupInfo = builder.popupInfo
        popupView.show()
    }

    private fun applyAgentNumToViews(agentNumEntity: AgentNumEntity?) {
        // A null entity (failed request or empty payload) shows "--" in all three sub-agent
        // fields.
        if (agentNumEntity == null) {
            tvSubagentTotal.text = "--"
            tvSubagentDirect.text = "--"
            tvSubagentOther.text = "--"
            return
        }
        tvSubagentTotal.text = agentNumEntity.total.toString()
        // The direct and indirect counts go through the people-count string, while the total is
        // shown as a bare number.
        tvSubagentDirect.text = getString(R.string.parent_center_people_count, agentNumEntity.directNum.toString())
        tvSubagentOther.text = getString(R.string.parent_center_people_count, agentNumEntity.indirectNum.toString())
    }

    /**
     * “佣金余额” = 代理资产总余额（[FinanceAccountAgentTotalEntity.balance]），格式化为两位小数。
     */
    private fun applyCommissionBalanceFromAgentTotal(
        agentTotalEntity: FinanceAccountAgentTotalEntity?,
    ) {
        // A blank balance gives "--". A numeric one gets two decimals, e.g. "12.5" becomes
        // "12.50". A non-numeric one is shown as the trimmed raw text.
        val text =
            agentTotalEntity?.balance?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let { raw ->
                formatMoneyTwoDecimals(raw) ?: raw
            } ?: "--"
        // Keeps the formatted text so the eye toggle can show it again without a new request.
        commissionBalanceVisibleText = text
        refreshCommissionBalanceVisibilityUi()
    }

    /**
     * “佣金余额”显隐与余额文本绑定；关闭时展示 `****`。
     */
    private fun refreshCommissionBalanceVisibilityUi() {
        val isCommissionAmountVisible = ConfigUtil.getInstance().isAgentTotalAssetsVisible()
        if (isCommissionAmountVisible) {
            // Before the balance request returns, the stored text is null, and "--" is shown.
            tvBalance.text = commissionBalanceVisibleText ?: "--"
            ivAssetsEye.setImageResource(R.mipmap.eye_open)
        } else {
            tvBalance.text = "****"
            ivAssetsEye.setImageResource(R.mipmap.eye_close)
        }
    }

    private fun applyRecent90DaysCommission(entry: TodayCommissionEntity?) {
        // Reads recent90Amount. A blank value shows "--" in the subtext color.
        val lastFive = entry?.recent90Amount?.trim().orEmpty()
        if (lastFive.isEmpty()) {
            tvCommissionAmount.text = "--"
            tvCommissionAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_subtext))
            return
        }
        val numeric = parseUsdDouble(lastFive)
        if (numeric != null) {
            // Zero counts as positive. For example, "0" gives "+0.00" in the buy color and
            // "-12.345" gives "-12.35" in the sell color.
            val prefix = if (numeric >= 0) "+" else "-"
            val value = String.format(Locale.US, "%.2f", abs(numeric))
            val signColor = if (numeric >= 0) {
                UpDownColorUtil.getBuyColor(requireContext())
            } else {
                UpDownColorUtil.getSellColor(requireContext())
            }
            tvCommissionAmount.setTextColor(signColor)
            tvCommissionAmount.text = FormatUtil.wrapLtr("$prefix$value")
        } else {
            // Non-numeric text is not shown raw here but is replaced by "--", unlike the balance
            // and today fields.
            tvCommissionAmount.text = "--"
            tvCommissionAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_subtext))
        }
    }

    /**
     * Same layout rules as applyAgentNumToViews, applied to the customer fields. Both responses
     * use AgentNumEntity.
     */
    private fun applyTradeNumToViews(agentNumEntity: AgentNumEntity?) {
        if (agentNumEntity == null) {
            tvCustomerTotal.text = "--"
            tvCustomerDirect.text = "--"
            tvCustomerOther.text = "--"
            return
        }
        tvCustomerTotal.text = agentNumEntity.total.toString()
        tvCustomerDirect.text = getString(R.string.parent_center_people_count, agentNumEntity.directNum.toString())
        tvCustomerOther.text = getString(R.string.parent_center_people_count, agentNumEntity.indirectNum.toString())
    }

    private fun parseUsdDouble(text: String?): Double? {
        if (text.isNullOrBlank()) return null
        // Returns the trimmed text as a Double, or null when it is blank or unparsable.
        val parsed = text.trim().toDoubleOrNull() ?: return null
        return parsed
    }

    private fun formatMoneyTwoDecimals(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        val value = raw.trim().toDoubleOrNull() ?: return null
        // For example, "3" gives "3.00". A null result lets callers fall back to showing the raw
        // text.
        return String.format(Locale.US, "%.2f", value)
    }

    //获取代理商数量
    private fun getAgentNum() {
        EasyHttp.get(this)
            .api(PortalAgentNumApi())
            .request(object : HttpCallback<HttpData<AgentNumEntity>>(this){
                override fun onSucceed(data: HttpData<AgentNumEntity>?) {
                    val agentNumEntity = data?.data
                    applyAgentNumToViews(agentNumEntity)
                }

                override fun onFail(e: Exception?) {
                    // On failure the sub-agent fields show "--" and the failure is logged.
                    applyAgentNumToViews(null)
                    SentryLogcatAdapter.e("TAG", "onFail: getAgentNum")
                }
            })
    }
    //获取客户数量
    private fun getTradeNum() {
        EasyHttp.get(this)
            .api(PortalTradeNumApi())
            .request(object : HttpCallback<HttpData<AgentNumEntity>>(this){
                override fun onSucceed(data: HttpData<AgentNumEntity>?) {
                    val agentNumEntity = data?.data
                    applyTradeNumToViews(agentNumEntity)
                }

                override fun onFail(e: Exception?) {
                    // On failure the customer fields show "--" and the failure is logged.
                    applyTradeNumToViews(null)
                    SentryLogcatAdapter.e("TAG", "onFail: getTradeNum")
                }
            })
    }
    // 佣金余额（资产总余额）
    private fun getAgentTotalBalance() {
        EasyHttp.get(this)
            .api(FinanceAccountAgentTotalApi())
            .request(object : HttpCallback<HttpData<FinanceAccountAgentTotalEntity>>(this) {
                override fun onSucceed(data: HttpData<FinanceAccountAgentTotalEntity>?) {
                    applyCommissionBalanceFromAgentTotal(data?.data)
                }

                override fun onFail(e: Exception?) {
                    // On failure the stored balance becomes "--", so even an unmasked balance
                    // shows "--".
                    applyCommissionBalanceFromAgentTotal(null)
                    SentryLogcatAdapter.e("TAG", "onFail: getAgentTotalBalance")
                }
            })
    }
    // 返佣数据；今日返佣展示结构为：`0.00(1.96%)`
    private fun getTodayCommission() {
        EasyHttp.get(this)
            .api(TodayCommissionApi())
            .request(object : HttpCallback<HttpData<TodayCommissionEntity>>(this) {
                override fun onSucceed(data: HttpData<TodayCommissionEntity>?) {
                    val entry = data?.data
                    val amountText = entry?.todayReturn?.trim().orEmpty()
                    val percentageText = entry?.percent?.trim().orEmpty()
                    // Both parts become two decimals when numeric, stay raw when not, and become
                    // "0.00" when blank. For example, "1.5" and "1.96" give "1.50(1.96%)".
                    val amountPart = amountText.takeIf { it.isNotEmpty() }?.let { raw ->
                        formatMoneyTwoDecimals(raw) ?: raw
                    } ?: "0.00"
                    val percentagePart = percentageText.takeIf { it.isNotEmpty() }?.let { raw ->
                        formatMoneyTwoDecimals(raw) ?: raw
                    } ?: "0.00"

                    tvTodayRebate.text = FormatUtil.wrapLtr("$amountPart($percentagePart%)")
                    // The color comes from parentCenterSignedAmountColor on the raw amount, or on
                    // "0" when the amount is blank.
                    tvTodayRebate.setTextColor(
                        requireContext().parentCenterSignedAmountColor(amountText.ifEmpty { "0" })
                    )
                    // The recent-commission field is filled from the same response.
                    applyRecent90DaysCommission(entry)
                }

                override fun onFail(e: Exception?) {
                    // On failure only the recent-commission field is reset. tvTodayRebate keeps
                    // whatever it showed before.
                    applyRecent90DaysCommission(null)

                    SentryLogcatAdapter.e("TAG", "onFail: getTodayCommission")
                }
            })
    }

    companion object {
        /**
         * The most months kept in returnGraphMonthCache. ensureReturnGraphCacheCapacity trims down
         * to this limit before each insert.
         */
        private const val EQUITY_CACHE_MAX = 6

        /** 可见月份为本月时默认选中今日，否则默认当月 1 日 */
        fun defaultSelectedDay(firstDayOfVisibleMonth: Calendar): Int {
            // Compares only year and month. The day and time of the passed Calendar are not used.
            val today = Calendar.getInstance()
            return if (today.get(Calendar.YEAR) == firstDayOfVisibleMonth.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == firstDayOfVisibleMonth.get(Calendar.MONTH)
            ) {
                today.get(Calendar.DAY_OF_MONTH)
            } else {
                1
            }
        }
    }
}
