package com.ixrevan.sns.internal.core.common

/** Limits for captured images: the longest side in pixels and the JPEG quality. */
data class AppConfig(
    val maxImageSide: Int = 1920,
    val jpegQuality: Int = 90,
)

/** The current time, replaceable in pacing logic. */
interface TimeProvider {
    fun now(): Long
}

/** Pacing of liveness uploads: the wall clock and the pause between segments. */
class UploadConfig(val segmentIntervalMs: Long = 8000L) : TimeProvider {
    override fun now(): Long = System.currentTimeMillis()
}
