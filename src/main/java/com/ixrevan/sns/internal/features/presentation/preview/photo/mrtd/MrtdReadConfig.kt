/*
 * Holds the drawable resource for the read instruction and the document type, and toString prints
 * both under the name Config.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.annotation.DrawableRes

internal data class MrtdReadConfig(
    @DrawableRes val instructionRes: Int,
    val idDocType: String,
) {
    override fun toString(): String = "Config(instructionRes=$instructionRes, idDocType=$idDocType)"
}
