package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.features.presentation.prooface.FaceAnalyzer
import com.ixrevan.sns.internal.log.AppLogs
import java.io.ByteArrayOutputStream

/** The liveness session's log. */
internal object ProofaceLogger {
    private const val TAG = "Prooface"

    fun log(message: String) {
        AppLogs.logger.d(TAG, message)
    }
}

internal fun logDebug(message: String) = ProofaceLogger.log(message)

/** Checks frames of the face step with the session's face analyzer. */
internal class FaceAnalyzerWrapper(private val analyzer: FaceAnalyzer) {

    /** Whether the frame shows a face that fills at least [minRatio] of it. */
    fun isAligned(frame: Bitmap, minRatio: Float): Boolean =
        analyzer.alignment(frame, minRatio) == FaceAnalyzer.ALIGNED
}

/** Converts camera frames for the liveness session. */
class ImageUtils {

    /** The frame as a bitmap; camera frames are converted, bitmaps pass through. */
    fun toBitmap(frame: Any?): Bitmap? = when (frame) {
        is Bitmap -> frame
        is ImageProxy -> try {
            frame.toBitmap()
        } finally {
            frame.close()
        }
        else -> null
    }

    fun toJpeg(bitmap: Bitmap, quality: Int = 90): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()

    /** A small copy of the frame, blurred by scaling it down and up again. */
    fun blur(bitmap: Bitmap): Bitmap {
        val small = Bitmap.createScaledBitmap(bitmap, (bitmap.width / 16).coerceAtLeast(1), (bitmap.height / 16).coerceAtLeast(1), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
