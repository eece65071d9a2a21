/*
 * Handles one CameraX analysis frame for the auto-capture fragment. The image is converted to JPEG
 * bytes, decoded into a bitmap, rotated by the frame's rotation degrees and handed to the
 * fragment's toBitmap. Results are written into the fragment fields frameBytes, idFrame and
 * capturedBitmap, so other code reads them after this returns.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = "FrameAnalysis"

internal fun analyzeFrame(fragment: AutoCaptureFragment, imageProxy: ImageProxy) {
    try {
        fragment.frameBytes = imageProxy.image?.let {
            fragment.toJpegImage(it)
        }

        fragment.frameBytes?.let { jpegByteArray ->

            val bitmap = BitmapFactory.decodeByteArray(
                jpegByteArray,
                0,
                jpegByteArray.size
            )
            // idFrame keeps the unrotated decode, and it becomes null when decoding fails.
            fragment.idFrame =bitmap
            if (bitmap != null) {
                if (!bitmap.isRecycled) {

                    val rotatedBitmap = fragment.rotateBitmap(
                        bitmap,
                        imageProxy.imageInfo.rotationDegrees.toFloat()
                    )

                    SPUtils.printLog(fragment.TAG, "currentFrame ${rotatedBitmap.generationId}")

                    // Frames reach toBitmap only while the fragment is attached and acceptedCount
                    // is 0 or 1.
                    if (fragment.isAdded && fragment.acceptedCount < 2) {
                        fragment.capturedBitmap = rotatedBitmap
                        fragment.toBitmap()
                    }
                }

            } else {
                SPUtils.printLog(fragment.TAG, "decodeByteArray returned null")
            }

            // Every path closes the proxy, because ImageAnalysis delivers no further frames until
            // the current one is closed.
            imageProxy.close()

        } ?: run {
            SPUtils.printLog(fragment.TAG, "jpegByteArray is null or empty")
            imageProxy.close()
        }

    } catch (e: Exception) {
        SPUtils.printLog(fragment.TAG, "Analyzer failed: ${e.message}")
        imageProxy.close()
    }
}
