package com.ixrevan.sns.internal.features.presentation.prooface

import android.graphics.Bitmap
import android.graphics.RectF
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector

/**
 * Finds the face in a frame and tells how much of the frame it fills.
 */
class FaceAnalyzer(private val faceDetector: FaceDetector) {

    /** The face box, or null when the frame holds no face. */
    fun findFace(frame: Bitmap): RectF? = faceDetector.detect(frame)

    /** The share (0..1) of the frame's area the face covers. */
    fun fillRatio(frame: Bitmap, face: RectF): Float {
        val area = frame.width.toFloat() * frame.height.toFloat()
        return if (area <= 0f) 0f else (face.width() * face.height() / area).coerceIn(0f, 1f)
    }

    /** ALIGNED when a face fills at least [minRatio] of the frame, NOT_ALIGNED otherwise. */
    fun alignment(frame: Bitmap, minRatio: Float): String {
        val face = findFace(frame) ?: return NOT_ALIGNED
        return if (fillRatio(frame, face) >= minRatio) ALIGNED else NOT_ALIGNED
    }

    companion object {
        const val ALIGNED = "ALIGNED"
        const val NOT_ALIGNED = "NOT_ALIGNED"
    }
}
