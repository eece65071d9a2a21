/*
 * Parcelable value pairing a content string with its languageType string.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Thumbnail (
    val content: String,
    val languageType: String
): Parcelable
