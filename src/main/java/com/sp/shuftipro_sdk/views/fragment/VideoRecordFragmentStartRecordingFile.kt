/*
 * Creates a unique empty .mp4 in the cache as videoFile. An IOException is only printed, leaving
 * videoFile unchanged.
 */
package com.sp.shuftipro_sdk.views.fragment

import java.io.File
import java.io.IOException

internal suspend fun VideoRecordFragment.startRecordingFile() {
    val mediaStorageDir = requireContext().cacheDir

    try {
        videoFile = File.createTempFile("sp_recording", ".mp4", mediaStorageDir)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
