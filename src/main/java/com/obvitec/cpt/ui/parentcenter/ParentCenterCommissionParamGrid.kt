/*
 * Builds a grid of label-over-value cells inside a vertical LinearLayout from two parallel lists.
 * populate clears the container and splits names into rows of four. For each row it adds a
 * horizontal LinearLayout of equally weighted cells, then pads short rows with empty weighted
 * views so their cells line up with those of a full row. Names decide how many cells are built:
 * values beyond the name count are ignored, and names without a value show "0".
 */
package com.obvitec.cpt.ui.parentcenter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obvitec.cpt.R

/**
 * 佣金参数网格：每行固定 4 列，宽度均分。
 */
object ParentCenterCommissionParamGrid {

    fun populate(container: LinearLayout, names: List<String>, values: List<String>) {
        // Removing the old children first lets populate be called again on the same container
        // without stacking grids; an empty names list leaves the container empty.
        container.removeAllViews()
        if (names.isEmpty()) return
        val ctx = container.context
        val padH = ctx.resources.getDimensionPixelSize(R.dimen.dp_10)
        val cellMinH = ctx.resources.getDimensionPixelSize(R.dimen.dp_32)
        val labelTextSize = ctx.resources.getDimension(R.dimen.sp_11)
        val valueTextSize = ctx.resources.getDimension(R.dimen.sp_13)
        val textColor = ContextCompat.getColor(ctx, R.color.text_conventional_1)

        // For example, 10 names give rows of 4, 4 and 2.
        val rows = names.chunked(4)
        rows.forEachIndexed { rowIndex, rowNames ->
            val rowLayout = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            val rowParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only rows after the first get a top margin, so the gap is between rows and not
                // above the grid.
                if (rowIndex > 0) {
                    topMargin = padH
                }
            }
            rowNames.forEachIndexed { col, label ->
                val cell = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                }
                val labelView = TextView(ctx).apply {
                    text = label
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
                }
                // Values are matched to names by flat position: the third row (rowIndex 2), second
                // column (col 1) reads values[9].
                val valueIndex = rowIndex * 4 + col
                val valueStr = valueIndex.takeIf { it in values.indices }?.let { values[it] } ?: "0"
                val valueView = TextView(ctx).apply {
                    text = valueStr
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padH, 0, padH, 0)
                    setBackgroundResource(R.drawable.bg_parent_center_message_param_value)
                }
                // The value box has a fixed height equal to the dp_32 dimension, so longer text
                // does not make it taller.
                val valueParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    cellMinH
                ).apply {
                    topMargin = ctx.resources.getDimensionPixelSize(R.dimen.dp_4)
                }
                cell.addView(labelView)
                cell.addView(valueView, valueParams)
                // Zero width with weight 1 gives each cell an equal share of the row; only columns
                // 0 to 2 get an end margin, so the last column sits flush with the edge.
                val cellParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    if (col < 3) {
                        marginEnd = padH
                    }
                }
                rowLayout.addView(cell, cellParams)
            }
            // For a row of 2 names, two spacers are added: the spacer in column 2 gets the end
            // margin and the one in column 3 does not, which matches the margins of a full row.
            val remainder = 4 - rowNames.size
            for (i in 0 until remainder) {
                val spacer = LinearLayout.LayoutParams(
                    0,
                    0,
                    1f
                ).apply {
                    if (rowNames.size + i < 3) {
                        marginEnd = padH
                    }
                }
                rowLayout.addView(View(ctx), spacer)
            }
            container.addView(rowLayout, rowParams)
        }
    }
}
