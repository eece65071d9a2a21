/*
 * Runs the video preview for one picked file. It sets the selected section to not loading and not
 * clickable, then picks the player inside that section when the preview is shown. Only mov and mp4
 * files are accepted. An accepted file under 20000 KB is Base64-encoded on IO, and its path is
 * stored for the current side and played. Files that are too big, unsupported or failing get a
 * toast and return early, and only the success path reaches showUploadButton.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewVideoTask(
    private val fragment: UploadFragment,
    private val file: File,
    private val path: String,
    private val uri: Uri
) {
    suspend fun execute() {

        when (fragment.selectedSide) {
            1 -> {
                fragment.binding.frontSection.setLoading(false)
                fragment.binding.frontSection.setClickable(false)
            }

            2 -> {
                fragment.binding.backSection.setLoading(false)
                fragment.binding.backSection.setClickable(false)
            }
        }

        // This shared player is kept when previewShown is false or null.
        var videoPlayer = fragment.binding.videoPreview

        if (fragment.binding.previewShown == true) {

            videoPlayer = if (fragment.uploadViewModel.side == "FRONT_SIDE") {
                fragment.binding.frontSection.videoPreview
            } else {
                fragment.binding.backSection.videoPreview
            }
        }

        try {
            // The extension match is exact and case-sensitive, so "MP4" is rejected.
            if (listOf("mov", "mp4").contains(fragment.uploadViewModel.fileExtension)) {
                val isTooBig = withContext(Dispatchers.IO) {
                    FileTooBigCheck(file).isTooBig()
                }

                // Returning here leaves the side's stored Base64 and path unchanged, and the
                // upload button hidden.
                if (isTooBig) {
                    val msg = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.language, "696")
                    Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    return
                } else {
                    withContext(Dispatchers.IO) {
                        PreviewVideoEncode(fragment, uri).execute()
                    }
                }

                // The path is recorded only after encoding returns, so an encoding exception skips
                // straight to the catch without touching it.
                if (fragment.uploadViewModel.side == "FRONT_SIDE") {
                    fragment.frontVideoPath = path
                } else {
                    fragment.backVideoPath = path
                }

                fragment.playVideo(path, videoPlayer)

            } else {
                Toast.makeText(
                    fragment.requireActivity(),
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.language, "698"),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

        } catch (e: Exception) {

            // Any exception from the size check, encoding or playback ends up here. It shows the
            // same phrase as an unsupported extension.
            e.printStackTrace()

            Toast.makeText(
                fragment.requireActivity(),
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.language, "698"),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        fragment.showUploadButton()
    }
}
