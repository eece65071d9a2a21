/*
 * Starts a five-second video capture. It gets a fresh cache file on the IO dispatcher, records
 * into it with CameraX, and starts the countdown that ends it. The path goes to backSideName while
 * currentSide is FRONT_SIDE and to backSideProof otherwise. onVideoFinalized later turns those
 * paths into slides and Base64.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.ContentValues
import android.provider.MediaStore
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val TAG = "VideoRecordFragmentStartRecording"

internal suspend fun VideoRecordFragment.startRecording() {
    val name = System.currentTimeMillis()
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
    }

    withContext(Dispatchers.IO) {
        startRecordingFile()
    }

    // If videoFile is null, no recording or timer is started.
    videoFile?.let { file ->
        if (currentSide == "FRONT_SIDE") {
            backSideName = file.path
        } else {
            backSideProof = file.path
        }

        val mediaStoreOutputOptions = FileOutputOptions.Builder(file).build()

        // Events arrive on the main executor. Finalize calls stopRecording(false), so stopping can
        // be triggered both here and by the timer's onFinish.
        recording = videoCapture.output.prepareRecording(requireActivity(), mediaStoreOutputOptions)
            .start(ContextCompat.getMainExecutor(requireContext())) { event ->
                when (event) {
                    is VideoRecordEvent.Start -> { SPUtils.printLog(TAG, "video start") }
                    is VideoRecordEvent.Finalize -> { stopRecording(false) }
                    is VideoRecordEvent.Pause -> { SPUtils.printLog(TAG, "video pause") }
                    is VideoRecordEvent.Status -> { SPUtils.printLog(TAG, "video status") }
                    is VideoRecordEvent.Resume -> { SPUtils.printLog(TAG, "video resume") }
                }
            }

        startCountDownTimer()
    }
}
