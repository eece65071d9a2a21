/*
 * Draws market tiles as a treemap, where each rectangle's area follows the tile's areaWeight and
 * its colour follows its direction and the size of changePct. bind stores the tiles and decides
 * whether a full relayout is needed or only a redraw. onDraw lazily rebuilds tileRects by
 * recursive halving in splitLayout, then paints each rectangle and its labels. tileRects is shared
 * with onTouchEvent, so a tap hit-tests the last drawn layout and reports the newest model with
 * the same symbol.
 */
package com.obvitec.cpt.ui.quote.component.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.github.jalvitra.klinechart.utils.UpDownColorUtil
import com.obvitec.cpt.R
import com.obvitec.cpt.ui.quote.MarketDashboardRefresh
import com.obvitec.cpt.ui.quote.MarketHeatmapCalculator
import com.obvitec.cpt.ui.quote.model.HeatmapTileUiModel
import kotlin.math.abs

/**
 * 矩形树图：面积权重越大的格子矩形面积越大。
 */
class MarketHeatmapTreemapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Called on ACTION_UP with the tapped tile, refreshed from the current tiles list by symbol.
     */
    var onTileClickListener: ((HeatmapTileUiModel) -> Unit)? = null

    private var tiles: List<HeatmapTileUiModel> = emptyList()
    /**
     * Cached layout, emptied whenever layout must be redone and rebuilt only in onDraw, so taps
     * before the first draw hit nothing.
     */
    private var tileRects: List<TileRect> = emptyList()
    /**
     * dataKey decides relayout, while tilesKey also covers price and changePct and decides redraw.
     */
    private var dataKey: String = ""
    private var tilesKey: String = ""
    /**
     * Inner content size that tileRects were computed for; inside this class these fields shadow
     * View's measuredWidth and measuredHeight accessors.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0

    private val gutter = resources.getDimension(R.dimen.dp_2)
    private val cornerRadius = resources.getDimension(R.dimen.dp_4)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val subLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    /**
     * Relayout happens when animate is true (the default), when the joinTileKeys result differs,
     * or while the view has zero width. Example: same symbols, new prices and animate=false only
     * invalidates, and onDraw keeps the old rectangles but reads the fresh models by symbol.
     */
    fun bind(tiles: List<HeatmapTileUiModel>, animate: Boolean = true) {
        val newDataKey = MarketDashboardRefresh.joinTileKeys(tiles)
        val newTilesKey = buildTilesKey(tiles)
        val needLayout = animate || newDataKey != dataKey || width == 0
        val contentChanged = newTilesKey != tilesKey
        if (!needLayout && !contentChanged) return

        this.tiles = tiles
        tilesKey = newTilesKey
        if (needLayout) {
            dataKey = newDataKey
            // Emptying the cache forces onDraw to rebuild it at the current size.
            tileRects = emptyList()
            requestLayout()
        }
        // 仅内容变化时只重绘，不重新布局
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is 0.583 × width with a floor of dp_200, ignoring heightMeasureSpec; for example
        // width 1080 gives 629.
        val height = (width * 0.583f).toInt().coerceAtLeast(resources.getDimensionPixelSize(R.dimen.dp_200))
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size makes the cached rectangles stale.
        tileRects = emptyList()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tiles.isEmpty()) return

        val padding = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat()
        )
        // Compares truncated integer sizes, so sub-pixel changes reuse the cache.
        if (tileRects.isEmpty() || measuredWidth != padding.width().toInt() || measuredHeight != padding.height().toInt()) {
            measuredWidth = padding.width().toInt()
            measuredHeight = padding.height().toInt()
            // 树图形状由 areaWeight 决定
            tileRects = layoutTreemap(tiles, padding)
        }

        // The 0.001 floor keeps the division below away from zero.
        val maxAbsChange = tiles.maxOfOrNull { abs(it.changePct) }?.coerceAtLeast(0.001f) ?: 1f
        for (rect in tileRects) {
            // 内容更新而未重新布局时，按代码取最新的 tile
            val model = tiles.find { it.symbol == rect.tile.symbol } ?: rect.tile
            // Example: changes of 2% and 8% give 2/8 = 0.25, raised to 0.35, and 1.0 for the 8%
            // tile, so weak movers never fade out entirely.
            val intensity = (abs(model.changePct) / maxAbsChange).coerceIn(0.35f, 1f)
            fillPaint.color = tileColor(model.direction, intensity)
            canvas.drawRoundRect(rect.rect, cornerRadius, cornerRadius, fillPaint)
            drawTileLabels(canvas, rect.rect, model)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes every event so the gesture's ACTION_UP reaches this view, and picks the tile by
        // the UP position alone.
        if (event.action != MotionEvent.ACTION_UP) return true
        // Gutters lie outside every rectangle, so a tap there matches no tile.
        val tile = tileRects.find { it.rect.contains(event.x, event.y) }
        if (tile != null) {
            val model = tiles.find { it.symbol == tile.tile.symbol } ?: tile.tile
            onTileClickListener?.invoke(model)
        }
        return true
    }

    private fun buildTilesKey(data: List<HeatmapTileUiModel>): String {
        return data.joinToString("|") { tile ->
            "${tile.symbol}:${tile.price}:${tile.changePct}"
        }
    }

    private data class TileRect(val rect: RectF, val tile: HeatmapTileUiModel)

    /** 递归二分：按面积权重在长边方向切分。 */
    private fun layoutTreemap(data: List<HeatmapTileUiModel>, bounds: RectF): List<TileRect> {
        if (data.isEmpty()) return emptyList()
        /**
         * Descending order puts the heaviest tiles in the first half, which lands left or top.
         */
        val sorted = data.sortedByDescending { it.areaWeight }
        return splitLayout(sorted, 0, sorted.size, bounds)
    }

    private fun splitLayout(
        items: List<HeatmapTileUiModel>,
        from: Int,
        to: Int,
        bounds: RectF,
    ): List<TileRect> {
        // Splits the index range at mid and divides bounds along the longer side in proportion to
        // each half's weight.
        if (from >= to) return emptyList()
        if (to - from == 1) {
            return listOf(TileRect(RectF(bounds), items[from]))
        }
        val mid = (from + to) / 2
        // Each weight is floored at 0.001, so zero or negative weights still get some area and
        // total is never zero. Example: weights 6,2,1,1 give mid 2, leftSum 8, total 10, fraction
        // 0.8.
        val total = items.subList(from, to).sumOf { it.areaWeight.toDouble().coerceAtLeast(0.001) }.toFloat().coerceAtLeast(0.001f)
        val leftSum = items.subList(from, mid).sumOf { it.areaWeight.toDouble().coerceAtLeast(0.001) }.toFloat()
        // Clamping keeps either half at least 15% of the side; weights 9,1 give 0.9, cut to 0.85.
        val fraction = (leftSum / total).coerceIn(0.15f, 0.85f)

        // A square splits side by side.
        val horizontal = bounds.width() >= bounds.height()
        return if (horizontal) {
            val splitX = bounds.left + bounds.width() * fraction
            // The gutter is taken half from each side of the split line; on a 400-wide box at
            // fraction 0.8 the cut is at left+320.
            val leftBounds = RectF(bounds.left, bounds.top, splitX - gutter / 2f, bounds.bottom)
            val rightBounds = RectF(splitX + gutter / 2f, bounds.top, bounds.right, bounds.bottom)
            splitLayout(items, from, mid, leftBounds) + splitLayout(items, mid, to, rightBounds)
        } else {
            val splitY = bounds.top + bounds.height() * fraction
            val topBounds = RectF(bounds.left, bounds.top, bounds.right, splitY - gutter / 2f)
            val bottomBounds = RectF(bounds.left, splitY + gutter / 2f, bounds.right, bounds.bottom)
            splitLayout(items, from, mid, topBounds) + splitLayout(items, mid, to, bottomBounds)
        }
    }

    private fun drawTileLabels(canvas: Canvas, rect: RectF, model: HeatmapTileUiModel) {
        // Symbol needs at least 28×24 dp, change needs 48 dp height, price needs 62 dp height.
        val minLabelWidth = dp2px(28f)
        val minLabelHeight = dp2px(24f)
        // 格子过小时不绘制文字
        if (rect.width() < minLabelWidth || rect.height() < minLabelHeight) return

        val pad = dp2px(4f)
        val textWidth = (rect.width() - pad * 2f).coerceAtLeast(0f)
        if (textWidth <= 0f) return
        val cx = rect.centerX()

        // Font tiers by width: ≥90 dp gives 13 sp, ≥60 dp gives 11 sp, otherwise 10 sp.
        labelPaint.textSize = when {
            rect.width() >= dp2px(90f) -> sp2px(13f)
            rect.width() >= dp2px(60f) -> sp2px(11f)
            else -> sp2px(10f)
        }
        subLabelPaint.textSize = if (rect.width() >= dp2px(60f)) sp2px(11f) else sp2px(10f)

        val lines = mutableListOf<TileTextLine>()
        lines.add(TileTextLine(ellipsizeText(model.symbol, labelPaint, textWidth), labelPaint))

        // 依次按高度追加：代码 → 涨跌幅 → 现价
        if (rect.height() >= dp2px(48f)) {
            lines.add(TileTextLine(ellipsizeText(MarketHeatmapCalculator.formatPctChange(model.changePct), subLabelPaint, textWidth), subLabelPaint))
        }
        if (rect.height() >= dp2px(62f)) {
            lines.add(TileTextLine(ellipsizeText(model.price, subLabelPaint, textWidth), subLabelPaint))
        }

        val lineGap = dp2px(2f)
        var totalHeight = 0f
        // Sums each line's ascent-to-descent height plus gaps so the block can be centred
        // vertically.
        lines.forEachIndexed { index, line ->
            val fm = line.paint.fontMetrics
            totalHeight += fm.descent - fm.ascent
            if (index < lines.lastIndex) totalHeight += lineGap
        }

        val save = canvas.save()
        // Clips to the tile so a line stack taller than the rectangle cannot paint over
        // neighbours; restoreToCount undoes it.
        canvas.clipRect(rect)
        var baseline = rect.centerY() - totalHeight / 2f
        lines.forEachIndexed { index, line ->
            val fm = line.paint.fontMetrics
            // ascent is negative, so subtracting it moves from the line's top down to its
            // baseline.
            val drawBaseline = baseline - fm.ascent
            canvas.drawText(line.text, cx, drawBaseline, line.paint)
            baseline += fm.descent - fm.ascent
            if (index < lines.lastIndex) baseline += lineGap
        }
        canvas.restoreToCount(save)
    }

    private data class TileTextLine(val text: String, val paint: Paint)

    private fun ellipsizeText(text: String, paint: Paint, maxWidth: Float): String {
        if (text.isEmpty() || maxWidth <= 0f) return ""
        /**
         * Measuring first avoids building a TextPaint when the text already fits.
         */
        if (paint.measureText(text) <= maxWidth) return text
        return TextUtils.ellipsize(text, TextPaint(paint), maxWidth, TextUtils.TruncateAt.END).toString()
    }

    /**
     * direction 1 uses the up colour, -1 the down colour, and anything else the flat colour.
     */
    private fun tileColor(direction: Int, intensity: Float): Int {
        val baseColor = when (direction) {
            1 -> UpDownColorUtil.getUpColor(context)
            -1 -> UpDownColorUtil.getDownColor(context)
            else -> ContextCompat.getColor(context, R.color.market_dist_flat)
        }
        val mixed = if (direction == 1 || direction == -1) {
            // Premixes 45% white with 55% of the base colour as the palest end of the range.
            ColorUtils.blendARGB(Color.WHITE, baseColor, BLEND_FACTOR)
        } else {
            baseColor
        }
        // Intensity 1 gives the pure base colour and 0.35 gives 65% of the pale mix; flat tiles
        // ignore intensity because mixed equals base.
        return ColorUtils.blendARGB(mixed, baseColor, intensity)
    }

    private fun dp2px(dp: Float): Float = dp * resources.displayMetrics.density

    private fun sp2px(sp: Float): Float = sp * resources.displayMetrics.scaledDensity

    companion object {
        const val BLEND_FACTOR = 0.55f
    }
}
