/*
 * Parcelable content text with its language type; Parcelize generates the parcel code.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Summary (val content: String, val languageType: String): Parcelable
