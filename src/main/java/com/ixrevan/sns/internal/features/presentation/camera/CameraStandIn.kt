package com.ixrevan.sns.internal.features.presentation.camera

import androidx.camera.core.CameraSelector
import java.io.File

/**
 * Stand-in for the device camera where CameraX has no camera (the Robolectric host has none):
 * a "photo" is the image file the host names in a setting — the system property sns.camera.front
 * (selfies) or sns.camera.back (documents), else sns.camera.image.
 */
object CameraStandIn {
    fun capture(lensFacing: Int, target: File): Boolean {
        val lens = if (lensFacing == CameraSelector.LENS_FACING_FRONT) "sns.camera.front" else "sns.camera.back"
        val path = System.getProperty(lens) ?: System.getProperty("sns.camera.image") ?: return false
        val source = File(path)
        if (!source.isFile) return false
        source.copyTo(target, overwrite = true)
        return true
    }
}
