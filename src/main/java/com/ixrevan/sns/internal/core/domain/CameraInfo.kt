package com.ixrevan.sns.internal.core.domain

import android.content.Context
import android.content.pm.PackageManager

/** What the device's cameras offer, as reported with liveness sessions. */
data class CameraInfo(val hasFrontCamera: Boolean, val hasBackCamera: Boolean) {
    companion object {
        fun of(context: Context): CameraInfo = CameraInfo(
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT),
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA),
        )
    }
}
