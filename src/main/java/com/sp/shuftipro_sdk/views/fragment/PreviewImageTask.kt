/*
 * Drives the image preview for one picked file. First it marks the selected section as loading and
 * not clickable. Then it picks that section's image view when the preview is shown. Supported
 * extensions are handed to PreviewImageResize on the IO dispatcher, and other extensions get a
 * toast. After either branch returns normally, it shows the upload button on Main, so the button
 * also appears after a rejected file.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewImageTask(
    private val fragment: UploadFragment,
    private val imageFile: File,
    private val bitmap: Bitmap
) {

    suspend fun execute() {

        // A selectedSide of 1 or 2 picks the front or back section; any other value leaves both
        // sections as they are.
        when (fragment.selectedSide) {
            1 -> {
                fragment.binding.frontSection.setLoading(true)
                fragment.binding.frontSection.setClickable(false)
            }

            2 -> {
                fragment.binding.backSection.setLoading(true)
                fragment.binding.backSection.setClickable(false)
            }
        }

        // The ref stays null when no preview is shown, and PreviewImageUiUpdate then draws
        // nothing.
        val imageViewRef = Ref.ObjectRef<ImageView?>()

        // previewShown is nullable; null counts the same as false.
        if (fragment.binding.previewShown == true) {
            if (fragment.uploadViewModel.side == "FRONT_SIDE") {
                imageViewRef.element = fragment.binding.frontSection.imageView
                fragment.binding.frontSection.placeholder.visibility = View.GONE
            } else {
                imageViewRef.element = fragment.binding.backSection.imageView
                fragment.binding.backSection.placeholder.visibility = View.GONE
            }
        }

        // The match is exact and case-sensitive, so "JPG" falls to the else branch. A pdf goes
        // through the same path as an image, using the given bitmap.
        when (fragment.uploadViewModel.fileExtension) {
            "jpg", "pdf", "png", "jpeg" -> {
                withContext(Dispatchers.IO) {
                    PreviewImageResize(imageFile, fragment, bitmap, imageViewRef).execute()
                }
            }

            else -> {
                // This toast and the view calls above run in the caller's context, so execute must
                // be called from a main-thread coroutine.
                Toast.makeText(
                    fragment.requireActivity(),
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.language, "698"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        withContext(Dispatchers.Main) {
            PreviewImageFinish(fragment).execute()
        }
    }
}
