package com.ixrevan.sns.internal.features.presentation.camera.photo

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.withContext

internal suspend fun PhotoViewModel.onCountriesLoaded(items: List<CountryItem>) {
    // Preset country first, then the country from the current state, then the only available item
    val selectedCountry = items.firstOrNull { it.code == countryCode }
        ?: items.firstOrNull { it.code == countryState.value?.countryCode }
        ?: items.singleOrNull()

    // Assigned even when null, so an earlier selection is cleared when no rule matches.
    this.selectedCountry.value = selectedCountry

    if (selectedCountry != null) {
        // countryChange runs under viewModelScope's context rather than the caller's.
        withContext(viewModelScope.coroutineContext) {
            countryChange(selectedCountry)
        }
    }
}
