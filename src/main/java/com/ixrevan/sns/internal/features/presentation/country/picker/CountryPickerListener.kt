package com.ixrevan.sns.internal.features.presentation.country.picker

import com.ixrevan.sns.internal.features.presentation.country.CountryItem

/** Told what happens in the country picker. */
interface CountryPickerListener {
    fun onItemSelected(countryItem: CountryItem)

    fun onDismiss()
}
