/*
 * PreviewState variant holding a title, a subtitle and a cancel action label.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

internal data class Listening(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val actionCancel: CharSequence?,
) : PreviewState()
