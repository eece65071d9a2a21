package com.ixrevan.sns.internal.features.data.model.prooface

import android.graphics.Bitmap

/** Settings the liveness server gives a session: how many face segments it wants. */
interface SessionSettings {
    val requiredSegments: Int
}

/**
 * The outcome of the client-side part of a liveness session: whether the face was captured and
 * how many segments the server still wants.
 */
data class FaceSessionResult(
    val completed: Boolean,
    override val requiredSegments: Int,
) : SessionSettings

/** One captured face frame, ready to be sent to the liveness server. */
data class FaceSegment(
    val bitmap: Bitmap,
    val index: Int,
    val alignment: String,
)
