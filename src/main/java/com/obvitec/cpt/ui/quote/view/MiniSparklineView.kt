/*
 * Draws a small price trend line with a gradient-filled area beneath it. setData stores the prices
 * and the colour, then asks for a redraw, and onDraw scales the values into the padded view area.
 * With fewer than two values only a flat centre line is drawn. The two paths and the two paints
 * are reused on every draw.
 */
package com.obvitec.cpt.ui.quote.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.obvitec.cpt.R

/**
 * 自選行：右側價格走勢線。
 */
class MiniSparklineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The colour is set again from `color` at the start of each draw, so the colour passed to
     * setData reaches both the trend line and the baseline.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.dp_1)
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val linePath = Path()
    private val fillPath = Path()

    /**
     * Stays empty until setData is called, and an empty array takes the baseline branch in onDraw.
     */
    private var values: FloatArray = FloatArray(0)
    private var color: Int = ContextCompat.getColor(context, R.color.common_text_hint_color)

    private val horizontalPadding = resources.getDimension(R.dimen.dp_2)
    private val verticalPadding = resources.getDimension(R.dimen.dp_4)

    /**
     * toFloatArray makes a new array, so later changes to the caller's list are not drawn until
     * setData is called again.
     */
    fun setData(prices: List<Float>, color: Int) {
        this.values = prices.toFloatArray()
        this.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokePaint.color = color

        if (values.size < 2) {
            drawBaseline(canvas)
            return
        }

        // The plot area leaves out the padding on both sides, so a view narrower than twice
        // horizontalPadding draws nothing.
        val width = width.toFloat() - horizontalPadding * 2

        val height = height.toFloat() - verticalPadding * 2

        if (width <= 0 || height <= 0) return

        // A span of zero means every value is equal, and such a series is drawn as a flat line at
        // the middle.
        var min = values[0]
        var max = values[0]
        for (value in values) {
            if (value < min) min = value
            if (value > max) max = value
        }
        val span = max - min
        // For example, 5 values over a 100 px plot width give stepX 25, so the x positions are 0,
        // 25, 50, 75 and 100 plus horizontalPadding.
        val stepX = width / (values.size - 1).coerceAtLeast(1)

        linePath.reset()
        // y is inverted so that max sits at the top. With min 10, max 20 and height 40, the value
        // 15 gives y = 40 - 0.5 * 40 + padding = 20 + padding.
        values.forEachIndexed { index, value ->
            val x = horizontalPadding + index * stepX
            // 數值無波動時畫在中線
            val y = if (span <= 0f) height / 2f + verticalPadding else height - (value - min) / span * height + verticalPadding
            if (index == 0) linePath.moveTo(x, y) else linePath.lineTo(x, y)
        }

        // Copies the line, then closes it along the bottom-right and bottom-left corners of the
        // plot area, which forms the region under the curve.
        fillPath.reset()
        fillPath.addPath(linePath)
        fillPath.lineTo( horizontalPadding + width, verticalPadding + height)
        fillPath.lineTo(horizontalPadding, verticalPadding + height)
        fillPath.close()

        // The vertical gradient runs from the colour at alpha 102 of 255 at the top of the plot
        // area to transparent at the bottom. It is rebuilt on every draw because the colour can
        // change.
        fillPaint.shader = LinearGradient(
            0f,
            verticalPadding,
            0f,
            verticalPadding + height,
            intArrayOf(ColorUtils.setAlphaComponent(color, 102), Color.TRANSPARENT),
            null,
            Shader.TileMode.CLAMP
        )
        canvas.drawPath(fillPath, fillPaint)
        fillPaint.shader = null
        // The line is drawn after the fill so that it sits on top of it.
        canvas.drawPath(linePath, strokePaint)
    }

    /**
     * Centres the line on the full view height and ignores vertical padding. The view size is not
     * checked here.
     */
    private fun drawBaseline(canvas: Canvas) {
        val centerY = height / 2f
        canvas.drawLine(horizontalPadding, centerY, width - horizontalPadding, centerY, strokePaint)
    }
}
