/*
 * Adds pinch zoom to an image view through its image matrix. enableZoom creates the gesture
 * detector and switches to MATRIX scaling. onTouchEvent feeds the detector only while one exists.
 * disableZoom drops the detector, and resetZoom restores scale 1, an identity matrix and
 * FIT_CENTER.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** Image view of a captured proof that can be pinch-zoomed when zoom is on. */
class ZoomClass @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var scaleDetector: ScaleGestureDetector? = null
    private var scale = 1f

    /** Turns pinch zoom on. */
    fun enableZoom(context: Context) {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The scale builds up across gestures and stays between 1 and 4; for example, 3.5
                // × 1.5 = 5.25 becomes 4.
                scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
                // The matrix is rebuilt around the view's centre on every step, so zooming always
                // centres and never pans.
                imageMatrix = Matrix().apply { setScale(scale, scale, width / 2f, height / 2f) }
                return true
            }
        })
        scaleType = ScaleType.MATRIX
    }

    fun setupZoom(context: Context) {
        enableZoom(context)
    }

    /** Turns zoom off and shows the whole image again. */
    fun disableZoom() {
        scaleDetector = null
        resetZoom()
    }

    fun resetZoom() {
        scale = 1f
        imageMatrix = Matrix()
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a detector, touches get the view's default handling.
        val detector = scaleDetector ?: return super.onTouchEvent(event)
        detector.onTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
