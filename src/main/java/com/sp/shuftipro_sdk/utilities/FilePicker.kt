/*
 * Lets a screen pick images or PDFs: pickFile starts the system picker through the caller's
 * launcher, and the launcher's result must be passed to onResult. onResult collects the chosen
 * URIs, reads each one into an UploadImageModel and hands the list to onPicked. Files that cannot
 * be read are left out, so the list may be shorter than the pick, or empty.
 */
package com.sp.shuftipro_sdk.utilities

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel

/**
 * Opens the system document picker for up to maxFile images or PDFs and hands the picked files,
 * read into UploadImageModels, to onPicked.
 */
class FilePicker(
    private val activity: Activity,
    private val maxFile: Int,
    private val onPicked: (ArrayList<UploadImageModel>) -> Unit
) {

    fun pickFile(launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            // Multiple selection is offered only when maxFile is above one; the picker does not
            // cap the count, so onResult trims it.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxFile > 1)
        }
        launcher.launch(intent)
    }

    /** Reads the picked files (at most maxFile) from the picker's result. */
    fun onResult(data: Intent?) {
        val uris = ArrayList<Uri>()
        // A multi-pick arrives as clipData; data is read only when clipData is absent.
        data?.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        } ?: data?.data?.let { uris.add(it) }
        val files = ArrayList<UploadImageModel>()
        // For example, five files picked with maxFile 3 gives three reads.
        for (uri in uris.take(maxFile)) {
            read(uri)?.let { files.add(it) }
        }
        onPicked(files)
    }

    private fun read(uri: Uri): UploadImageModel? {
        val resolver = activity.contentResolver
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"
        var name = uri.lastPathSegment ?: "file"
        var size = 0L
        // Name and size come from the provider's columns when present; otherwise the URI's last
        // segment and a size of 0 remain.
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) }
                cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it) }
            }
        }
        // Images are decoded to a bitmap here; other files get a stream that is opened and left
        // open.
        val isImage = mimeType.startsWith("image/")
        return try {
            // sizeInMb is bytes over 1024², so 3145728 bytes gives 3.0.
            UploadImageModel(
                name = name,
                mimeType = mimeType,
                isImageMimetype = isImage,
                bitmap = if (isImage) resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } else null,
                inputStream = if (isImage) null else resolver.openInputStream(uri),
                sizeInMb = size / (1024.0 * 1024.0)
            )
        } catch (e: Exception) {
            // A failed read drops only that file, not the whole pick.
            SPUtils.printLog("FilePicker", "cannot read $uri: $e")
            null
        }
    }
}
