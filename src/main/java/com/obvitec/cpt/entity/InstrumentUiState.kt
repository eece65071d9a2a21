/*
 * Parcelable instrument row state; checked starts false, enabled starts true, and both are
 * mutable.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstrumentUiState(
    val instrumentCode: String?,
    val instrumentName: String?,
    var checked: Boolean = false,
    var enabled: Boolean = true
) : Parcelable
