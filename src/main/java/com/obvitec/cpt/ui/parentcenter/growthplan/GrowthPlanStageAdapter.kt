/*
 * Binds growth-plan stage rows in a list, using a separate layout for stage 7 and styling each row
 * from the adapter fields currentLevel, displayMode and rewardAmounts. convert fills the badge,
 * names, level range and a value column, then marks the row as current or completed through
 * isCurrentStage and isStageCompleted. Set those fields before the list is bound or refreshed,
 * because convert reads them on every bind.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeFrameLayout
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanStageEntity
import java.math.BigDecimal

/**
 * 成长计划阶段等级列表
 */
class GrowthPlanStageAdapter : BaseQuickAdapter<GrowthPlanStageEntity, BaseViewHolder>(R.layout.cpt_item_growth_plan_stage) {

    companion object {
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_HOF = 1
    }

    /**
     * Null, or any value at or below zero, makes every row neither current nor completed.
     */
    var currentLevel: Int? = null

    // 1：展示加成；2：展示奖励
    var displayMode: Int = 1
    /**
     * Keyed by level number and read only when displayMode is 2.
     */
    var rewardAmounts: Map<Int, BigDecimal> = emptyMap()

    override fun convert(holder: BaseViewHolder, item: GrowthPlanStageEntity?) {
        item ?: return

        val badgeView = holder.getView<ImageView>(R.id.iv_stage_badge)
        val iconView = holder.getView<ImageView>(R.id.iv_stage_icon)
        GrowthPlanUi.bindStageBadge(badgeView, iconView, item)

        // Uses the trimmed name, or the untrimmed name when trimming leaves nothing.
        val stageNameEn = item.stageName?.trim().orEmpty().ifEmpty { item.stageName.orEmpty() }
        val stageNameZh = item.stageName.orEmpty()
        holder.setText(R.id.tv_stage_en, stageNameEn)
        holder.setText(R.id.tv_stage_zh, stageNameZh)
        holder.setText(R.id.tv_stage_range, GrowthPlanFormat.formatLevelRange(item.levelMin, item.levelMax))

        val dash = mContext.getString(R.string.growth_plan_dash)
        val valueText = if (displayMode == 2) {
            val min = item.levelMin
            // A stage without levelMax counts as a single level, so both ends of the range use the
            // same amount. For example, levels 3 to 5 look up rewardAmounts[3] and
            // rewardAmounts[5].
            val max = item.levelMax ?: item.levelMin
            val minAmount = min?.let { rewardAmounts[it] }
            val maxAmount = max?.let { rewardAmounts[it] }
            GrowthPlanFormat.formatRange(minAmount, maxAmount, dash)
        } else {
            GrowthPlanFormat.normalizeValue(item.commissionBoostRange, dash)
        }
        val valueView = holder.getView<TextView>(R.id.tv_stage_value)
        valueView.text = valueText
        // Any value that formats to the dash string is shown in the subtext colour instead of
        // green.
        valueView.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (valueText == dash) R.color.text_subtext else R.color.green_normal
            )
        )
        holder.setText(
            R.id.tv_stage_value_label,
            mContext.getString(
                if (displayMode == 2) R.string.growth_plan_rule_reward_title
                else R.string.growth_plan_boost_label
            )
        )

        val isCurrent = isCurrentStage(item)
        val isDone = isStageCompleted(item)
        holder.setGone(R.id.tv_stage_current, isCurrent)
        // A stage that is both completed and current shows only the current marker.
        holder.getView<ImageView>(R.id.iv_stage_done)
            .visibility = if (isDone && !isCurrent) View.VISIBLE else View.GONE

        val cardView = holder.getView<ShapeFrameLayout>(R.id.fl_stage_card)
        // Fill, gradient and stroke are set on every bind, so a recycled card drops the highlight
        // of the row it showed before.
        val strokePx = if (isCurrent) mContext.resources.getDimensionPixelSize(R.dimen.dp_1) else 0
        val shape = cardView.shapeDrawableBuilder
        shape.setSolidColor(ContextCompat.getColor(mContext, R.color.background_card_bg))
        shape.setSolidGradientColors(null)
        shape.setStrokeSize(strokePx)
        shape.setStrokeColor(if (isCurrent) {
            ContextCompat.getColor(mContext, R.color.brand_skyaqua)
        } else {
            Color.TRANSPARENT
        })
        shape.intoBackground()
    }

    fun isCurrentStage(item: GrowthPlanStageEntity): Boolean {
        val level = currentLevel ?: return false
        if (level <= 0) return false
        // Once a positive level is known, an explicit current flag wins over the level range.
        if (item.current == true) return true

        val levelMin = item.levelMin ?: return false
        val levelMax = item.levelMax ?: levelMin
        return level in levelMin..levelMax
    }

    fun isStageCompleted(item: GrowthPlanStageEntity): Boolean {
        val level = currentLevel ?: return false
        if (level <= 0) return false

        val levelMin = item.levelMin
        // Reaching levelMin counts as completed, so the current stage also returns true. The
        // completed flag is read only when levelMin is null or not yet reached.
        if (levelMin != null && level >= levelMin) return true

        return item.completed == true
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        // Stage 7 gets ITEM_TYPE_HOF; every other stage, and a missing item, gets
        // ITEM_TYPE_NORMAL.
        return if (item?.stage == 7) ITEM_TYPE_HOF else ITEM_TYPE_NORMAL
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Both layouts must contain every view id that convert looks up.
        val layoutRes = if (viewType == ITEM_TYPE_HOF) {
            R.layout.cpt_item_growth_plan_stage_hof
        } else {
            R.layout.cpt_item_growth_plan_stage
        }
        return createBaseViewHolder(getItemView(layoutRes, parent))
    }
}
