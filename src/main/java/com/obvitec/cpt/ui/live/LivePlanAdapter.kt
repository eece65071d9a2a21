/*
 * Binds each live plan row: a thumbnail, a title, an optional type chip, a status or time chip, a
 * meta line, an action button and a divider. Each bind first hides the status chip, time chip and
 * button. The plan's row state then decides which of them return, how they are styled, and which
 * LivePlanUiHelper formatter fills the meta line. Chip margins are set afterwards from the
 * resulting visibilities. Click listeners are set again on each bind and keep that bind's item and
 * state, so the row tap can be ignored for states with no entry.
 */
package com.obvitec.cpt.ui.live

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.LivePlanEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Rows for live plans. Each row's state comes from LivePlanUiHelper.buildPlanRowUi. The action button
 * and enterable row taps both report the item through onAction.
 */
class LivePlanAdapter(
    data: List<LivePlanEntity>?,
    private val onAction: (LivePlanEntity) -> Unit,
) : BaseQuickAdapter<LivePlanEntity, BaseViewHolder>(R.layout.cpt_item_live_plan, data) {

    override fun convert(helper: BaseViewHolder, item: LivePlanEntity) {
        val context = helper.itemView.context
        val radiusPx = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        // 0.5dp converted to whole pixels and rounded down, but at least 1 px so the outline never
        // disappears; density 1.5 gives 0.75 → 0 → 1 px, and density 4 gives 2 px.
        val strokePxUnit = (0.5f * context.resources.displayMetrics.density)
            .toInt()
            .coerceAtLeast(1)
        val ivThumb = helper.getView<ImageView>(R.id.iv_thumb)

        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bitmap that
        // fills the view; the placeholder color shows until the image is ready.
        Glide.with(ivThumb)
            .load(item.resolveBanner())
            .transform(
                CenterCrop(),
                RoundedCorners(radiusPx),
            )
            .placeholder(R.color.common_card_bg_color)
            .into(ivThumb)

        helper.setText(R.id.tv_title, item.title.orEmpty())

        val chipStatus = helper.getView<ShapeLinearLayout>(R.id.chip_status)
        val tvChipStatus = helper.getView<TextView>(R.id.tv_chip_status)
        val chipTime = helper.getView<ShapeTextView>(R.id.chip_time)
        val chipType = helper.getView<ShapeTextView>(R.id.chip_type)
        val btnAction = helper.getView<ShapeTextView>(R.id.btn_action)
        val divider = helper.getView<View>(R.id.divider)

        // A null or blank type name hides the chip, and its text is then set to null, so a
        // recycled row does not keep the previous item's name.
        val typeName = item.typeName?.takeIf { it.isNotBlank() }
        chipType.visibility = if (typeName != null) View.VISIBLE else View.GONE
        chipType.text = typeName

        val uiState = LivePlanUiHelper.buildPlanRowUi(context, item)
        // Reset on every bind because rows are recycled; each branch below makes visible only what
        // its state needs, so nothing from a previous item's state stays on screen.
        chipStatus.visibility = View.GONE
        chipTime.visibility = View.GONE
        btnAction.visibility = View.GONE

        // Each of the four branches shows exactly one of the status chip or the time chip and sets
        // tv_meta, replacing any meta text left from a recycled row.
        when (uiState) {
            is LivePlanUiHelper.PlanRowUi.Enterable -> {
                chipStatus.visibility = View.VISIBLE
                // Enterable rows take the chip color and label from the state object; stroke 0
                // draws a filled chip with no outline.
                chipStatus.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(context, uiState.statusColor))
                    setStrokeSize(0)
                    intoBackground()
                }
                tvChipStatus.setText(uiState.statusLabel)
                helper.setText(
                    R.id.tv_meta,
                    LivePlanUiHelper.formatWatchLabelFallback(context, item),
                )
                btnAction.visibility = View.VISIBLE
                btnAction.text = context.getString(R.string.live_enter)
                btnAction.setTextColor(ContextCompat.getColor(context, R.color.common_button_text_color))
                btnAction.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(context, R.color.common_button_color))
                    // Stroke reset to 0 because the Upcoming branch gives this same recycled
                    // button an outline.
                    setStrokeSize(0)
                    intoBackground()
                }
            }
            is LivePlanUiHelper.PlanRowUi.Upcoming -> {
                chipTime.visibility = View.VISIBLE
                val timeLabel = uiState.timeLabel
                // A blank time label from the state falls back to formatting the plan's own time.
                chipTime.text = timeLabel.ifBlank { LivePlanUiHelper.formatPlanTimeLabel(context, item) }
                val upcomingColor = ContextCompat.getColor(context, R.color.yellow_verify_normal)
                chipTime.setTextColor(upcomingColor)
                chipTime.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(context, R.color.status_warning))
                    setStrokeSize(0)
                    intoBackground()
                }
                helper.setText(
                    R.id.tv_meta,
                    LivePlanUiHelper.formatReserveLabel(context, item),
                )
                btnAction.visibility = View.VISIBLE
                // A null wished counts as not reminded; both outcomes draw a transparent button
                // with an outline, and they differ only in the label and in the color resource
                // used for the text and outline.
                if (item.wished == true) {
                    btnAction.text = context.getString(R.string.live_reminded)
                    val reminderColor = ContextCompat.getColor(context, R.color.green_normal)
                    btnAction.setTextColor(reminderColor)
                    btnAction.shapeDrawableBuilder.apply {
                        setSolidColor(ContextCompat.getColor(context, android.R.color.transparent))
                        setStrokeColor(reminderColor)
                        setStrokeSize(strokePxUnit)
                        intoBackground()
                    }
                } else {
                    btnAction.text = context.getString(R.string.live_remind_me)
                    val reminderColor = ContextCompat.getColor(context, R.color.yellow_verify_normal)
                    btnAction.setTextColor(reminderColor)
                    btnAction.shapeDrawableBuilder.apply {
                        setSolidColor(ContextCompat.getColor(context, android.R.color.transparent))
                        setStrokeColor(reminderColor)
                        setStrokeSize(strokePxUnit)
                        intoBackground()
                    }
                }
            }
            is LivePlanUiHelper.PlanRowUi.Idle -> {
                chipTime.visibility = View.VISIBLE
                chipTime.setText(R.string.live_chip_idle)
                val chipColor = ContextCompat.getColor(context, R.color.common_text_hint_color)
                chipTime.setTextColor(chipColor)
                chipTime.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(context, android.R.color.transparent))
                    setStrokeColor(chipColor)
                    setStrokeSize(strokePxUnit)
                    intoBackground()
                }
                helper.setText(
                    R.id.tv_meta,
                    LivePlanUiHelper.formatNotStartedLabel(context, item),
                )
                // Only an Idle state with canEnter gets a button; otherwise the button stays
                // hidden by the reset above.
                if (uiState.canEnter) {
                    btnAction.visibility = View.VISIBLE
                    btnAction.text = context.getString(R.string.live_enter)
                    btnAction.setTextColor(ContextCompat.getColor(context, R.color.common_button_text_color))
                    btnAction.shapeDrawableBuilder.apply {
                        setSolidColor(ContextCompat.getColor(context, R.color.common_button_color))
                        setStrokeSize(0)
                        intoBackground()
                    }
                }
            }
            // Ended rows get no action button and show the watch label in the meta line.
            LivePlanUiHelper.PlanRowUi.Ended -> {
                chipTime.visibility = View.VISIBLE
                chipTime.setText(R.string.live_chip_ended)
                val endedColor = ContextCompat.getColor(context, R.color.common_text_hint_color)
                chipTime.setTextColor(endedColor)
                chipTime.shapeDrawableBuilder.apply {
                    setSolidColor(ContextCompat.getColor(context, android.R.color.transparent))
                    setStrokeColor(endedColor)
                    setStrokeSize(strokePxUnit)
                    intoBackground()
                }
                helper.setText(
                    R.id.tv_meta,
                    LivePlanUiHelper.formatWatchLabel(context, item),
                )
            }
        }

        // The type chip gets a dp_4 start gap only when a status or time chip sits before it; for
        // example, an Upcoming row shows the time chip, so the type chip gets dp_4.
        val hasStatusChip = chipStatus.visibility == View.VISIBLE || chipTime.visibility == View.VISIBLE
        val typeMarginStart = if (hasStatusChip) {
            context.resources.getDimensionPixelSize(R.dimen.dp_4)
        } else {
            0
        }
        val typeParams = chipType.layoutParams as? ViewGroup.MarginLayoutParams
        typeParams?.setMarginStart(typeMarginStart)
        // Reassigning the params makes the view lay out again with the margin that was changed in
        // place above.
        chipType.layoutParams = typeParams

        // The time chip needs a gap only after a visible status chip; no branch above shows both,
        // so whenever the time chip is visible this yields 0.
        val timeMarginStart = if (chipStatus.visibility == View.VISIBLE) {
            context.resources.getDimensionPixelSize(R.dimen.dp_4)
        } else {
            0
        }
        val timeParams = chipTime.layoutParams as? ViewGroup.MarginLayoutParams
        timeParams?.setMarginStart(timeMarginStart)
        chipTime.layoutParams = timeParams

        // Hides the divider under the last row only; with 5 items, position 4 is GONE and
        // positions 0 to 3 are VISIBLE. The value is refreshed only when a row is bound.
        divider.visibility = if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE

        // The button forwards the item whatever the state; it is visible only in Enterable rows,
        // Upcoming rows and Idle rows with canEnter.
        btnAction.setOnClickListener { view ->
            notifyAction(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Row taps pass through the state check in notifyRowClick, using the state captured at
        // this bind.
        helper.itemView.setOnClickListener { view ->
            notifyRowClick(uiState, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun notifyAction(item: LivePlanEntity) {
        onAction(item)
    }

    /**
     * Row taps reach onAction only for Enterable rows or Idle rows with canEnter; Upcoming and
     * Ended rows ignore the tap, so for Upcoming plans only the button reports the item.
     */
    private fun notifyRowClick(uiState: LivePlanUiHelper.PlanRowUi, item: LivePlanEntity) {
        when (uiState) {
            is LivePlanUiHelper.PlanRowUi.Enterable ->
                onAction(item)
            is LivePlanUiHelper.PlanRowUi.Idle ->
                if (uiState.canEnter) {
                    onAction(item)
                }
            else -> Unit
        }
    }
}
