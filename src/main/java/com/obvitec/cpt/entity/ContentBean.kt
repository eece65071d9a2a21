/*
 * Parcelable pair of a text string and its language type.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentBean (val content: String,val languageType: String): Parcelable
