/*
 * Parcelable instrument record with nullable code and name, plus a mutable subscribed flag.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstrumentNode(
    val instrumentCode: String? = null,
    val instrumentName: String? = null,
    var subscribed: Boolean = false,
) : Parcelable
