/*
 * Turns growth-plan entities and raw numbers into display strings and simple flags for the
 * parent-center screens. Every money, percent and lot figure goes through the shared
 * DECIMAL_FORMAT, which truncates to at most two decimals with US separators. Many helpers render
 * a null input as "--". The level, stage, claim and history helpers choose between fallback fields
 * and fill localized string resources, so they need a Context. The object holds no state besides
 * that formatter.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.content.Context
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.CountryEntity
import com.obvitec.cpt.entity.GrowthPlanClaimHistoryEntity
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.obvitec.cpt.entity.GrowthPlanOverviewEntity
import com.obvitec.cpt.entity.GrowthPlanProgressMetricEntity
import com.obvitec.cpt.entity.GrowthPlanUpgradeProgressEntity
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object GrowthPlanFormat {

    @JvmField
    val DECIMAL_FORMAT = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).apply {
        roundingMode = RoundingMode.DOWN
    }

    fun formatAmount(value: BigDecimal?): String {
        return value?.let(DECIMAL_FORMAT::format) ?: "--"
    }

    fun formatUsd(value: BigDecimal?): String {
        return value?.let { "$${formatAmount(it)}" } ?: "--"
    }

    fun formatUsdRatio(left: BigDecimal?, right: BigDecimal?): String {
        return "${formatUsd(left)} / ${formatUsd(right)}"
    }

    fun formatPercent(value: BigDecimal?): String {
        return value?.let { "${formatAmount(it)}%" } ?: "--"
    }

    /**
     * Returns null, not a dash, for missing input. Zero counts as non-negative, so 0 gives +0% and
     * 12.345 gives +12.34%.
     */
    fun formatSignedPercent(value: BigDecimal?): String? {
        if (value == null) {
            return null
        }
        val amount = formatAmount(value)
        return if (value.signum() >= 0) "+$amount%" else "$amount%"
    }

    fun formatLots(value: BigDecimal?, context: Context): String {
        return value?.let { context.getString(R.string.growth_plan_lots_fmt, formatAmount(it)) } ?: "--"
    }

    /**
     * Unlike formatLots, nulls are not collapsed: each missing side becomes "--" inside the pair
     * string.
     */
    fun formatLotsPair(left: BigDecimal?, right: BigDecimal?, context: Context): String {
        return context.getString(
            R.string.growth_plan_lots_pair_fmt,
            formatAmount(left),
            formatAmount(right),
        )
    }

    /**
     * A missing end falls back to the other end. Equal ends are compared by value, so 5 and 5.00
     * match and are shown once. For example, 10 and 20 give $10 - $20.
     */
    fun formatRange(start: BigDecimal?, end: BigDecimal?, dash: String): String {
        if (start == null && end == null) {
            return dash
        }
        if (start == null) {
            return formatUsd(end)
        }
        if (end == null || start.compareTo(end) == 0) {
            return formatUsd(start)
        }
        return "${formatUsd(start)} - ${formatUsd(end)}"
    }

    /**
     * A missing end repeats the start, so (3, null) gives LV3 and (3, 5) gives LV3–LV5. Only a
     * missing start yields the dash.
     */
    fun formatLevelRange(startLevel: Int?, endLevel: Int?): String {
        if (startLevel == null) {
            return "--"
        }
        val start = startLevel
        val end = endLevel ?: startLevel
        return if (start == end) "LV$start" else "LV$start–LV$end"
    }

    /**
     * Prefers the trimmed next level name, then LV plus the level number. It appends the stage
     * name unless the level name already contains it, ignoring case, so "Gold" with stage "gold"
     * stays "Gold". With no level, the stage alone is returned, which may be empty.
     */
    fun formatUpgradeProgress(overview: GrowthPlanUpgradeProgressEntity?): String {
        val levelName = overview?.nextLevelName?.trim().orEmpty()
            .ifEmpty { overview?.nextLevel?.let { "LV$it" }.orEmpty() }
        val stageName = overview?.nextStageName?.trim().orEmpty()
        if (levelName.isEmpty()) {
            return stageName
        }
        if (stageName.isEmpty()) {
            return levelName
        }
        if (levelName.contains(stageName, ignoreCase = true)) {
            return levelName
        }
        return "$levelName $stageName"
    }

    /**
     * True when upgradeEligible is explicitly false, or when the largest line ratio is strictly
     * above the concentration threshold. A null overview or missing figures count as not exceeded.
     */
    fun isTargetExceeded(overview: GrowthPlanOverviewEntity?): Boolean {
        val violated = overview?.upgradeEligible == false
        val ratio = overview?.maxLineRatioPct
        val threshold = overview?.concentrationThresholdPct
        return violated || (ratio != null && threshold != null && ratio > threshold)
    }

    fun isAvailable(overview: GrowthPlanOverviewEntity?): Boolean {
        return overview?.masterUnlocked == true
    }

    /**
     * Null is treated as zero, so it counts as non-positive.
     */
    fun isNonPositive(value: Int?): Boolean = (value ?: 0) <= 0

    /**
     * Either the reached flag or a truncated progress of 100 marks completion.
     */
    fun isMetricComplete(metric: GrowthPlanProgressMetricEntity?): Boolean {
        return metric?.reached == true || getProgressPercent(metric) >= 100
    }

    fun getProgressPercent(metric: GrowthPlanProgressMetricEntity?): Int {
        val raw = metric?.progressPct ?: return 0
        // Truncates before clamping, so 99.9 gives 99 and 150 gives 100.
        return raw.setScale(0, RoundingMode.DOWN).intValueExact().coerceIn(0, 100)
    }

    fun formatRemainingLots(metric: GrowthPlanProgressMetricEntity?, context: Context): String {
        return context.getString(R.string.growth_plan_remain_lots_fmt, formatAmount(metric?.remain))
    }

    fun formatRemainingUsd(context: Context, metric: GrowthPlanProgressMetricEntity?): String {
        return context.getString(R.string.growth_plan_remain_usd_fmt, formatUsd(metric?.remain))
    }

    /**
     * Takes cashActual first, then cashPayoutAmount, then rewardValue scaled by cashDiscount as a
     * percentage and truncated to two decimals. For example, reward 50 with discount 80 gives
     * 40.00. Without a discount the reward is returned unscaled, and without a reward the result
     * is null.
     */
    fun resolveLevelAmount(item: GrowthPlanLevelItemEntity): BigDecimal? {
        item.cashActual?.let { return it }
        item.cashPayoutAmount?.let { return it }
        val base = item.rewardValue ?: return null
        val ratio = item.cashDiscount ?: return base
        return base.multiply(ratio).divide(BigDecimal(100), 2, RoundingMode.DOWN)
    }

    fun formatClaimRewardMeta(context: Context, item: GrowthPlanLevelItemEntity): String {
        val level = formatLevelTitle(item)
        val stage = item.stageName?.trim().orEmpty()
        val lots = formatLots(item.cumulativeLots, context)
        // A blank trimmed stage name selects the shorter resource, so no empty stage slot appears.
        return if (stage.isEmpty()) {
            context.getString(R.string.growth_plan_claim_reward_meta_simple, level, lots)
        } else {
            context.getString(R.string.growth_plan_claim_reward_meta, level, stage, lots)
        }
    }

    fun formatLevelTitle(item: GrowthPlanLevelItemEntity): String {
        // Falls back to LV plus the level number, or LV-- when the level is also missing.
        return item.levelName?.trim().orEmpty().ifEmpty { "LV${item.level ?: "--"}" }
    }

    fun formatDialCode(country: CountryEntity?): String {
        val dial = trimmedDialCode(country)
        // Adds a leading plus only when it is absent, so 44 and +44 both give +44. A blank code
        // gives an empty string.
        return when {
            dial.isEmpty() -> ""
            dial.startsWith("+") -> dial
            else -> "+$dial"
        }
    }

    fun trimmedDialCode(country: CountryEntity?): String {
        return country?.dialingCode?.trim().orEmpty()
    }

    // Blank and placeholder values collapse to the given dash.
    fun normalizeValue(value: String?, dash: String): String {
        val text = value?.trim().orEmpty()
        if (text.isEmpty() || text == dash || text == "-" || text == "--" || text == "无佣金加持") {
            return dash
        }
        return text
    }

    /**
     * Joins with a middle dot only when both trimmed sides are non-empty. Otherwise it returns
     * whichever side exists, or an empty string.
     */
    fun joinSubtitle(left: String?, right: String?): String {
        val l = left?.trim().orEmpty()
        val r = right?.trim().orEmpty()
        return when {
            l.isNotEmpty() && r.isNotEmpty() -> "$l · $r"
            l.isNotEmpty() -> l
            else -> r
        }
    }

    fun extractLeadingSegment(text: String?): String {
        // Returns the left side that joinSubtitle builds, trimmed. Text without a dot is returned
        // whole.
        return text?.substringBefore("·")?.trim().orEmpty()
    }

    fun formatApplyHistory(context: Context, applyTime: String?, logisticsCompany: String?): String {
        val time = applyTime?.trim().orEmpty()
        val company = logisticsCompany?.trim().orEmpty()
        return when {
            time.isNotEmpty() && company.isNotEmpty() -> {
                context.getString(R.string.growth_plan_history_apply_logistics, time, company)
            }
            time.isNotEmpty() -> context.getString(R.string.growth_plan_history_apply, time)
            else -> company
        }
    }

    fun getClaimAmount(row: GrowthPlanClaimHistoryEntity): BigDecimal? {
        // cashActual wins over cashAmount when both are present.
        return row.cashActual ?: row.cashAmount
    }

    fun getClaimTitle(row: GrowthPlanClaimHistoryEntity): String {
        // Falls back to expressCompany only when logisticsCompany is blank after trimming.
        return row.logisticsCompany?.trim().orEmpty().ifEmpty {
            row.expressCompany?.trim().orEmpty()
        }
    }
}
