/*
 * Shared binding helpers for growth-plan screens. The image helpers clear any pending Glide
 * request on the target before setting local drawables or starting a new load, so a recycled view
 * shows only its latest binding. Stage and reward numbers map to fixed drawables with a catch-all
 * default. The progress helpers post to the track and size or shift a child once the track has a
 * width, and bindRuleRows rebuilds the fixed rule lists into a container.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanProgressMetricEntity
import com.obvitec.cpt.entity.GrowthPlanStageEntity
import com.obvitec.cpt.util.ConfigUtil

/**
 * 成长计划共用 UI
 */
object GrowthPlanUi {

    /**
     * Clears any pending load first, so an earlier URL cannot land after the new state is set.
     * When showLevelZero is true, iconUrl is ignored and the local shield is drawn on its badge
     * background with 10dp padding. Otherwise the background, padding and image are reset, and a
     * non-blank trimmed URL is loaded.
     */
    fun bindPlanBadgeIcon(container: View, imageView: ImageView, iconUrl: String?, showLevelZero: Boolean = false) {
        val imagePadding = imageView.resources.getDimensionPixelSize(R.dimen.dp_10)
        Glide.with(imageView).clear(imageView)
        if (showLevelZero) {
            container.setBackgroundResource(R.drawable.bg_growth_plan_level_badge_lv0)
            imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            imageView.setImageResource(R.drawable.svg_icon_growth_plan_lv0_shield)
            return
        }
        val urlTrimmed = iconUrl?.trim().orEmpty()
        if (urlTrimmed.isEmpty()) {
            container.background = null
            imageView.setPadding(0, 0, 0, 0)
            imageView.setImageDrawable(null)
        } else {
            container.background = null
            imageView.setPadding(0, 0, 0, 0)
            imageView.setImageDrawable(null)
            Glide.with(imageView)
                .load(urlTrimmed)
                .dontAnimate()
                .into(imageView)
        }
    }

    fun bindMetricRemain(root: View, metric: GrowthPlanProgressMetricEntity?, remainText: String) {
        val tvRemain = root.findViewById<TextView>(R.id.tv_metric_remain)
        val rowReached = root.findViewById<View>(R.id.row_metric_reached)
        // When the metric is reached, the remaining text is hidden and the reached row is shown.
        // The text is written only when it will be visible.
        val reached = GrowthPlanFormat.isMetricComplete(metric)
        tvRemain.visibility = if (reached) View.GONE else View.VISIBLE
        rowReached.visibility = if (reached) View.VISIBLE else View.GONE
        if (!reached) {
            tvRemain.text = remainText
        }
    }

    fun findCurrentStage(stages: List<GrowthPlanStageEntity>?, currentLevel: Int?): GrowthPlanStageEntity? {
        // A stage flagged current wins. Otherwise the stage number, not a level range, is compared
        // with currentLevel, so currentLevel 3 picks the first stage numbered 3. A null list or no
        // match gives null.
        stages?.firstOrNull { it.current == true }?.let { return it }
        return stages?.firstOrNull { it.stage != null && it.stage == currentLevel }
    }

    fun setProgressPercent(track: View, fill: View, percent: Int) {
        // The percent is clamped first, so 150 fills the whole track and -5 fills none.
        val bounded = percent.coerceIn(0, 100)
        // Posted so the width is read after layout; if it is still zero, the fill is left
        // unchanged. A 300px track at 40 percent gives a 120px fill.
        track.post {
            val width = track.width
            if (width <= 0) return@post
            val params = fill.layoutParams
            params.width = (width * bounded / 100f).toInt()
            fill.layoutParams = params
        }
    }

    fun bindMarkerPosition(track: View, marker: View, percent: Int?) {
        // Null hides the marker. Otherwise the marker is centred on the percent point: a 300px
        // track at 50 percent with a 20px marker gives translationX 150 - 10 = 140.
        if (percent == null) {
            marker.visibility = View.GONE
            return
        }
        marker.visibility = View.VISIBLE
        val bounded = percent.coerceIn(0, 100)
        track.post {
            val width = track.width
            if (width <= 0) return@post
            val thumbSize = marker.width.toFloat()
            marker.translationX = width * bounded / 100f - thumbSize / 2f
        }
    }

    /**
     * Stages 1 to 6 get their own badge; null and any other value fall back to the stage 7 badge.
     */
    @DrawableRes
    fun getStageBadgeRes(stage: Int?): Int = when (stage) {
        1 -> R.drawable.bg_growth_plan_stage_badge_1
        2 -> R.drawable.bg_growth_plan_stage_badge_2
        3 -> R.drawable.bg_growth_plan_stage_badge_3
        4 -> R.drawable.bg_growth_plan_stage_badge_4
        5 -> R.drawable.bg_growth_plan_stage_badge_5
        6 -> R.drawable.bg_growth_plan_stage_badge_6
        else -> R.drawable.bg_growth_plan_stage_badge_7
    }

