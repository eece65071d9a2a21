/*
 * PreviewState variant like Listening, with an added integer progress value.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

internal data class Reading(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val actionCancel: CharSequence?,
    val progress: Int,
) : PreviewState()
