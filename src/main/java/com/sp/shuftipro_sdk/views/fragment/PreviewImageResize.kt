/*
 * Processes a picked image on a background dispatcher. A file of 20000 KB or more is rejected with
 * a toast. Otherwise the file's Base64 is stored on the upload view model for the current side,
 * the full-size bitmap is drawn in the preview slot, and a copy resized with 2048 by 2048 limits
 * is kept on the fragment for that side. It switches to Main only for the toast and the image
 * draw.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val TAG = "PreviewImageResize"

class PreviewImageResize(
    private val imageFile: File,
    private val fragment: UploadFragment,
    private val bitmap: Bitmap,
    private val imageViewRef: Ref.ObjectRef<ImageView?>
) {
    suspend fun execute() {
        // On this path nothing is stored, so the side's earlier Base64 and bitmap stay as they
        // were.
        if (FileTooBigCheck(imageFile).isTooBig()) {
            val msg = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.language, "1545")
            // Toasts need a looper thread; this runs on the IO dispatcher
            withContext(Dispatchers.Main) {
                Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show()
            }
            return
        }

        SocketIOManager.saveDetailedLog("SPMOB34", "Preview Screen")

        // Any side value other than FRONT_SIDE is treated as the back side, both here and below.
        if (fragment.uploadViewModel.side == "FRONT_SIDE") {
            fragment.uploadViewModel.frontBase64 = fragment.convertFileToBase64(imageFile)
        } else {
            fragment.uploadViewModel.backBase64 = fragment.convertFileToBase64(imageFile)
        }

        // The preview shows the original bitmap; only the copy stored on the fragment is resized.
        withContext(Dispatchers.Main) {
            PreviewImageUiUpdate(imageViewRef, bitmap).execute()
        }

        val resizedBitmap = SPUtils.resizeBitmap(bitmap, 2048, 2048)

        SPUtils.printLog(TAG, "resizebitmap-> ${resizedBitmap.height}. ${resizedBitmap.width}")

        if (fragment.uploadViewModel.side == "FRONT_SIDE") {
            fragment.frontBitmap = resizedBitmap
        } else {
            fragment.backBitmap = resizedBitmap
        }
    }
}
