/*
 * Session state for a finished check, holding an optional blurred image and a slow-connection
 * flag, both printed by toString.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap

internal data class CompletedState(val blurredImage: Bitmap?, val slowConnection: Boolean) : SessionState {
    override fun toString(): String = "Completed(blurredImage=$blurredImage, slowConnection=$slowConnection)"
}
