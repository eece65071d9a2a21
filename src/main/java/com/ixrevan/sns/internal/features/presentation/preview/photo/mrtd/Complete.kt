/*
 * PreviewState variant with a title and a subtitle defaulting to null.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

internal data class Complete(
    val title: CharSequence?,
    val subtitle: CharSequence? = null,
) : PreviewState()
