/*
 * Draws a horizontal gradient strip from the fall color through a neutral color to the rise color,
 * with a percent label under each end. setValues stores the two end values and redraws only when
 * either one changes. onDraw rebuilds the gradient for the current width and formats each label
 * with a rise or fall string chosen by the sign of its value. onMeasure sizes the height to the
 * strip, a 7dp gap and one line of text.
 */
package com.obvitec.cpt.ui.quote.component.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.util.FormatUtil
import java.util.Locale

internal class MarketHeatmapLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimension(R.dimen.sp_13)
        color = ContextCompat.getColor(context, R.color.common_text_color)
    }

    private var leftValue = 0f
    private var rightValue = 0f

    fun setValues(minValue: Float, maxValue: Float) {
        // Exact float comparison, so a repeated call with the same pair does nothing.
        if (leftValue == minValue && rightValue == maxValue) return
        leftValue = minValue
        rightValue = maxValue
        invalidate()
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * Only positive values get an explicit plus sign: 1.5 gives "+1.50%", -2 gives "-2.00%" and 0
     * gives "0.00%".
     */
    private fun formatPercent(value: Float): String =
        FormatUtil.wrapLtr(
            (if (value > 0f) "+" else "") + String.format(Locale.getDefault(), "%.2f%%", value)
        )

    private fun buildLegendLabel(value: Float): String {
        val valueText = formatPercent(value)
        // Zero falls into this else branch along with negative values, so it uses the fall string.
        return if (value > 0f) {
            context.getString(R.string.market_heatmap_legend_rise, valueText)
        } else {
            context.getString(R.string.market_heatmap_legend_fall, valueText)
        }
    }

    private fun buildTrailingLabel(value: Float): String {
        val valueText = formatPercent(value)
        return if (value > 0f) {
            context.getString(R.string.market_heatmap_legend_rise_trailing, valueText)
        } else {
            context.getString(R.string.market_heatmap_legend_fall_trailing, valueText)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val barHeight = dpToPx(6f)
        val width = width.toFloat()
        if (width <= 0f) return

        val fallColor = UpDownColorUtil.getDownColor(context)
        val riseColor = UpDownColorUtil.getUpColor(context)
        val neutralColor = ContextCompat.getColor(context, R.color.market_dist_flat)

        // The gradient is built on every draw because its end point depends on the current width;
        // the stops at 0, 0.5 and 1 put the neutral color at the centre.
        gradientPaint.shader = LinearGradient(
            0f,
            0f,
            width,
            0f,
            intArrayOf(fallColor, neutralColor, riseColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(
            0f,
            0f,
            width,
            barHeight,
            barHeight / 2f,
            barHeight / 2f,
            gradientPaint
        )
        gradientPaint.shader = null

        val leftLabel = buildLegendLabel(leftValue)
        val rightLabel = buildTrailingLabel(rightValue)
        // The 7dp gap plus the negative ascent places the top of the text 7dp below the strip.
        val baseline = barHeight + dpToPx(7f) - textPaint.fontMetrics.ascent
        canvas.drawText(leftLabel, 0f, baseline, textPaint)
        // The right label is aligned to the end of the bar.
        val rightWidth = textPaint.measureText(rightLabel)
        // Both labels share one baseline, so they sit on the same row at opposite ends.
        canvas.drawText(rightLabel, width - rightWidth, baseline, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height ignores the spec and matches the layout in onDraw; the descent is included so the
        // lower parts of the text are not clipped.
        val height =
            (dpToPx(6f) + dpToPx(7f) + (-textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent)).toInt()
        setMeasuredDimension(measuredWidth, height)
    }
}
