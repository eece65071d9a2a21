/*
 * Binds each growth-plan level row in a list: the level name and stage subtitle, deposit and lot
 * metrics, benefit boost, prize text and icon, a card outline for the current level, and a status
 * label with action buttons. The current level and reward line are read through the constructor
 * lambdas on every bind, and stage subtitles come from the mutable stages list, so a change to
 * either shows only after the list is refreshed. The audit status picks the status label and
 * buttons first. The reached and claimable flags decide only when that status is not 3, 1 or 11.
 * Button taps go back through the three callbacks, each with the row's bound item.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.GrowthPlanLevelItemEntity
import com.obvitec.cpt.entity.GrowthPlanStageEntity

/**
 * The first two lambdas are called on every bind, so they should return the value that holds at
 * bind time. The other three receive the row's item when its action, reason or cancel button is
 * tapped.
 */
class GrowthPlanLevelAdapter(
    private val currentLevel: () -> Int?,
    private val rewardLine: () -> Int,
    private val onAction: (GrowthPlanLevelItemEntity) -> Unit,
    private val onViewReason: (GrowthPlanLevelItemEntity) -> Unit,
    private val onCancel: (GrowthPlanLevelItemEntity) -> Unit,
) : BaseQuickAdapter<GrowthPlanLevelItemEntity, BaseViewHolder>(R.layout.cpt_item_growth_plan_level) {

    /**
     * Used only to look up the English stage name for each row's subtitle, matched on the stage
     * field; an empty list leaves that part null.
     */
    var stages: List<GrowthPlanStageEntity> = emptyList()

    /**
     * Every view property is set on every bind, including resets of colors, strokes and
     * visibility, because recycled rows keep whatever an earlier item left on them.
     */
    override fun convert(holder: BaseViewHolder, item: GrowthPlanLevelItemEntity?) {
        val level = item ?: return
        // A null current level never matches, even when the item's own level is also null.
        val current = currentLevel() != null && currentLevel() == level.level
        val reached = level.isReached == true
        val canClaimLevel = level.canClaim == true
        val claimStatus = level.claimAuditStatus
        // Reward line 2 shows the team metrics
        val isTeamLine = rewardLine() == 2
        // Blank names fall back to the number, so a name of "  " with level 5 shows "LV5", and a
        // null level shows "LV--".
        holder.setText(
            R.id.tv_level_name,
            level.levelName?.trim()?.takeIf { it.isNotEmpty() } ?: "LV${level.level ?: "--"}",
        )
        holder.setTextColor(
            R.id.tv_level_name,
            ContextCompat.getColor(mContext, if (current) R.color.brand_skyaqua else R.color.text_conventional_1),
        )
        // When no stage matches, a null English name is passed, and the subtitle is built from the
        // item's own stage name.
        val matchedStage = stages.firstOrNull { it.stage == level.stage }
        holder.setText(R.id.tv_level_stage, GrowthPlanFormat.joinSubtitle(matchedStage?.stageNameEn, level.stageName))
        holder.setGone(R.id.tv_level_current, current)
        holder.setText(
            R.id.tv_level_deposit_label,
            mContext.getString(if (isTeamLine) R.string.growth_plan_metric_team_deposit else R.string.growth_plan_metric_deposit),
        )
        holder.setText(R.id.tv_level_deposit, GrowthPlanFormat.formatUsd(level.cumulativeDeposit))
        holder.setText(
            R.id.tv_level_lots_label,
            mContext.getString(if (isTeamLine) R.string.growth_plan_metric_team_lots else R.string.growth_plan_metric_lots),
        )
        holder.setText(R.id.tv_level_lots, GrowthPlanFormat.formatLots(level.cumulativeLots, mContext))
        val boostText = GrowthPlanFormat.formatSignedPercent(level.commissionBoost)
        // The benefit group gets a visible flag of true only when the formatted boost is
        // non-empty; a null result also hides it.
        holder.setGone(R.id.group_level_benefit, !boostText.isNullOrEmpty())
        holder.setText(R.id.tv_level_boost, boostText.orEmpty())
        // Reward form 1 is a cash reward
        val prizeText: String = when (level.rewardForm) {
            1 ->
                level.prizeName?.trim()?.takeIf { it.isNotEmpty() }
                    ?: mContext.getString(R.string.growth_plan_history_type_cash)

            else -> level.prizeName?.trim()?.takeIf { it.isNotEmpty() } ?: mContext.getString(R.string.growth_plan_dash)
        }
        holder.setText(R.id.tv_level_prize, prizeText)
        holder.setText(R.id.tv_level_reward, GrowthPlanFormat.formatUsd(level.rewardValue))
        val prizeView = holder.getView<ImageView>(R.id.iv_level_prize)
        // An empty URL result means there is no image to load, so a local icon chosen by reward
        // form is shown instead.
        if (GrowthPlanUi.prizeIconUrl(prizeView, level.prizeIconUrl, level.prizeDarkIconUrl).isEmpty()) {
            prizeView.setImageResource(GrowthPlanUi.getRewardIconRes(level.rewardForm))
        } else {
            GrowthPlanUi.loadPrizeImage(prizeView, level.prizeIconUrl, level.prizeDarkIconUrl)
        }
        // The row's root view must be a ShapeLinearLayout, or this cast throws.
        val cardBuilder = (holder.itemView as ShapeLinearLayout).shapeDrawableBuilder
        cardBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.background_card_bg))
        // Gradient and stroke are cleared or set on every bind, so the outline drawn for the
        // current level does not carry over to a recycled row.
        cardBuilder.setSolidGradientColors(null)
        cardBuilder.setStrokeColor(if (current) ContextCompat.getColor(mContext, R.color.line) else 0)
        cardBuilder.setStrokeSize(if (current) {
            mContext.resources.getDimensionPixelSize(R.dimen.dp_1)
        } else {
            0
        })
        cardBuilder.intoBackground()
        // These local helpers are rebuilt on each bind and share mContext; each one resets every
        // style property it touches before calling intoBackground.
        fun applyPrimaryButtonStyle(button: ShapeTextView, textRes: Int) {
            button.text = mContext.getString(textRes)
            // getDimension already returns pixels, so the size is applied in PX units and the sp
            // value is not scaled a second time.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_17))
            button.setTextColor(ContextCompat.getColor(mContext, R.color.button_main_button_text))
            val builder = button.shapeDrawableBuilder
            builder.setSolidColor(ContextCompat.getColor(mContext, R.color.button_main_button))
            builder.setSolidGradientColors(null)
            builder.setStrokeColor(0)
            builder.setStrokeSize(0)
            builder.intoBackground()
        }
        fun applyOutlineButtonStyle(button: ShapeTextView, textRes: Int) {
            button.text = mContext.getString(textRes)
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_15))
            button.setTextColor(ContextCompat.getColor(mContext, R.color.button_main_button))
            val builder = button.shapeDrawableBuilder
            builder.setSolidColor(0)
            builder.setSolidGradientColors(null)
            builder.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_placeholder))
            builder.setStrokeSize(mContext.resources.getDimensionPixelSize(R.dimen.dp_1))
            builder.intoBackground()
        }
        // Pending shows the outline view-progress button with cancel and hides the reason button;
        // rejected shows the primary reclaim button with reason and hides cancel.
        fun showPendingActions(
            actionRow: View,
            actionButton: ShapeTextView,
            reasonButton: ShapeTextView,
            cancelButton: ShapeTextView,
        ) {
            actionRow.visibility = View.VISIBLE
            reasonButton.visibility = View.GONE
            cancelButton.visibility = View.VISIBLE
            applyOutlineButtonStyle(actionButton, R.string.growth_plan_action_view_progress)
        }
        fun showRejectedActions(
            actionRow: View,
            actionButton: ShapeTextView,
            reasonButton: ShapeTextView,
            cancelButton: ShapeTextView,
        ) {
            actionRow.visibility = View.VISIBLE
            reasonButton.visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
            applyPrimaryButtonStyle(actionButton, R.string.growth_plan_action_reclaim)
        }
        // Primary selects the filled claim button. Otherwise the outline view-progress button is
        // used, as for a level that is already claimed.
        fun showClaimActions(
            actionRow: View,
            actionButton: ShapeTextView,
            reasonButton: ShapeTextView,
            cancelButton: ShapeTextView,
            primary: Boolean,
        ) {
            actionRow.visibility = View.VISIBLE
            reasonButton.visibility = View.GONE
            cancelButton.visibility = View.GONE
            if (primary) {
                applyPrimaryButtonStyle(actionButton, R.string.growth_plan_action_claim)
            } else {
                applyOutlineButtonStyle(actionButton, R.string.growth_plan_action_view_progress)
            }
        }
        fun applyStatusLabel(statusView: ShapeTextView, text: String, colorRes: Int) {
            statusView.text = text
            val color = ContextCompat.getColor(mContext, colorRes)
            statusView.setTextColor(color)
            val builder = statusView.shapeDrawableBuilder
            builder.setSolidColor(0)
            builder.setSolidGradientColors(null)
            builder.setStrokeColor(color)
            // The half-dp border is kept to at least 1 pixel, so the label outline stays visible
            // on every screen density.
            builder.setStrokeSize(mContext.resources.getDimensionPixelSize(R.dimen.dp_0_5).coerceAtLeast(1))
            builder.intoBackground()
        }
        val statusView = holder.getView<ShapeTextView>(R.id.tv_level_status)
        val actionRow = holder.getView<View>(R.id.row_level_actions)
        val actionButton = holder.getView<ShapeTextView>(R.id.btn_level_action)
        val reasonButton = holder.getView<ShapeTextView>(R.id.btn_level_reason)
        val cancelButton = holder.getView<ShapeTextView>(R.id.btn_level_cancel)
        // Claim audit status: 3 rejected, 1 pending, 11 claimable
        when (claimStatus) {
            // Statuses 3 and 1 prefer the server's trimmed status name and use a local string only
            // when it is blank; status 11 always uses the local claimable text.
            3 -> {
                applyStatusLabel(
                    statusView,
                    level.claimStatusName?.trim()?.takeIf { it.isNotEmpty() }
                        ?: mContext.getString(R.string.growth_plan_status_rejected),
                    R.color.color_DC5955,
                )
                showRejectedActions(actionRow, actionButton, reasonButton, cancelButton)
            }

            1 -> {
                applyStatusLabel(
                    statusView,
                    level.claimStatusName?.trim()?.takeIf { it.isNotEmpty() }
                        ?: mContext.getString(R.string.growth_plan_status_pending),
                    R.color.warning_normal,
                )
                showPendingActions(actionRow, actionButton, reasonButton, cancelButton)
            }

            11 -> {
                applyStatusLabel(
                    statusView,
                    mContext.getString(R.string.growth_plan_status_claimable),
                    R.color.warning_normal,
                )
                showClaimActions(actionRow, actionButton, reasonButton, cancelButton, primary = true)
            }

            else -> when {
                // A level not yet reached is locked whatever its claim flag says, because this
                // check comes before canClaimLevel.
                !reached -> {
                    applyStatusLabel(
                        statusView,
                        mContext.getString(R.string.growth_plan_status_locked),
                        R.color.text_subtext,
                    )
                    // Hiding the row is enough to hide all three buttons; the cancel button is
                    // also hidden here, though reasonButton's own visibility is left as before.
                    actionRow.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                canClaimLevel -> {
                    applyStatusLabel(
                        statusView,
                        mContext.getString(R.string.growth_plan_status_claimable),
                        R.color.warning_normal,
                    )
                    showClaimActions(actionRow, actionButton, reasonButton, cancelButton, primary = true)
                }

                else -> {
                    applyStatusLabel(
                        statusView,
                        level.claimStatusName?.trim()?.takeIf { it.isNotEmpty() }
                            ?: mContext.getString(R.string.growth_plan_status_claimed),
                        R.color.green_normal,
                    )
                    // For example, a null audit status with isReached true and canClaim false
                    // lands here: the label is green and reads the status name or "claimed", and
                    // the button is the outline view-progress one.
                    showClaimActions(actionRow, actionButton, reasonButton, cancelButton, primary = false)
                }
            }
        }
        // Listeners are bound again on each bind so that every tap reports the item now shown, not
        // one from before the view was recycled. Hidden buttons keep a listener but cannot be
        // tapped.
        actionButton.setOnClickListener {
            onAction(level)
        }
        reasonButton.setOnClickListener {
            onViewReason(level)
        }
        cancelButton.setOnClickListener {
            onCancel(level)
        }
    }
}
