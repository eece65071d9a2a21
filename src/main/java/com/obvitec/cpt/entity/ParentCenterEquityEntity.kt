/*
 * Parcelize generates the Parcelable code, so days and the total balance string can travel in a
 * Bundle.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ParentCenterEquityEntity(
    val days: List<Day>,
    val totalBalanceUsd: String
) : Parcelable
