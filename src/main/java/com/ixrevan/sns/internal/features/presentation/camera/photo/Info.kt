/*
 * A picker state that shows a styled text message instead of choices.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import android.text.Spanned

internal data class Info(val info: Spanned): PickerState