    /**
     * Mirrors the badge mapping: null and any value outside 1 to 6 get the medal icon.
     */
    @DrawableRes
    fun getStageIconRes(stage: Int?): Int = when (stage) {
        1 -> R.drawable.svg_icon_growth_plan_stage_discover
        2 -> R.drawable.svg_icon_growth_plan_stage_shield
        3 -> R.drawable.svg_icon_growth_plan_stage_award
        4 -> R.drawable.svg_icon_growth_plan_stage_crown
        5 -> R.drawable.svg_icon_growth_plan_stage_diamonds
        6 -> R.drawable.svg_icon_growth_plan_stage_cup
        else -> R.drawable.svg_icon_growth_plan_stage_medal
    }

    /**
     * Without a URL, the local badge and inner icon are stacked. With a URL, the icon is hidden
     * and the remote image fills the badge, falling back to the stage's local badge on error. Only
     * badgeView has its request cleared.
     */
    fun bindStageBadge(badgeView: ImageView, iconView: ImageView, stage: GrowthPlanStageEntity) {
        val iconUrl = stage.iconUrl?.trim().orEmpty()
        val badgeRes = getStageBadgeRes(stage.stage)
        val innerRes = getStageIconRes(stage.stage)
        Glide.with(badgeView).clear(badgeView)
        if (iconUrl.isEmpty()) {
            badgeView.visibility = View.VISIBLE
            iconView.visibility = View.VISIBLE
            badgeView.setImageResource(badgeRes)
            iconView.setImageResource(innerRes)
        } else {
            iconView.visibility = View.GONE
            iconView.setImageDrawable(null)
            badgeView.visibility = View.VISIBLE
            badgeView.setImageDrawable(null)
            Glide.with(badgeView)
                .load(iconUrl)
                .dontAnimate()
                .error(badgeRes)
                .into(badgeView)
        }
    }

    /**
     * Status 1 gets the reward icon; null and any other status get the gift icon.
     */
    @DrawableRes
    fun getRewardIconRes(status: Int?): Int = when (status) {
        1 -> R.drawable.svg_icon_parent_grow_reward
        else -> R.drawable.svg_icon_grow_gift
    }

    /**
     * In night mode, a blank night URL falls back to the day URL; in day mode, nightUrl is
     * ignored. Both values are trimmed.
     */
    fun prizeIconUrl(imageView: ImageView, dayUrl: String?, nightUrl: String? = null): String {
        val day = dayUrl?.trim().orEmpty()
        val night = nightUrl?.trim().orEmpty()
        return if (ConfigUtil.isNightMode(imageView.context)) {
            night.ifEmpty { day }
        } else {
            day
        }
    }

    fun loadPrizeImage(imageView: ImageView, dayUrl: String?, nightUrl: String? = null) {
        val url = prizeIconUrl(imageView, dayUrl, nightUrl)
        // A blank URL skips Glide and shows the local gift drawable, which also serves as the
        // placeholder and error image.
        if (url.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_activity_center_gift)
            return
        }
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.ic_activity_center_gift)
            .error(R.drawable.ic_activity_center_gift)
            .into(imageView)
    }

    /**
     * Five rows of icon, title and body resources. teamRules reuses the same icons in the same
     * order with different text.
     */
    val primaryRules: List<GrowthPlanRuleRow> = listOf(
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_status_up, R.string.growth_plan_rule_metrics_title, R.string.growth_plan_rule_metrics_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_arrow_circle, R.string.growth_plan_rule_promote_title, R.string.growth_plan_rule_promote_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_flash, R.string.growth_plan_rule_boost_title, R.string.growth_plan_rule_boost_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_gift, R.string.growth_plan_rule_reward_title, R.string.growth_plan_rule_reward_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_shield, R.string.growth_plan_rule_keep_title, R.string.growth_plan_rule_keep_body)
    )

    val teamRules: List<GrowthPlanRuleRow> = listOf(
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_status_up, R.string.growth_plan_rule_team_metrics_title, R.string.growth_plan_rule_team_metrics_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_arrow_circle, R.string.growth_plan_rule_triple_title, R.string.growth_plan_rule_triple_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_flash, R.string.growth_plan_rule_concentration_title, R.string.growth_plan_rule_concentration_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_gift, R.string.growth_plan_rule_no_boost_title, R.string.growth_plan_rule_no_boost_body),
        GrowthPlanRuleRow(R.drawable.svg_icon_growth_plan_shield, R.string.growth_plan_rule_unlock_title, R.string.growth_plan_rule_unlock_body)
    )

    fun bindRuleRows(container: ViewGroup, items: List<GrowthPlanRuleRow>) {
        // Clears the container so repeated calls replace the rows instead of appending to them.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        val gap = container.resources.getDimensionPixelSize(R.dimen.dp_16)
        items.forEachIndexed { index, rule ->
            val item = inflater.inflate(R.layout.cpt_item_growth_plan_rule, container, false)
            item.findViewById<ImageView>(R.id.iv_rule_icon).setImageResource(rule.iconRes)
            item.findViewById<TextView>(R.id.tv_rule_title).setText(rule.titleRes)
            item.findViewById<TextView>(R.id.tv_rule_body).setText(rule.bodyRes)
            item.findViewById<View>(R.id.v_rule_divider).visibility =
                if (index == items.lastIndex) View.GONE else View.VISIBLE
            if (index > 0) {
                // Each row after the first gets a 16dp top gap, replacing any padding set by the
                // row layout.
                item.setPadding(0, gap, 0, 0)
            }
            container.addView(item)
        }
    }
}
