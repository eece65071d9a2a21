/*
 * Carries the list of countries shown in a country picker dialog.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.presentation.country.CountryItem

internal data class CountryPickerDialog(val items: List<CountryItem>)
