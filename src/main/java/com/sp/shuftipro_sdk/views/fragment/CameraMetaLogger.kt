/*
 * Reports camera metadata for the auto-capture fragment. It resolves the Camera2 id of the bound
 * camera, hands that id with the fragment's payload to the threat check, then logs and sends the
 * payload.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo
import com.sp.shuftipro_sdk.utilities.AppThreatDetection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.delay

private val TAG = "CameraMetaLogger"

// Adds the camera's threat details to the payload and reports it over the socket log.
internal suspend fun logCameraMeta(
    cameraInfo: CameraInfo,
    fragment: AutoCaptureFragment
) {
    val camera2 = Camera2CameraInfo.from(cameraInfo)
    val cameraId = camera2.cameraId

    // Without a payload, nothing is checked or sent and the function returns at once, skipping the
    // pause.
    fragment.lastPayload?.let {

        AppThreatDetection.isLikelyVirtualEnvironment(fragment.requireContext(), cameraId, it)

        SPUtils.printLog(fragment.TAG, "device_meta${fragment.lastPayload.toString()}")
        SocketIOManager.Companion.saveDetailedLog("SPMOB76",fragment.lastPayload.toString())
        // Suspends the calling coroutine for two more seconds after sending.
        delay(2000L)
    }
}
