package com.ixrevan.sns.internal.core.presentation.camera

import java.io.File

/** Told when a captured photo is saved. */
fun interface PhotoSaveListener {
    fun onPhotoSaved(file: File)
}

/** The screen a photo is captured for: who is told when it is saved. */
class PhotoCaptureHost {
    @JvmField
    var listener: PhotoSaveListener? = null
}
