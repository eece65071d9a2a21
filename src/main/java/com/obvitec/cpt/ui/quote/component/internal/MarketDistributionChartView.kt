/*
 * Draws one vertical bar per bucket of a MarketDistributionUiModel, with the bucket's count above
 * the bar and its label below, and a thin rounded strip at the bottom split in proportion to the
 * counts. setModel stores the model and a copy of its counts, then asks for a redraw. onDraw reads
 * the stored model, lays equal-width slots across the view width and ends by calling
 * drawProportionBar. Both drawing paths use toneColor, so a bucket's bar and its strip section
 * share a color, and onMeasure fixes the height from dimension resources and text metrics.
 */
package com.obvitec.cpt.ui.quote.component.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.quote.model.DistributionTone
import com.obvitec.cpt.ui.quote.model.MarketDistributionUiModel
import com.obvitec.cpt.util.FormatUtil
import kotlin.math.max

internal class MarketDistributionChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var model: MarketDistributionUiModel? = null
    /**
     * Counts from the last model, kept so setModel can tell whether the data changed; null until
     * the first model arrives.
     */
    private var bucketCounts: IntArray? = null

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.sp_13)
        color = ContextCompat.getColor(context, R.color.common_text_color)
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.sp_11)
        color = ContextCompat.getColor(context, R.color.common_text_hint_color)
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barRect = RectF()
    private val legendRect = RectF()
    private val clipPath = Path()

    private val valueMetrics = valuePaint.fontMetrics
    private val labelMetrics = labelPaint.fontMetrics
    private val minBarHeight = resources.getDimension(R.dimen.dp_3)
    private val maxBarHeight = resources.getDimension(R.dimen.dp_80)
    private val barGap = resources.getDimension(R.dimen.dp_4)
    private val legendHeight = resources.getDimension(R.dimen.dp_6)
    private val bottomPadding = resources.getDimension(R.dimen.dp_10)
    private val labelGap = resources.getDimension(R.dimen.dp_4)
    private val valueGap = resources.getDimension(R.dimen.dp_4)
    private val textHeight = -valueMetrics.ascent + valueMetrics.descent
    /**
     * Reserves one line of count text plus its gap above the tallest bar, so the tallest bar's
     * count stays inside the view.
     */
    private val headerHeight = textHeight + valueGap

    fun setModel(model: MarketDistributionUiModel) {
        // Copying the counts into an IntArray lets contentEquals compare them by value with the
        // previous set.
        val nextCounts = IntArray(model.buckets.size) { index -> model.buckets[index].count }
        val cachedCounts = bucketCounts
        val countsChanged = cachedCounts == null || !cachedCounts.contentEquals(nextCounts)
        bucketCounts = nextCounts
        this.model = model
        // Redraw is skipped only when the counts are unchanged and the view is not shown.
        if (countsChanged || isShown) {
            invalidate()
        }
    }

    private fun drawProportionBar(canvas: Canvas, model: MarketDistributionUiModel) {
        // Clamped to at least 1 so the division below cannot be by zero; with all-zero counts
        // every bucket is filtered out and no section is drawn.
        val totalStocks = model.buckets.sumOf { it.count }.coerceAtLeast(1)
        // The strip takes the bottom legendHeight pixels of the view, below the labels and bottom
        // padding.
        val barTop = height - legendHeight
        val barWidth = width.toFloat()
        val battCornerRadius = legendHeight / 2f
        legendRect.set(0f, barTop, barWidth, barTop + legendHeight)
        clipPath.reset()
        // A corner radius of half the height gives the strip pill-shaped ends, while each section
        // inside it is drawn as a plain rectangle.
        clipPath.addRoundRect(legendRect, battCornerRadius, battCornerRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        val visibleBuckets = model.buckets.withIndex().filter { it.value.count > 0 }

        var currentX = 0f
        visibleBuckets.forEachIndexed { visibleIndex, indexedBucket ->
            val bucket = indexedBucket.value
            val isLastVisible = visibleIndex == visibleBuckets.lastIndex
            // The last visible section fills whatever width remains.
            val sectionWidth = if (isLastVisible) {
                barWidth - currentX
            } else {
                // Example with width 300 and counts 10, 0, 20: total is 30, the first section is
                // 300 * 10 / 30 = 100, the zero bucket is skipped, and the last section takes 300
                // - 100 = 200.
                barWidth * bucket.count / totalStocks
            }
            if (sectionWidth > 0f) {
                barPaint.color = toneColor(bucket.tone)
                canvas.drawRect(
                    currentX,
                    barTop,
                    currentX + sectionWidth,
                    barTop + legendHeight,
                    barPaint
                )
                currentX += sectionWidth
            }
        }
        // Restoring removes the clip, so nothing drawn after this is confined to the strip.
        canvas.restore()
    }

    fun refresh() {
        invalidate()
    }

    /**
     * DEEP tones mix 72 percent of the base color with black and LIGHT tones mix 55 percent with
     * white; the rise and fall bases come from UpDownColorUtil.
     */
    private fun toneColor(tone: DistributionTone): Int {
        val riseColor = UpDownColorUtil.getUpColor(context)
        val fallColor = UpDownColorUtil.getDownColor(context)
        val neutralColor = ContextCompat.getColor(context, R.color.market_dist_flat)
        return when (tone) {
            DistributionTone.DEEP_FALL -> ColorUtils.blendARGB(Color.BLACK, fallColor, 0.72f)
            DistributionTone.FALL -> fallColor
            DistributionTone.LIGHT_FALL -> ColorUtils.blendARGB(Color.WHITE, fallColor, 0.55f)
            DistributionTone.FLAT -> neutralColor
            DistributionTone.LIGHT_RISE -> ColorUtils.blendARGB(Color.WHITE, riseColor, 0.55f)
            DistributionTone.RISE -> riseColor
            DistributionTone.DEEP_RISE -> ColorUtils.blendARGB(Color.BLACK, riseColor, 0.72f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = model ?: return
        val buckets = data.buckets
        if (buckets.isEmpty()) return

        // Bar heights scale against the largest count, which is clamped to 1 so all-zero data
        // still divides safely.
        val maxValue = buckets.maxOf { it.count }.coerceAtLeast(1)
        // Slots have barGap between neighbours and none at the outer edges: width 320, 7 buckets
        // and a 4px gap give (320 - 24) / 7 ≈ 42.3px per slot.
        val slotWidth = (width - barGap * (buckets.size - 1)) / buckets.size
        val baseLine = headerHeight + maxBarHeight

        var left = 0f
        buckets.forEach { bucket ->
            val barHeight = if (bucket.count <= 0) {
                minBarHeight
            } else {
                // With maxBarHeight 80 and maxValue 40, a count of 20 gives 40 and a count of 1
                // gives 2, which is raised to minBarHeight; a zero count also draws a minBarHeight
                // stub.
                max(minBarHeight, maxBarHeight * bucket.count / maxValue)
            }
            val top = baseLine - barHeight
            barPaint.color = toneColor(bucket.tone)
            barRect.set(left, top, left + slotWidth, baseLine)
            canvas.drawRoundRect(
                barRect,
                resources.getDimension(R.dimen.dp_2),
                resources.getDimension(R.dimen.dp_2),
                barPaint
            )

            val centerX = left + slotWidth / 2f
            // Subtracting the descent puts the bottom of the count text valueGap above the bar
            // top.
            val valueBaseline = top - valueGap - valueMetrics.descent
            canvas.drawText(
                bucket.count.toString(),
                centerX,
                valueBaseline,
                valuePaint
            )

            // Subtracting the negative ascent puts the top of the label text labelGap below the
            // bars' shared base.
            val labelBaseline = baseLine + labelGap - labelMetrics.ascent
            canvas.drawText(FormatUtil.wrapLtr(bucket.label), centerX, labelBaseline, labelPaint)

            left += slotWidth + barGap
        }
        drawProportionBar(canvas, data)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the spec size. Height ignores the spec and sums header, tallest bar, label
        // row, bottom padding and strip, matching the positions used in onDraw.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val labelHeight = -labelMetrics.ascent + labelMetrics.descent + labelGap
        val measuredHeight =
            (headerHeight + maxBarHeight + labelHeight + bottomPadding + legendHeight).toInt()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
