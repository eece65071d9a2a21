package com.ixrevan.sns.internal.features.domain.documents

import android.os.Parcelable
import android.text.Spanned
import com.ixrevan.sns.internal.core.domain.SdkSession
import com.ixrevan.sns.internal.features.data.model.common.Document
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * Take photos of a document with the camera: which document and sides; captureOnly hides the
 * gallery (as on a retake).
 */
@Parcelize
data class CameraRequest(
    val document: Document,
    val sides: List<String?> = listOf(null),
    val captureOnly: Boolean = false,
) : Parcelable

/** Pick a document file in the system picker: accepted types (e.g. "image/ *") and a label. */
@Parcelize
data class GalleryRequest(
    val document: Document,
    val types: Array<String> = arrayOf("image/*"),
    val label: String? = null,
) : Parcelable

/** An image to preview: the file, the rotation chosen so far and a title. */
@Parcelize
data class PreviewImage(val file: File?, val rotation: Int?, val title: String?) : Parcelable

/** What the preview screen returns. */
sealed class PreviewResult : Parcelable

/** The image is fine; rotation is the rotation the user chose. */
@Parcelize
data class PreviewAccepted(val rotation: Int?) : PreviewResult()

/** Take the photo again. */
@Parcelize
object PreviewRetake : PreviewResult()

/** Picks the text key for instructions: the key itself when the strings have it, else "default". */
open class TextKeyResolver(@JvmField val sdkSession: SdkSession) {

    open fun resolveKey(str: String, map: Map<*, *>?): String =
        if (map?.get(str) != null) str else "default"

    companion object {
        @JvmStatic
        fun fromSpanned(text: Spanned): String = text.toString()

        @JvmStatic
        fun fromKey(key: String, value: String): String = "$key::$value"
    }
}

/** The document a preview shows and what the user did with it. */
class DocumentInteractor(@JvmField val document: Document?, @JvmField val file: File?) {
    /** Rotation in degrees, a multiple of 90. */
    var rotation: Int = 0
        private set

    fun rotate() {
        rotation = (rotation + 90) % 360
    }
}

/** The document sets of the session's level and what each needs. */
class DocumentsUseCase(private val sdkSession: SdkSession) {
    fun languageOf(): String = sdkSession.settings.language
}
