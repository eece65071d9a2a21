package com.sp.shuftipro_sdk.viewModels

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel

/**
 * The upload screen's picks: which side is being picked, the two proofs as base64, the picked
 * file's extension and the service's capture mode.
 */
class UploadViewModel : ViewModel() {
    var side: String = "FRONT_SIDE"
    var proof: String? = null
    var additionalProof: String? = null
    var mode: String = ""

    /** Extension of the file picked last ("jpg", "png", "pdf", "mp4", ...). */
    var fileExtension: String = ""

    /** The two proofs under the names the preview helpers use. */
    var frontBase64: String?
        get() = proof
        set(value) { proof = value }
    var backBase64: String?
        get() = additionalProof
        set(value) { additionalProof = value }

    /** Reads a picked file as base64 without line breaks; null when it cannot be read. */
    fun convertUriToBase64(context: Context, uri: Uri): String? = try {
        context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
    } catch (e: Exception) {
        null
    }

    /** Reads a recorded file as base64 without line breaks; null when it cannot be read. */
    fun fileToBase64(file: java.io.File): String? = try {
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    /** Forgets both picks and starts again from the front side. */
    fun clear() {
        side = "FRONT_SIDE"
        proof = null
        additionalProof = null
    }
}
