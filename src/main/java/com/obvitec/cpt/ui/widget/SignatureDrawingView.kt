/*
 * Captures a hand-drawn signature by painting finger strokes into an offscreen bitmap that
 * persists between frames. Touch events build a Path, each move paints it into the bitmap through
 * cacheCanvas, and onDraw shows the bitmap with the live path on top. The bitmap only grows on
 * resize, and clearSignature repaints it with one color.
 */
package com.obvitec.cpt.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.obvitec.cpt.R

class SignatureDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 5f
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.common_text_color)
    }
    /**
     * Starts at 10x10 so cacheCanvas exists before layout; onSizeChanged replaces it once the real
     * size is known.
     */
    private var bitmap: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Always targets the current bitmap; onSizeChanged swaps both together so strokes land in the
     * bitmap that onDraw shows.
     */
    private lateinit var cacheCanvas: Canvas

    init {
        cacheCanvas = Canvas(bitmap)
        cacheCanvas.drawColor(ContextCompat.getColor(context, R.color.common_window_background_color))
    }

    fun clearSignature() {
        paint.color = ContextCompat.getColor(context, R.color.common_edit_bg_color)
        cacheCanvas.drawPaint(paint)
        paint.color = ContextCompat.getColor(context, R.color.common_text_color)
        cacheCanvas.drawColor(ContextCompat.getColor(context, R.color.common_edit_bg_color))
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val curW = bitmap.width
        val curH = bitmap.height
        if (curW == w && curH == h) return
        // Each side keeps the larger of old and new, so shrinking never crops: 300x200 then
        // 200x400 gives a 300x400 bitmap with the old strokes copied to its top-left corner.
        val newW = if (curW < w) w else curW
        val newH = if (curH < h) h else curH
        val newBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888)
        val newCanvas = Canvas(newBitmap)
        newCanvas.drawBitmap(bitmap, 0f, 0f, null)
        bitmap = newBitmap
        cacheCanvas = newCanvas
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x; lastY = y
                path.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // The previous touch point is the control point and the new point the end; the
                // whole path since ACTION_DOWN is then painted into the cache again.
                path.quadTo(lastX, lastY, x, y)
                paint.color = ContextCompat.getColor(context, R.color.common_text_color)
                cacheCanvas.drawPath(path, paint)
                lastX = x; lastY = y
            }
            MotionEvent.ACTION_UP -> {
                // The stroke already lives in the bitmap, so clearing the path only stops onDraw
                // drawing it twice.
                path.reset()
            }
        }
        this.invalidate()
        // Returning true for every action keeps MOVE and UP events coming after DOWN.
        return true
    }
}
