package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val TAG = "CameraStandIn"

/**
 * Stand-in for the device camera where CameraX has no camera (the Robolectric host has none):
 * the frames are the picture files the host names in the system properties shuftipro.camera.back
 * (documents) and shuftipro.camera.front (faces and consent), else shuftipro.camera.image. The
 * capture screen gets one every half second while it is shown, as it would from the analyzer.
 */
internal object CameraStandIn {

    fun picture(front: Boolean): Bitmap? {
        val key = if (front) "shuftipro.camera.front" else "shuftipro.camera.back"
        val path = System.getProperty(key) ?: System.getProperty("shuftipro.camera.image") ?: return null
        return if (File(path).isFile) BitmapFactory.decodeFile(path) else null
    }

    fun start(fragment: AutoCaptureFragment) {
        val service = fragment.viewModel.currentService.value
        val front = service == "face" || service == "consent"
        SPUtils.printLog(TAG, "no camera: frames from the host's pictures")
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            while (fragment.isAdded && fragment.camera == null) {
                // Frames wait until the capture box is laid out, as a camera's would for its preview.
                if (!fragment.captureDone && !fragment.isCaptureStopped && fragment.acceptedCount < 2
                    && fragment.mainView.width > 0 && fragment.mainView.height > 0) {
                    picture(front)?.let {
                        fragment.capturedBitmap = it
                        fragment.toBitmap()
                    }
                }
                delay(500)
            }
        }
    }
}
