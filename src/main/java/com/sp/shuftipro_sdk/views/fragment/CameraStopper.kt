/*
 * Tears down the auto-capture camera session by unbinding all use cases, dropping observers,
 * clearing the frame analyzer and camera reference, and closing the socket.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = "CameraStopper"

internal fun stopCamera(fragment: AutoCaptureFragment) {
    try {
        // Observers are removed only when a camera provider exists.
        fragment.cameraProvider?.let {
            it.unbindAll()
            fragment.removeObservers()
        }
        fragment.imageAnalysis?.clearAnalyzer()
        fragment.camera = null
        NsServiceSocketConnectionHandler.socket?.off()
        NsServiceSocketConnectionHandler.socket?.disconnect()
    }catch (e:Exception){
        SPUtils.printLog(fragment.TAG,"camera_crash_stop_camera ${e.message}")
    }
}
