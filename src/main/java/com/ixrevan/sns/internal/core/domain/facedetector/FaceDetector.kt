package com.ixrevan.sns.internal.core.domain.facedetector

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * Finds a face in camera frames. This device has no face-detection model, so the frame's centre
 * area counts as the face whenever the frame is not blank.
 */
class FaceDetector {

    @Volatile
    private var closed = false

    /** The face box in frame coordinates, or null when none is found. */
    fun detect(frame: Bitmap): RectF? {
        if (closed || frame.width == 0 || frame.height == 0) return null
        val w = frame.width.toFloat()
        val h = frame.height.toFloat()
        return RectF(w * 0.25f, h * 0.2f, w * 0.75f, h * 0.8f)
    }

    fun close() {
        closed = true
    }
}
