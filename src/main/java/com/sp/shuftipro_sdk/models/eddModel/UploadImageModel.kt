package com.sp.shuftipro_sdk.models.eddModel

import android.graphics.Bitmap
import java.io.InputStream

/**
 * A file picked for a questionnaire upload: images keep a decoded bitmap, other files their
 * stream; sizeInMb counts toward the upload limit.
 */
data class UploadImageModel(
    var name: String = "",
    var mimeType: String = "",
    var isImageMimetype: Boolean? = null,
    var bitmap: Bitmap? = null,
    var inputStream: InputStream? = null,
    var sizeInMb: Double = 0.0
)
