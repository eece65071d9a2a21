package com.ixrevan.sns.internal.features.presentation.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A country: its ISO code (e.g. "DE") and its name. */
@Parcelize
data class CountryItem(@JvmField val code: String, @JvmField val name: String) : Parcelable
