/*
 * A picker state listing the chooser items and the selected one, if any.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal data class Chooser(
        val chooserItems: List<ChooserItem>,
        val selectedItem: ChooserItem?,
) : PickerState
