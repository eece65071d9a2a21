/*
 * Passes a video path to the given player only when a file exists at that path. If there is no
 * file, it shows a short toast on the fragment's activity instead. The player is left untouched in
 * that case.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.VideoPlayerView
import java.io.File

class PlayVideoAction(
    private val videoPath: String,
    private val fragment: UploadFragment,
    private val videoPlayer: VideoPlayerView
) {
    fun execute() {
        val videoFile = File(videoPath)
        if (videoFile.exists()) {
            videoPlayer.setVideoPath(videoPath)
        } else {
            // The message is a fixed English string, unlike the other toasts in this flow, which
            // use phrase IDs for the current language.
            Toast.makeText(
                fragment.activity,
                "Video file not found!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
