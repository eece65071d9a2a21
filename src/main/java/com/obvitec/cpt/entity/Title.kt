/*
 * Parcelable value pairing a title's content string with its languageType.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title (
    val content: String,
    val languageType: String
): Parcelable
