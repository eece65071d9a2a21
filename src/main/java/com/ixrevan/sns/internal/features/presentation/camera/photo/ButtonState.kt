/*
 * Holds a button's label, which may be null, and whether it is enabled.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal data class ButtonState(
        val text: CharSequence?,
        val enabled: Boolean,
)
